/*
 * Declares CatEstatus lookups and a delete on a raw generic DAO.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatEstatus;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class CatEstatus.
 *
 */
public interface ICatalogoEstatusDerechohabienteDAO extends IGenericDao {
	
	public List<Object> findByExample(Object obj);
	
	public boolean deleteCatEstatus(CatEstatus catEstatus);
	
	/**
	 * Takes a String id rather than an Integer.
	 */
	public CatEstatus findByIdCatEstatus (String id);
	
	public List<CatEstatus> findAllCatEstatus();

}
