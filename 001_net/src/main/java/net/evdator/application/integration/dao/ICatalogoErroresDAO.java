/*
 * Declares CatError lookups and a delete on a raw generic DAO.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatError;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class CatError.
 *
 */
public interface ICatalogoErroresDAO extends IGenericDao{

	/**
	 * Untyped: elements must be cast to CatError by the caller.
	 */
	public List<Object> findByExample(Object obj);
	
	public boolean deleteCatError(CatError catError);
	
	public CatError findByIdCatError (Integer id);
	
	public List<CatError> findAllCatError();

}
