/*
 * Defines the CatIvaFronterizo catalog contract: list all, a list-returning find by entity, an
 * Integer-id lookup, boolean save, update and delete, and getAll lookups for CatTipoIvaVO and
 * CatEntidadFedVO lists.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatIvaFronterizo;
import net.evdator.application.vo.CatEntidadFedVO;
import net.evdator.application.vo.CatTipoIvaVO;

public interface CRUDCatalogoIvaFronterizoService {


    public List<CatIvaFronterizo> findCatIvaFronterizos();

	public boolean saveCatIvaFronterizo(CatIvaFronterizo catIvaFronterizo);

	public List<CatIvaFronterizo> findCatIvaFronterizo(CatIvaFronterizo catIvaFronterizo);

	public boolean deleteCatIvaFronterizo(CatIvaFronterizo catIvaFronterizo);

	public CatIvaFronterizo findCatIvaFronterizoById(Integer id);

	public boolean updateCatIvaFronterizo(CatIvaFronterizo catIvaFronterizo);

	List<CatTipoIvaVO> getAllCatTipoIvaVO();

	List<CatEntidadFedVO> getAllCatEntidadFedVO();
}
