/*
 * Declares the operations on CatMultipag catalog records, in the same CRUD form as the other
 * catalog services. Two more no-argument queries return CatRPagaduriaVO and CatRamoVO value
 * objects rather than entities.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatMultipag;
import net.evdator.application.vo.CatRPagaduriaVO;
import net.evdator.application.vo.CatRamoVO;

public interface CRUDCatalogoMultipagaduriaService {
	
	public List<CatMultipag> findCatMultipags();
	
	public boolean saveCatMultipag(CatMultipag catMultipag);
	
	public List<CatMultipag> findCatMultipag(CatMultipag catMultipag);
	
	public boolean deleteCatMultipag(CatMultipag catMultipag);

	public CatMultipag findCatMultipagById(Integer id);

	public boolean updateCatMultipag(CatMultipag catMultipag);
	
	public List<CatRPagaduriaVO> getAllCatRPagaduriaVO();
	
	public List<CatRamoVO> getAllCatRamoVO();

}
