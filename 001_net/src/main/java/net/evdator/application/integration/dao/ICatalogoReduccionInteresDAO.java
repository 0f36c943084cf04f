package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatReduccionInt;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoReduccionInteresDAO extends IGenericDao {
	/**
	 * Untyped example and List<Object> result, so callers cast to CatReduccionInt.
	 */
	public List<Object> findByExample(final Object catReduccionInt);

	/**
	 * Borra un ReduccionInteres
	 * 
	 * @param borrarCatReduccionInt
	 *            ReduccionInteres a eliminar.
	 * @return true si se eliminó, false en caso contrario.
	 */
	public boolean deleteCatReduccionInt(CatReduccionInt borrarCatReduccionInt);

	public CatReduccionInt findByIdCatReduccionInt(Integer id);

	public List<CatReduccionInt> findAllCatReduccionInt();
}
