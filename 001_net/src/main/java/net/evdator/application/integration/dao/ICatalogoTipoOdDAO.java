package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatTipoOd;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoTipoOdDAO extends IGenericDao {
	/**
	 * Untyped example and results, so callers cast to CatTipoOd.
	 */
	public List<Object> findByExample(final Object catTipoOd);

	/**
	 * Borra un TipoOD.
	 * 
	 * @param borrarTipoOd
	 *            TipoOD a eliminar.
	 * @return true si se eliminó, false en caso contrario.
	 */
	public boolean deleteCatTipoOd(CatTipoOd borrarTipoOd);

	public CatTipoOd findByIdCatTipoOd(Integer id);

	public List<CatTipoOd> findAllCatTipoOd();
}
