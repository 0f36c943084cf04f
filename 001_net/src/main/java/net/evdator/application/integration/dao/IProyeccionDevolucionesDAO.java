/*
 * Declares reads and writes of ProyDevolucion projections keyed by year, month, delegation or
 * request id, over the raw IGenericDao.
 */
package net.evdator.application.integration.dao;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.ProyDevolucion;
import net.evdator.application.integration.entity.RadicacionSol;
import net.evdator.common.gdao.IGenericDao;

public interface IProyeccionDevolucionesDAO  extends IGenericDao {
	
 	List<ProyDevolucion> obtenAniosHistoricos();

 	List<ProyDevolucion> consultaProyeccionAnual (Integer anio);
 	
 	boolean modificaAcumuladorEjercidos(Integer anio, Double ejercido);
 	
 	/**
 	 * guardaProyeccionAnual, modificaProyeccionAnual and updateProyeccionAnual each take one
 	 * ProyDevolucion and return boolean, so only the method name selects the operation.
 	 */
 	boolean guardaProyeccionAnual(ProyDevolucion regh);

 	/**
 	 * No cambia los ejercidos, caso alternativo
 	 * @param regh
 	 */
 	boolean modificaProyeccionAnual(ProyDevolucion regh);

	boolean updateProyeccionAnual(ProyDevolucion reg);
	
	boolean updateProyeccionMensualDelegacion(List<ProyDevolucion> proyecciones);

	List<ProyDevolucion> findByExample(ProyDevolucion reg);
	
	/**
	 * Uses ArrayList rather than List for both argument and result, so callers must pass and
	 * receive that concrete class.
	 */
	ArrayList<ProyDevolucion> findProyeccionMensualDelegacion(ArrayList<RadicacionSol> solicitudes);

	public ProyDevolucion obtenerProyeccionDelegacion(Integer folioCredito_FK, Integer anio,Integer mes);

	public List<ProyDevolucion> obtenerProyeccionEntidad(String clave, Integer anio, Integer mes,Integer iddelegacion);

	/**
	 * Returns a primitive double for the delegation, so the result can never be null.
	 */
	public double cantidadMaximaTransferencia(CatDelegacion delegacion);

	List<ProyDevolucion> consultaProyeccion(int idSolicitudDevolucion_FK, int anio, String tipo);
}
