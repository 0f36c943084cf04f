package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatPartida;
import net.evdator.common.gdao.IGenericDao;

/**
 * Extends the raw IGenericDao, so inherited generic operations carry no entity type.
 */
public interface ICatalogoPartidasPresupuestalesDAO extends IGenericDao {

	/**
	 * The example and results are untyped, so callers cast the elements themselves.
	 */
	public List<Object> findByExample(final Object catPartida);

	/**
	 * Borra una partida presupuestal.
	 * 
	 * @param borrarCatPartida
	 *            CatPartida a eliminar.
	 * @return true si se eliminó, false en caso contrario.
	 */
	public boolean deleteCatPartida(CatPartida borrarCatPartida);

	public CatPartida findByIdCatPartida(Integer id);

	public List<CatPartida> findAllCatPartida();
}
