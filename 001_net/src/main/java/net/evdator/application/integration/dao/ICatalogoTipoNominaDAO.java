package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatTipoNomina;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoTipoNominaDAO extends IGenericDao {

	/**
	 * Untyped example and List<Object> results, so callers cast elements to CatTipoNomina.
	 */
	public List<Object> findByExample(final Object catTipoNomina);

	/**
	 * Borra un TipoNomina.
	 * 
	 * @param borrarTipoNomina
	 *            TipoNomina a eliminar.
	 * @return true si se eliminó, false en caso contrario.
	 */
	public boolean deleteCatTipoNomina(CatTipoNomina borrarTipoNomina);

	public CatTipoNomina findByIdCatTipoNomina(Integer id);

	public List<CatTipoNomina> findAllCatTipoNomina();
}
