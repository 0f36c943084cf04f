/*
 * Declares data access for CatMultipag records, including a search filtered by idRamo and
 * claveUnidad.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatMultipag;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoMultipagaduriaDAO extends IGenericDao{
	
	
	public List<Object> findByExample(Object obj);
	
	
	public boolean deleteCatMultipag(CatMultipag obj);
	
	
	public CatMultipag findByIdCatMultipag(Integer criteria);
	
	
	public List<CatMultipag> findAllCatMultipag();
	
	
	/**
	 * idRamo is a primitive int and can't be null, while claveUnidad is a String reference.
	 */
	public List<CatMultipag> findByRamoPag(int idRamo, String claveUnidad);
	
	
	
	

}
