/*
 * Contract for listing, searching, saving, updating and deleting CatModalidadR records, plus
 * lookup by Integer id.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatModalidadR;

public interface CRUDCatalogoModalidadBean {
	/**
	 * The method names drop the entity's trailing R but still work on CatModalidadR.
	 */
	List<CatModalidadR> findCatModalidads();

	boolean saveCatModalidad(CatModalidadR catModalidadr);

	boolean deleteCatModalidad(CatModalidadR catModalidadr);

	List<CatModalidadR> findCatModalidad(CatModalidadR catModalidad);

	CatModalidadR findCatModalidadById(Integer id);

	boolean updateCatModalidad(CatModalidadR catModalidadr);

}
