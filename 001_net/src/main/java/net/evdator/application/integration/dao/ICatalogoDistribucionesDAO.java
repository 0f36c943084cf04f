/*
 * Declares CatDistribucion lookups, a delete and an update on a raw generic DAO.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatDistribucion;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class CatDistribucion.
 *
 */
public interface ICatalogoDistribucionesDAO extends IGenericDao {

	/**
	 * Takes and returns Object, so callers cast the elements to CatDistribucion.
	 */
	public List<Object> findByExample(Object obj);
	
	public boolean deleteCatDistribucion(CatDistribucion catDistribucion);
	
	public CatDistribucion findByIdCatDistribucion(Integer id);
	
	public List<CatDistribucion> findAllCatDistribucion();
	
	/**
	 * Reports the outcome as a boolean.
	 */
	public boolean updateCatDistribucion(CatDistribucion catDistribucion);
	
}
