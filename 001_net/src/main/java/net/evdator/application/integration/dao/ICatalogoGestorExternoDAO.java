/*
 * Declares data-access operations for CatGestorExt records, extending the raw IGenericDao.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatGestorExt;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoGestorExternoDAO extends IGenericDao{
	
	
	/**
	 * It accepts and returns plain Object, so callers must cast the results and nothing checks the
	 * argument type at compile time.
	 */
	public List<Object> findByExample(Object obj);
	
	
	public boolean deleteCatGestorExt(CatGestorExt obj);
	
	
	public CatGestorExt findByIdCatGestorExt(Integer criteria);
	
	
	public List<CatGestorExt> findAllCatGestorExt();
	

}
