/*
 * Declares CatEstadoCivil lookups and a delete on a raw generic DAO.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatEstadoCivil;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class CatEstadoCivil.
 *
 */
public interface ICatalogoEstadoCivilDAO extends IGenericDao {
	

	public List<Object> findByExample(Object obj);
	
	public boolean deleteCatEstadoCivil(CatEstadoCivil catEstadoCivil);
	
	/**
	 * The id is a String, not an Integer as in most of the other catalog DAOs.
	 */
	public CatEstadoCivil findByIdCatEstadoCivil (String id);
	
	public List<CatEstadoCivil> findAllCatEstadoCivil();
	
}
