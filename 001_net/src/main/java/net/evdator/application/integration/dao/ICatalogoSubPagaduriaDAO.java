package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatSubPagaduria;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoSubPagaduriaDAO extends IGenericDao {

	/**
	 * Untyped example and results. CatSubPagaduria ids are Integer, unlike the String ids used for
	 * CatPagaduria.
	 */
	public List<Object> findByExample(final Object catSubPagaduria);

	/**
	 * Borra una SubPagaduria.
	 * 
	 * @param borrarSubPagaduria
	 *            SubPagaduria a eliminar.
	 * @return true si se eliminó, false en caso contrario.
	 */
	public boolean deleteCatSubPagaduria(CatSubPagaduria borrarSubPagaduria);

	public CatSubPagaduria findByIdCatSubPagaduria(Integer id);

	public List<CatSubPagaduria> findAllCatSubPagaduria();
}
