package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatOficio;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoOficioDAO extends IGenericDao{
	
	/**
	 * valida below returns boolean here, while the loan status catalog's valida returns int.
	 */
	public List<Object> findByExample(Object obj);
	
	
	public boolean deleteCatOficio(CatOficio obj);
	
	
	/**
	 * Metodo para validar que el registro que se inserta ya existe y por ende no se deberia insertar
	 * @param obj
	 * @return
	 */
	public boolean valida(CatOficio obj);
	
	
	/**
	 * Metodo para mostrar detalle por clave
	 * @param criteria
	 * @return
	 */
	public CatOficio findByIdCatOficio(Integer criteria);
	
	
	/**
	 * Typed list, unlike findByExample above.
	 */
	public List<CatOficio> findAllCatOficio();
	
	
	/**
	 * Metodo para validar si el dato a actualizar ya fue guardado. Si arroja un resultado es verdadero
	 * @param clasEntidad
	 * @return
	 */
	public boolean findDuplicateUpdate(CatOficio clasEntidad);
	
}
