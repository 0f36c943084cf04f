/*
 * A Quartz job that looks up the treasury reconciliation service by key in the merged job data map
 * and triggers it. The list the service returns is not used.
 */
package net.evdator.application.service.schedule.quartz;

import net.evdator.application.service.schedule.ConciliacionesTesoreriaScheduleService;
import net.evdator.common.util.Log;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class ConciliacionesTesoreriaScheduleJob implements Job{

	@Override
	public void execute(JobExecutionContext arg) throws JobExecutionException {
		// If the stored object is not a ConciliacionesTesoreriaScheduleService, the cast throws
		// ClassCastException before anything is logged.
		final ConciliacionesTesoreriaScheduleService conciliacionesTesoreriaService = (ConciliacionesTesoreriaScheduleService) arg.getMergedJobDataMap().get(
				"conciliacionesTesoreriaScheduleService");

		Log.info("Ejecutando Job en : 5");
		
		conciliacionesTesoreriaService.DEnvioEnterosTesoreria();
	}
}
