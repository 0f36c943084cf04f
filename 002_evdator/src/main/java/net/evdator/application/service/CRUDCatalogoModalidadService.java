/*
 * Defines a catalog contract whose methods are named Modalidad but all take or return
 * CatModalidadR: a list, a list-returning find, an Integer-id lookup, and boolean save, update and
 * delete.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatModalidadR;

public interface CRUDCatalogoModalidadService {


    public List<CatModalidadR> findCatModalidads();

	public boolean saveCatModalidad(CatModalidadR catModalidadR);

	public List<CatModalidadR> findCatModalidad(CatModalidadR catModalidadR);

	public boolean deleteCatModalidad(CatModalidadR catModalidadR);

	public CatModalidadR findCatModalidadById(Integer id);

	public boolean updateCatModalidad(CatModalidadR catModalidadR);
}
