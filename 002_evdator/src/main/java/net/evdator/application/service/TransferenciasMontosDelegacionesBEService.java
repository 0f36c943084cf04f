/*
 * Declares a transfer driven by a ProyDevolucionVO that returns an Integer, a delegation list, and
 * a per-delegation maximum amount as a double.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.vo.ProyDevolucionVO;

public interface TransferenciasMontosDelegacionesBEService {
	
	public Integer transferenciaMontosDelegaciones(ProyDevolucionVO proyeccion);
	
	public List<CatDelegacion> findAll();
	
	public double cantidadMaximaTransferencia(CatDelegacion catDelegacion);

}
