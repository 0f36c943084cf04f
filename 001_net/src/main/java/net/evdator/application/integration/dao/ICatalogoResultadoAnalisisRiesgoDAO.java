package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatResulARiesgo;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoResultadoAnalisisRiesgoDAO extends IGenericDao {

	/**
	 * Both the example and the results are typed as CatResulARiesgo.
	 */
	public List<CatResulARiesgo> findByExampleCatResulARiesgo(
			final CatResulARiesgo catResulARiesgo);
	
	/**
	 * Borra un resultado de analisis de riesgo.
	 * 
	 * @param borrarCatResulARiesgo
	 *            CatResulARiesgo a eliminar.
	 * @return true si se eliminó, false en caso contrario.
	 */
	public boolean deleteCatResulARiesgo(CatResulARiesgo borrarCatResulARiesgo);

	public CatResulARiesgo findByIdCatResulARiesgo(Integer id);
	
	public List<CatResulARiesgo> findAllCatResulARiesgo(); 
	
	
	/**
	 * Takes a String calificacion and a primitive double numero, and returns a String rather than
	 * a CatResulARiesgo.
	 */
	public String consultaCalificacion(String calificacion, double numero );
}
