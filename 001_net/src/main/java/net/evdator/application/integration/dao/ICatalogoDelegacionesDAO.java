/*
 * Declares CatDelegacion lookups, a delete, a status update and two duplicate checks on a raw
 * generic DAO.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class CatDelegacion.
 *
 */
public interface ICatalogoDelegacionesDAO extends IGenericDao {
	
	public List<CatDelegacion> findByExample(CatDelegacion obj);

	public boolean deleteCatDelegacion(CatDelegacion catDelegacion);
	
	public CatDelegacion findByIdCatDelegacion (Integer id);
	
	public List<CatDelegacion> findAllCatDelegacion();
	
	public boolean updateEstatusCatDelegacion(CatDelegacion obj);

	/**
	 * Returns an int rather than a boolean, and takes the whole entity.
	 */
	public int findDuplicate(CatDelegacion obj);

	/**
	 * Same signature as findDuplicate: the whole entity in, an int out.
	 */
	public int findDuplicateUpdate(CatDelegacion obj);

}
