package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.Devolucion;
import net.evdator.application.integration.entity.ProyDevolucion;

/**
 * Servicios para generar la proyeccion Anual de devoluciones
 */
public interface GenerarProyeccionAnualService {

	/**
	 * Proceso que genera la proyeccion de devoluciones para el anio deseado
	 * @param anio
	 * @return
	 */
	public boolean generarProyeccionAnual(int anio);
	
	/**
	 * Consulta los vigentes realizados en el anio actual para generar la proyeccion del anio siguiente
	 * 
	 * @param anio: Anio a generar la proyeccion
	 * @return
	 */
	public List<Devolucion> consultarDevolucionAnual(int anio);
	
	/**
	 * Obtiene los datos cargados en proy_devoluciones para poblar la tabla proyeccion anual
	 * 
	 * @param anio
	 * @return
	 */
	public List<ProyDevolucion> consultarProyeccionAnual(int anio);
	
	/**
	 * Metodo que permite hacer la actualizacion de los porcentajes en la tabla PROY_DEVOLUCION
	 * 
	 * @param proyeccionDev
	 * @return
	 */
	public boolean guardarProyeccionAnual(ProyDevolucion proyeccionDev);
	
	/**
	 * Actualizacion de actualizar la proyeccion anual acorde a las cifras cargas por el usuario
	 * 
	 * @param proyeccionDev
	 * @return
	 */
	public boolean modificarProyeccionAnual(ProyDevolucion proyeccionDev);
	
	/**
	 * Obtiene una lista de los años completos que permitiran calcular el factor para la proyeccion 
	 * 
	 * @return
	 */
	public List<ProyDevolucion> obtenerAniosHistoricos();
}
