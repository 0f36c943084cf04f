/*
 * Declares CatCodigoPostal lookups by example, by id and as a full list, plus a boolean-returning
 * update, on a raw generic DAO.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatCodigoPostal;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class CatCodigoPostal.
 *
 */
public interface ICatalogoCodigoPostalDAO extends IGenericDao{

	public List<CatCodigoPostal> findByExample(CatCodigoPostal obj);
	
	/**
	 * The id is a boxed Integer, so null can be passed.
	 */
	public CatCodigoPostal findByIdCatCodigoPostal (Integer id);
	
	public List<CatCodigoPostal> findAllCatCodigoPostal();
	
	public boolean updateCatCodigoPostal(CatCodigoPostal catCodigoPostal);

}
