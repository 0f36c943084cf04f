package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatRechazoOd;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoRechazoODDAO extends IGenericDao {
	/**
	 * Accepts any Object as the example, so the compiler does not check that it is a CatRechazoOd.
	 */
	public List<Object> findByExample(final Object catRechazoOd);

	/**
	 * Borra un CatRechazoOd.
	 * 
	 * @param borrarCatRechazoOd
	 *            CatRechazoOd a eliminar.
	 * @return true si se eliminó, false en caso contrario.
	 */
	public boolean deleteCatRechazoOd(CatRechazoOd borrarCatRechazoOd);

	public CatRechazoOd findByIdCatRechazoOd(Integer id);

	public List<CatRechazoOd> findAllCatRechazoOd();
}
