/*
 * Declares data access for CatOperacion records.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatOperacion;
import net.evdator.common.gdao.IGenericDao;

/**
 * It binds IGenericDao's type parameters to CatOperacion and Integer, so the inherited methods are
 * typed.
 */
public interface ICatalogoOperacionDAO extends IGenericDao<CatOperacion, Integer>{
	/**
	 * Metodo para buscar por ejemplo
	 */
	public List<CatOperacion> findByExample(CatOperacion catOperacion);

	public List<CatOperacion> findAll();
	
	/**
	 * The outcome of the removal is reported as a boolean.
	 */
	public boolean deleteCatOperacion(CatOperacion catoperacion);

}
