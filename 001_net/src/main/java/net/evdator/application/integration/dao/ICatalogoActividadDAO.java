/*
 * Declares lookups and a delete for CatActividad catalog entries on a raw generic DAO.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatActividad;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class CatActividad.
 *
 */
public interface ICatalogoActividadDAO extends IGenericDao{

	public List<CatActividad> findByExample(CatActividad obj);
	
	/**
	 * Receives the whole entity to delete rather than its id, and reports the outcome as a
	 * boolean.
	 */
	public boolean deleteCatActividad(CatActividad catActividad);
	
	public CatActividad findByIdCatActividad (Integer id);
	
	public List<CatActividad> findAllCatActividad();

}
