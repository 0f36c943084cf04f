/*
 * Declares the data-access contract for CatEstatusNom catalog records, extending the raw,
 * unparameterized IGenericDao.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatEstatusNom;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoEstatusNominaDAO extends IGenericDao{
	
	
	/**
	 * It takes and returns plain Object, so callers must cast each returned element themselves.
	 */
	public List<Object> findByExample(Object obj);
	
	
	public boolean deleteCatEstatusNom(CatEstatusNom obj);
	
	
	public CatEstatusNom findByIdCatEstatusNom(Integer criteria);
	
	
	public List<CatEstatusNom> findAllCatEstatusNom();
	

}
