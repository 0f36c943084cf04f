package net.evdator.application.integration.dao;

import java.util.Date;
import java.util.List;

import net.evdator.application.integration.entity.CatExcepcionInt;
import net.evdator.common.gdao.IGenericDao;

/**
 * Raw IGenericDao; the methods below are typed to CatExcepcionInt, and findExcepcionInt narrows
 * the lookup by a Date as well as the example.
 */
public interface ICatalogoExcepcionInteresDAO extends IGenericDao{

	/**
	 * Metodo para listar las excepciones de interes
	 * @param obj
	 * @return
	 */
	public List<CatExcepcionInt> findByExample(CatExcepcionInt obj);
	
	
	/**
	 * Método para buscar una excepción de interés
	 * @param criteria
	 * @return
	 */
	public CatExcepcionInt findByIdCatExcepcionInt(Integer criteria);
	
	
	/**
	 * Método para buscar todas las excepciones de interés
	 * @return
	 */
	public List<CatExcepcionInt> findAllCatExcepcionInt();
	
	/**
	 * Metodo para buscar la excepcion de interes
	 * @param excepcioninteres
	 * @param fecha
	 */
	public CatExcepcionInt findExcepcionInt(CatExcepcionInt excepcioninteres, Date fecha);
}
