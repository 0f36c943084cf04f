package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatRango;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoRangoDAO extends IGenericDao {
	/**
	 * The example and results are untyped Object, so elements need casting to CatRango.
	 */
	public List<Object> findByExample(final Object catRango);

	/**
	 * Borra un Rango.
	 * 
	 * @param borrarRango
	 *            Rango a eliminar.
	 * @return true si se eliminó, false en caso contrario.
	 */
	public boolean deleteCatRango(CatRango borrarRango);

	public CatRango findByIdCatRango(Integer id);

	public List<CatRango> findAllCatRango();
}
