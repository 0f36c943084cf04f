/*
 * Declares the operations on CatOficina catalog records, with list, entity and Integer-id lookups
 * and boolean-returning writes. It also has a two-key lookup and a query that returns
 * CatUnidadAdminVO value objects.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatOficina;
import net.evdator.application.vo.CatUnidadAdminVO;

public interface CRUDCatalogoOficinasService {
	
	public List<CatOficina> findCatOficinas();
	
	public boolean saveCatOficina(CatOficina catOficina);
	
	public List<CatOficina> findCatOficina(CatOficina catOficina);
	
	public boolean deleteCatOficina(CatOficina catOficina);

	public CatOficina findCatOficinaById(Integer id);

	public boolean updateCatOficina(CatOficina catOficina);
	
	/**
	 * This is the only lookup here keyed by two values, an Integer ramo and a String pagaduria,
	 * and it returns a single CatOficina rather than a list.
	 */
	public CatOficina findOficinaByRamoPagaduria(Integer ramo, String pagaduria);
	
	public List<CatUnidadAdminVO> getAllCatUnidadAdminVO();

}
