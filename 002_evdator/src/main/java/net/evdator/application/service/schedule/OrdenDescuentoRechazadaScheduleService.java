package net.evdator.application.service.schedule;

/**
 * Declares one scheduled processing call that returns nothing to its caller.
 */
public interface OrdenDescuentoRechazadaScheduleService {
	public void procesaODRechazadasSinSolucion ();
}
