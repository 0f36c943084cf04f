/*
 * Declares data access for CatNombramiento records over the raw IGenericDao.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatNombramiento;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoNombramientoDAO extends IGenericDao{
	
	
	public List<Object> findByExample(Object obj);
	
	
	public boolean deleteCatNombramiento(CatNombramiento obj);
	
	
	public CatNombramiento findByIdCatNombramiento(Integer criteria);
	
	
	public List<CatNombramiento> findAllCatNombramiento();
	
	
	/**
	 * It returns matching CatNombramiento rows instead of a boolean, so the caller inspects the
	 * list to judge duplication.
	 */
	public List<CatNombramiento> findDuplicate (Object obj);
	
	

}
