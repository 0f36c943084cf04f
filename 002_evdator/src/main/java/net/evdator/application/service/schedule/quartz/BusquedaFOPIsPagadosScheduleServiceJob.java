/*
 * A Quartz job that takes the FOPI search service from the merged job data map, writes two log
 * lines and runs the search. The boolean the service returns is ignored.
 */
package net.evdator.application.service.schedule.quartz;

import net.evdator.application.service.schedule.BusquedaFOPIsPagadosScheduleService;
import net.evdator.common.util.Log;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class BusquedaFOPIsPagadosScheduleServiceJob implements Job {

	@Override
	public void execute(JobExecutionContext arg) throws JobExecutionException {
		// Unlike the other jobs' keys, this one begins with trigger, so the configuration must
		// store the service under this exact name.
		final BusquedaFOPIsPagadosScheduleService busquedaFOPIsPagados = (BusquedaFOPIsPagadosScheduleService) arg.getMergedJobDataMap().get(
				"triggerBusquedaFOPIsPagadosScheduleService");
		Log.info("Ejecutando Job en : 5");
		Log.info("*************Ejecutando BusquedaFOPIsPagados*************");
		busquedaFOPIsPagados.buscarIncorporarFopisPagados();
	}

}
