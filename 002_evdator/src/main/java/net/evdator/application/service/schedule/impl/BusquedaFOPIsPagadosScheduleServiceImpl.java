/*
 * Forwards the scheduled search-and-incorporate call to the injected FOPI service and returns its
 * boolean unchanged. The delegate can be set by Spring field injection or through the setter,
 * which lets a caller or test swap it before the job runs.
 */
package net.evdator.application.service.schedule.impl;

import net.evdator.application.service.BusquedaFOPIsPagadosService;
import net.evdator.application.service.schedule.BusquedaFOPIsPagadosScheduleService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class BusquedaFOPIsPagadosScheduleServiceImpl implements BusquedaFOPIsPagadosScheduleService {
	
	@Autowired
	@Qualifier("busquedaFopisPagadosService")
	private BusquedaFOPIsPagadosService busquedaFOPIsPagadosService;

	/**
	 * Replaces the autowired delegate; later calls to buscarIncorporarFopisPagados use whatever
	 * was set last.
	 */
	public void setBusquedaFOPIsPagadosService(BusquedaFOPIsPagadosService busquedaFOPIsPagadosService) {
		this.busquedaFOPIsPagadosService = busquedaFOPIsPagadosService;
	}
	
	public boolean buscarIncorporarFopisPagados() {
		return this.busquedaFOPIsPagadosService.buscarIncorporarFopisPagados();
	}
}
