/*
 * Implements the scheduled registration call by delegating to the injected service bean named
 * recepcionOficioRadicacionDevolucionBEService. No logic is added here, so the boolean that the
 * caller sees is exactly what the delegate returns.
 */
package net.evdator.application.service.schedule.impl;

import net.evdator.application.service.RecepcionOficioRadicacionDevolucionBEService;
import net.evdator.application.service.schedule.RecepcionOficioRadicacionDevolucionScheduleService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Implementación del servicio schedule
 * RecepcionOficioRadicacion
 */
public class RecepcionOficioRadicacionDevolucionScheduleServiceImpl implements RecepcionOficioRadicacionDevolucionScheduleService {

	@Autowired
	@Qualifier("recepcionOficioRadicacionDevolucionBEService")
	private RecepcionOficioRadicacionDevolucionBEService recepcionServiceBeanService;

	@Override
	public boolean registrarRadicacionOrdinaria() {
		// The delegate method called here, determinarImporteSolicitud, has a different name from
		// the interface method; its boolean comes back unchanged.
		return recepcionServiceBeanService.determinarImporteSolicitud();
	}
}
