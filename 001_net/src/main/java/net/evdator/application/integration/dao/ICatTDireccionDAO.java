/*
 * Declares example, id and full-list lookups plus an update for CatTDireccion, over a raw generic
 * DAO.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatTDireccion;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class CatTDireccion.
 *
 */
public interface ICatTDireccionDAO extends IGenericDao {

	public List<CatTDireccion> findByExample(CatTDireccion obj);
	
	public CatTDireccion findByIdCatTDireccion (Integer id);
	
	public List<CatTDireccion> findAllCatTDireccion();
	
	/**
	 * Signals success through a boolean rather than returning the updated entity.
	 */
	public boolean updateCatTDireccion(CatTDireccion catTDireccion);

}
