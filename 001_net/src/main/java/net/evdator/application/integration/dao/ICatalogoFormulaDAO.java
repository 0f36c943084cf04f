package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatFormula;
import net.evdator.common.gdao.IGenericDao;

/**
 * 
 * Interfaz para el catalogo de formulas
 * 
 *
 */

public interface ICatalogoFormulaDAO extends IGenericDao{
	
	/**
	 * Metodo que obtiene la lista de filas segun los filtros utilizados.
	 * 
	 * Si el argumento es vacio se muestran todas las formulas. Si es por fecha de aplicacion solo los aplicados en la fecha. 
	 * Si es por descripcion segun a que descripcion sea igual
	 * 
	 * @param obj
	 * @return
	 */
	public List<Object> findByExample(Object obj);
	

	
	/**
	 * Typed to CatFormula, while findByExample above takes and returns Object, so its results need
	 * casts.
	 */
	public boolean deleteCatFormula(CatFormula obj);

	
	public CatFormula findByIdCatFormula(Integer criteria);
	

	public List<CatFormula> findAllCatFormula();

}
