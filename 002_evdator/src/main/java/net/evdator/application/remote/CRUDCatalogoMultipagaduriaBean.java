/*
 * Declares the CatMultipag operations that both EJB views inherit: list all, get by Integer id,
 * list from an entity argument, and boolean-returning save, update and delete.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatMultipag;
import net.evdator.application.vo.CatRPagaduriaVO;
import net.evdator.application.vo.CatRamoVO;

public interface CRUDCatalogoMultipagaduriaBean {

	public List<CatMultipag> findCatMultipags();
	
	public boolean saveCatMultipag(CatMultipag catmultipag);
	
	public boolean deleteCatMultipag(CatMultipag catmultipag);
	
	public List<CatMultipag> findCatMultipag(CatMultipag catmultipag);
	
	public CatMultipag findCatMultipagById(Integer id_mult);
	
	public boolean updateCatMultipag(CatMultipag catmultipag);
	
	/**
	 * These two argument-free calls return CatRPagaduriaVO and CatRamoVO lists, not CatMultipag
	 * entities.
	 */
	public List<CatRPagaduriaVO> getAllCatRPagaduriaVO();
	
	public List<CatRamoVO> getAllCatRamoVO();
	
}
