/*
 * Declares CatCompPrestamo lookups and a delete on a raw generic DAO.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatCompPrestamo;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class CatCompPrestamo.
 *
 */
public interface ICatalogoCompatibilidadPrestamoDAO extends IGenericDao{

	/**
	 * Object-typed in and out, so results need casting and the argument type is not checked at
	 * compile time.
	 */
	public List<Object> findByExample(Object obj);
	
	public boolean deleteCatCompPrestamo(CatCompPrestamo catCompPrestamo);
	
	public CatCompPrestamo findByIdCatCompPrestamo (Integer id);
	
	public List<CatCompPrestamo> findAllCatCompPrestamo();

}
