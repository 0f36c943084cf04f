package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatTipoRegOd;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoTipoRegistroODDAO extends IGenericDao {
	/**
	 * The example is untyped, and results are a List<Object> to be cast to CatTipoRegOd.
	 */
	public List<Object> findByExample(final Object catTipoRegOd);

	/**
	 * Borra un TipoRegOd.
	 * 
	 * @param borrarCatTipoRegOd
	 *            TipoRegOd a eliminar.
	 * @return true si se eliminó, false en caso contrario.
	 */
	public boolean deleteCatTipoRegOd(CatTipoRegOd borrarCatTipoRegOd);

	public CatTipoRegOd findByIdCatTipoRegOd(Integer id);

	public List<CatTipoRegOd> findAllCatTipoRegOd();
}
