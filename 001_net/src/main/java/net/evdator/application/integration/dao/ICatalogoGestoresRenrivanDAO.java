/*
 * Declares data-access operations for CatGestorRenrivan records, extending the raw,
 * unparameterized IGenericDao.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatGestorRenrivan;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoGestoresRenrivanDAO extends IGenericDao{
	
	
	/**
	 * It is untyped in and out, so callers must cast the returned elements themselves.
	 */
	public List<Object> findByExample(Object obj);
	
	
	public boolean deleteCatGestorRenrivan(CatGestorRenrivan obj);
	
	
	public CatGestorRenrivan findByIdCatGestorRenrivan(Integer criteria);
	
	
	public List<CatGestorRenrivan> findAllCatGestorRenrivan();

}
