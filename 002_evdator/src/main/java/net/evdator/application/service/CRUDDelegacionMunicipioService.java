/*
 * Defines operations over CatDelMunicipio entities: list, save, a list query taking an entity,
 * delete, update, and a listing of CatDelMunicipioIdVO values; writes return a boolean.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatDelMunicipio;
import net.evdator.application.integration.entity.CatDelMunicipioId;
import net.evdator.application.vo.CatDelMunicipioIdVO;

public interface CRUDDelegacionMunicipioService {
	
	List<CatDelMunicipio> findCatDelMunicipios();
	
	boolean saveCatDelMunicipio(CatDelMunicipio catDelMunicipio);
	
	List<CatDelMunicipio> findCatDelMunicipio(CatDelMunicipio catDelMunicipio);
	
	boolean deleteCatDelMunicipio(CatDelMunicipio catDelMunicipio);
	
	/**
	 * The lookup key is a CatDelMunicipioId object rather than a single integer, so callers must
	 * build that id object first.
	 */
	CatDelMunicipio findCatDelMunicipioById(CatDelMunicipioId id);
	
	boolean updateCatDelMunicipio(CatDelMunicipio catDelMunicipio);
	
	List<CatDelMunicipioIdVO> getAllCatDelMunicipioIdVO();

}
