/*
 * Declares CatAfectacionP lookups and a delete over a raw generic DAO.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatAfectacionP;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class CatAfectacionP.
 *
 */
public interface ICatalogoAfectacionPresupuestalDAO extends IGenericDao {

	/**
	 * Typed on Object in and out, so callers must cast the results, and the compiler cannot check
	 * that a CatAfectacionP is passed.
	 */
	public List<Object> findByExample(Object obj);
	
	public boolean deleteCatAfectacionP(CatAfectacionP catAfectacionP);
	
	public CatAfectacionP findByIdCatAfectacionP(Integer id);
	
	public List<CatAfectacionP> findAllCatAfectacionP();
	
}
