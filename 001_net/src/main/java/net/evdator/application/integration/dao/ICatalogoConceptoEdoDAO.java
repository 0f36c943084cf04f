/*
 * Declares CatConceptoEdo lookups and a delete on a raw generic DAO.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatConceptoEdo;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class CatConceptoEdo.
 *
 */
public interface ICatalogoConceptoEdoDAO extends IGenericDao {

	/**
	 * Takes and returns Object, so callers cast each element to CatConceptoEdo.
	 */
	public List<Object> findByExample(Object obj);
	
	public boolean deleteCatConceptoEdo(CatConceptoEdo catConceptoEdo);
	
	public CatConceptoEdo findByIdCatConceptoEdo(Integer id);
	
	public List<CatConceptoEdo> findAllCatConceptoEdo();
	
}
