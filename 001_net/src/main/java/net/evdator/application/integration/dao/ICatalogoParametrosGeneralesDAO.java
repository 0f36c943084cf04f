package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatParGeneral;
import net.evdator.common.gdao.IGenericDao;

/**
 * Parameterized with CatParGeneral and an Integer key.
 */
public interface ICatalogoParametrosGeneralesDAO extends IGenericDao<CatParGeneral, Integer>{
	/**
	 * Listado de parametros generales de acuerdo a tipo de parametros
	 * @param obj
	 * @return
	 */
	public List<CatParGeneral> findByExample(CatParGeneral obj);
	
	
	/**
	 * Metodo para eliminar un Parametro General
	 * @param obj
	 * @return
	 */
	public boolean deleteCatParGeneral(CatParGeneral obj);
	
	
	/**
	 * Metodo para mostrar el detalle del Parametro General
	 * @param criteria
	 * @return
	 */
	public CatParGeneral findByIdCatParGeneral(Integer criteria);
	
	
	/**
	 * Metodo para mostrar todos los parametros generales
	 * @return
	 */
	public List<CatParGeneral> findAllCatParGeneral();


	/**
	 * Takes no argument, so whatever filter it applies is fixed in the implementation, and it
	 * returns a single CatParGeneral.
	 */
	public CatParGeneral findByTipoParametroO();
	
	
	

}
