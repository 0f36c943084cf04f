package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatUnidadAdmin;
import net.evdator.common.gdao.IGenericDao;

/**
 * Declares findDuplicate and findMAXIdUnidadAdminByDelegacion, which ICatalogoUnidadAdminDAO
 * lacks.
 */
public interface ICatalogoUnidadAdministrativaDAO extends IGenericDao {

	/**
	 * Busca coincidencia en base a un ejemplo.
	 * @param catUnidadAdmin
	 * @return
	 */
	public List findByExample(final Object catUnidadAdmin);
	
	/**
	 * Borra una unidad administrativa.
	 * @param catUnidadAdmin CatUnidadAdmin a eliminar.
	 * @return true si se eliminó, false en caso contrario.
	 */
	public boolean deleteCatUnidadAdmin(CatUnidadAdmin catUnidadAdmin);
	
	/**
	 * Busca duplicados.
	 * @param catUnidadAdmin
	 * @return
	 */
	public boolean findDuplicate(final Object catUnidadAdmin);
	
	/**
	 * Devuelve una unidad por id.
	 * @param id
	 * @return
	 */
	public CatUnidadAdmin findByIdCatUnidadAdmin(Integer id);
	
	/**
	 * Devuelve todas las unidades.
	 * @return
	 */
	public List<CatUnidadAdmin> findAllCatUnidadAdmin(); 
	
	/**
	 * Devuelve el id máximo de la unidad administrativa por delegación.
	 * @param catUnidadAdmin
	 * @return
	 */
	public Integer findMAXIdUnidadAdminByDelegacion(final CatUnidadAdmin catUnidadAdmin);
	
	/**
	 * The parameter order is delegacion then entidadFed, the reverse of the method name, and both
	 * are int, so swapped arguments still compile.
	 */
	public CatUnidadAdmin findByEntidadFedAndDelegacion(int delegacion, int entidadFed);
}
