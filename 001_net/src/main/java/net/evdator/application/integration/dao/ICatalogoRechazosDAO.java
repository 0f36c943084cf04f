package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatRechazo;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoRechazosDAO extends IGenericDao {
	/**
	 * The example is untyped, but the result list is typed as CatRechazo.
	 */
	public List<CatRechazo> findByExample(final Object catRechazo);

	/**
	 * Borra un rechazo.
	 * 
	 * @param borrarCatRechazo
	 *            CatRechazo a eliminar.
	 * @return true si se eliminó, false en caso contrario.
	 */
	public boolean deleteCatRechazo(CatRechazo borrarCatRechazo);

	public CatRechazo findByIdCatRechazo(Integer idCatRechazo);

	public List<CatRechazo> findAllCatRechazo();
}
