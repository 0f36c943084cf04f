package net.evdator.application.service.schedule;

/**
 * Declares the one call a scheduled job makes; it returns a boolean outcome.
 */
public interface BusquedaFOPIsPagadosScheduleService {

	public boolean buscarIncorporarFopisPagados();

}
