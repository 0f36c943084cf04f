package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatDelegacion;

/**
 * One boolean covers the whole list, so a false result does not identify which delegation failed.
 */
public interface HabilitarDeshabilitarDelegacionesBEService {
	 /**
	  * Carga las delegaciones para mostrarlas
	  * @return
	  */
	public List<CatDelegacion> findAllDelegacion();
	/**
	 * Actualiza el estatus activo/inactivo de las delegaciones
	 * @param listaDelegacion
	 * @return
	 */
	public boolean actualizaEstatusDelegaciones(List<CatDelegacion> listaDelegacion);
}
