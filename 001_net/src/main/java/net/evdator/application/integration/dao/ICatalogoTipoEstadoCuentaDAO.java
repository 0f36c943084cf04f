package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatTipoEdoCta;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoTipoEstadoCuentaDAO extends IGenericDao {
	public List<Object> findByExample(final Object catTipoEdoCta);

	/**
	 * borra un tipo de estado de cuenta.
	 * 
	 * @param borrarTipoEdoCta
	 *            TipoEdoCta a eliminar.
	 * @return true si se eliminó, false en caso contrario.
	 */
	public boolean deleteCatTipoEdoCta(CatTipoEdoCta borrarTipoEdoCta);

	public CatTipoEdoCta findByIdCatTipoEdoCta(Integer id);

	public List<CatTipoEdoCta> findAllCatTipoEdoCta();
	
	
	/**
	 * Returns a bare Object, so callers must check and cast it; the other DAOs here return a
	 * boolean or a list.
	 */
	public Object findDuplicate(Object catTipoEdoCta);
}
