/*
 * Declares the data-access contract for CatEstatusOd catalog records, extending the raw,
 * unparameterized IGenericDao.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatEstatusOd;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoEstatusODDAO extends IGenericDao{
	
	
	/**
	 * It is typed as Object in and out, so the compiler can't check the argument and callers must
	 * cast the results.
	 */
	public List<Object> findByExample(Object obj);
	
	
	public boolean deleteCatEstatusOd(CatEstatusOd obj);
	
	
	public CatEstatusOd findByIdCatEstatusOd(Integer criteria);
	
	
	public List<CatEstatusOd> findAllCatEstatusOd();

}
