package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoRamosPagaduriasDAO extends IGenericDao {

	public List<CatPagaduria> findByExampleCatRamoPagaduria(
			final CatPagaduria catRamoPagaduria); 

	/**
	 * Borra un RamoPagaduria.
	 * 
	 * @param borrarCatRPagaduria
	 *            RamoPagaduria a eliminar.
	 * @return true si se eliminó, false en caso contrario.
	 */
	public boolean deleteCatRPagaduria(CatPagaduria borrarCatRPagaduria);

	/**
	 * CatPagaduria ids are String, unlike the Integer ids of the other catalogs.
	 */
	public CatPagaduria findByIdCatRPagaduria(String id);

	public List<CatPagaduria> findAllCatRPagaduria();
	
	/**
	 * Returns a list of CatPagaduria rather than a boolean.
	 */
	public List<CatPagaduria> findDuplicate(CatPagaduria catRPagaduria);
}
