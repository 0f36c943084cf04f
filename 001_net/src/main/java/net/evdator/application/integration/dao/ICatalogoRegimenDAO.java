package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatRegimen;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoRegimenDAO extends IGenericDao {

	public List<Object> findByExample(final Object catRegimen);
	
	/**
	 * Borra un regimen.
	 * @param borrarCatRegimen Regimen a eliminar.
	 * @return true si se eliminó, false en caso contrario.
	 */
	public boolean deleteCatRegimen(CatRegimen borrarCatRegimen);
	
	/**
	 * CatRegimen ids are String, not Integer as in most catalogs.
	 */
	public CatRegimen findByIdCatRegimen(String id);
	
	public List<CatRegimen> findAllCatRegimen(); 
}
