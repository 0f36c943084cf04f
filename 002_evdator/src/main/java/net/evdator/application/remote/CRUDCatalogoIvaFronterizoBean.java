/*
 * Contract for the CatIvaFronterizo catalog: list, search, save, update, delete and lookup by id.
 * It also returns CatTipoIvaVO and CatEntidadFedVO value-object lists drawn from two other
 * catalogs.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatIvaFronterizo;
import net.evdator.application.vo.CatEntidadFedVO;
import net.evdator.application.vo.CatTipoIvaVO;

public interface CRUDCatalogoIvaFronterizoBean {
	List<CatIvaFronterizo> findCatIvaFronterizos();

	boolean saveCatIvaFronterizo(CatIvaFronterizo catIvaFronterizo);

	boolean deleteCatIvaFronterizo(CatIvaFronterizo catIvaFronterizo);

	/**
	 * Takes an entity as the search input and returns a list of CatIvaFronterizo entities.
	 */
	List<CatIvaFronterizo> findCatIvaFronterizo(CatIvaFronterizo catIvaFronterizo);

	CatIvaFronterizo findCatIvaFronterizoById(Integer idIvaFronterizo);

	boolean updateCatIvaFronterizo(CatIvaFronterizo catIvaFronterizo);

	/**
	 * Returns value objects, not entities, so callers never receive managed CatTipoIva records
	 * here.
	 */
	List<CatTipoIvaVO> getAllCatTipoIvaVO();

	List<CatEntidadFedVO> getAllCatEntidadFedVO();
}
