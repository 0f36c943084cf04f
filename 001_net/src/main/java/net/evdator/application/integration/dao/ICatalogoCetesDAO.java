/*
 * Declares CatCete lookups and a delete on a generic DAO typed with CatCete and Integer.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatCete;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class CatCete.
 *
 */
public interface ICatalogoCetesDAO extends IGenericDao<CatCete, Integer>{

	/**
	 * Typed to CatCete, unlike the Object-based findByExample of several other catalog DAOs.
	 */
	public List<CatCete> findByExample(CatCete obj);
	
	public boolean deleteCatCete(CatCete catCete);
	
	public CatCete findByIdCatCete (Integer id);
	
	public List<CatCete> findAllCatCete();

}
