/*
 * Declares the operations on CatTipoPrestamo catalog records, with the usual CRUD methods and
 * boolean writes. It adds a second no-argument entity list and a value-object query.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.vo.CatParametrosOtVO;

public interface CRUDCatalogoTipoPrestamoService {
	
	public List<CatTipoPrestamo> findCatTipoPrestamos();
	
	public boolean saveCatTipoPrestamo(CatTipoPrestamo catTipoPrestamo);
	
	public List<CatTipoPrestamo> findCatTipoPrestamo(CatTipoPrestamo catTipoPrestamo);
	
	public boolean deleteCatTipoPrestamo(CatTipoPrestamo catTipoPrestamo);

	public CatTipoPrestamo findCatTipoPrestamoById(Integer id);

	public boolean updateCatTipoPrestamo(CatTipoPrestamo catTipoPrestamo);
	
	/**
	 * A second no-argument query returning CatTipoPrestamo entities, separate from
	 * findCatTipoPrestamos.
	 */
	public List<CatTipoPrestamo> findAllTiposActuales();
	
	/**
	 * Returns CatParametrosOtVO value objects, not the CatTipoPrestamo entities the other methods
	 * handle.
	 */
	public List<CatParametrosOtVO> getAllCatParametrosOtVO();
}
