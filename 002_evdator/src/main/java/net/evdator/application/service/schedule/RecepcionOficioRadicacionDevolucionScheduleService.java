package net.evdator.application.service.schedule;

/**
 * Declares one scheduled registration call that returns a boolean result.
 */
public interface RecepcionOficioRadicacionDevolucionScheduleService {

	public boolean registrarRadicacionOrdinaria() ;
}
