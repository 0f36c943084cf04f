package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatUnidadAdmin;
import net.evdator.common.gdao.IGenericDao;

/**
 * Manages CatUnidadAdmin, which ICatalogoUnidadAdministrativaDAO also covers with extra duplicate
 * and max-id queries.
 */
public interface ICatalogoUnidadAdminDAO extends IGenericDao {

	public List<Object> findByExample(final Object catUnidadAdmin);
	
	/**
	 * Borra una unidad administrativa.
	 * @param borrarCatUnidadAdmin UnidadAdmin a eliminar.
	 * @return true si se eliminó, false en caso contrario.
	 */
	public boolean deleteCatUnidadAdmin(CatUnidadAdmin borrarCatUnidadAdmin);
	
	public CatUnidadAdmin findByIdCatUnidadAdmin(Integer id);
	
	public List<CatUnidadAdmin> findAllCatUnidadAdmin(); 
	
	/**
	 * Declared next to findAllCatUnidadAdmin with the same return type.
	 */
	public List<CatUnidadAdmin> findAllCatUnidad();
}
