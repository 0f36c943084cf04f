/*
 * Declares CatBanco lookups and a delete on a raw generic DAO.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatBanco;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class CatBanco.
 *
 */
public interface ICatalogoBancosDAO extends IGenericDao {

	/**
	 * Untyped: takes and returns Object, so each element needs a cast to CatBanco.
	 */
	public List<Object> findByExample(Object obj);
	
	public boolean deleteCatBanco(CatBanco catBanco);
	
	public CatBanco findByIdCatBanco (Integer id);
	
	public List<CatBanco> findAllCatBanco();

}
