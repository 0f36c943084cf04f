package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatTipoPresto;
import net.evdator.common.gdao.IGenericDao;

/**
 * The entity for this catalog is CatTipoPresto.
 */
public interface ICatalogoTipoPresupuestoDAO extends IGenericDao {
	/**
	 * Untyped example and results, so callers cast to CatTipoPresto.
	 */
	public List<Object> findByExample(final Object catTipoPresto);

	/**
	 * Borra un TipoPresupuesto.
	 * 
	 * @param borrarTipoPresto
	 *            TipoPresupuesto a eliminar.
	 * @return true si se eliminó, false en caso contrario.
	 */
	public boolean deleteCatTipoPresto(CatTipoPresto borrarTipoPresto);

	public CatTipoPresto findByIdCatTipoPresto(Integer id);

	public List<CatTipoPresto> findAllCatTipoPresto();

}
