package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatSalariosMin;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoSalarioMinimoDAO extends IGenericDao {

	/**
	 * Untyped example and results, so callers cast list elements to CatSalariosMin.
	 */
	public List<Object> findByExample(final Object catSalariosMin);

	/**
	 * Borra un salario minimo.
	 * 
	 * @param borrarSalariosMin
	 *            CatSalariosMin a eliminar.
	 * @return true si se eliminó, false en caso contrario.
	 */
	public boolean deleteCatSalariosMin(CatSalariosMin borrarSalariosMin);

	public CatSalariosMin findByIdCatSalariosMin(Integer id);

	public List<CatSalariosMin> findAllCatSalariosMin();
}
