package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatPuesto;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoPuestoDAO extends IGenericDao {

	/**
	 * Unlike most catalog DAOs here, both the example and the results are typed as CatPuesto.
	 */
	public List<CatPuesto> findByExample(final CatPuesto catPuesto);
	
	/**
	 * Borra un puesto.
	 * @param borarCatPuesto CatPuesto a eliminar.
	 * @return true si se eliminó, false en caso contrario.
	 */
	public boolean deleteCatPuesto(CatPuesto borarCatPuesto);
	
	public CatPuesto findByIdCatPuesto(Integer id);
	
	public List<CatPuesto> findAllCatPuesto(); 
}
