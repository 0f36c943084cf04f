package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatEntidadFed;
import net.evdator.application.integration.entity.CatIndMortalidad;
import net.evdator.common.gdao.IGenericDao;

/**
 * consulta takes the age as a String and the sex as an Integer, so numeric ages must be turned
 * into text first; the state is passed as a CatEntidadFed entity.
 */
public interface ICatalogoMortalidadDAO extends IGenericDao{
	/**
	 * Listado de indicadores de mortalidad de acuerdo a los filtros
	 * @param obj
	 * @return
	 */
	public List<CatIndMortalidad> findByExample(CatIndMortalidad obj);
	
	public boolean deleteCatIndMortalidad(CatIndMortalidad obj);
	
	/**
	 * Metodo para mostrar el detalle del indicador de mortalidad
	 * @param criteria
	 * @return
	 */
	public CatIndMortalidad findByIdCatIndMortalidad(Integer criteria);
	
	
	/**
	 * Metodo para mostrar todos los datos
	 * @return
	 */
	public List<CatIndMortalidad> findAllCatIndMortalidad();

	
	/**
	 * Buscar el indicador mensual para calcular el monto del seguro deudores
	 * 
	 * @param edad
	 * @param sexo
	 * @param estado
	 * @return
	 */
	public CatIndMortalidad consulta(String edad, Integer sexo, CatEntidadFed estado);

}
