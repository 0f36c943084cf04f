package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoTipoPrestamoDAO extends IGenericDao {
	/**
	 * Untyped example and results, so callers cast to CatTipoPrestamo.
	 */
	public List<Object> findByExample(final Object catTipoPrestamo);

	/**
	 * Borra un TipoPrestamo.
	 * 
	 * @param borrarTipoPrestamo
	 *            TipoPrestamo a eliminar.
	 * @return true si se eliminó, false en caso contrario.
	 */
	public boolean deleteCatTipoPrestamo(CatTipoPrestamo borrarTipoPrestamo);

	public CatTipoPrestamo findByIdCatTipoPrestamo(Integer id);

	public List<CatTipoPrestamo> findAllCatTipoPrestamo();
	
	/**
	 * Kept separate from findAllCatTipoPrestamo, though both return CatTipoPrestamo lists.
	 */
	public List<CatTipoPrestamo> findAllTiposActuales();
}
