/*
 * Declares CatEntidadFed lookups and a delete on a raw generic DAO.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatEntidadFed;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class CatEntidadFed.
 *
 */
public interface ICatalogoEntidadFederativaDAO extends IGenericDao {
	
	/**
	 * Object in and List of Object out, so each element needs a cast to CatEntidadFed.
	 */
	public List<Object> findByExample(Object obj);
	
	public boolean deleteCatEntidadFed(CatEntidadFed catEntidadFed);
	
	public CatEntidadFed findByIdCatEntidadFed (Integer id);
	
	public List<CatEntidadFed> findAllCatEntidadFed();
	
}
