/*
 * Declares CatDespExterno lookups and a delete on a raw generic DAO.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatDespExterno;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class CatDespExterno.
 *
 */
public interface ICatalogoDespachoExternoDAO extends IGenericDao {

	/**
	 * Object in and List of Object out, so callers must cast to CatDespExterno.
	 */
	public List<Object> findByExample(Object obj);
	
	public boolean deleteCatDespExterno(CatDespExterno catDespExterno);
	
	public CatDespExterno findByIdCatDespExterno(Integer id);
	
	public List<CatDespExterno> findAllCatDespExterno();

}
