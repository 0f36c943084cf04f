/*
 * A Quartz job that retrieves the radicacion service from the merged job data map under
 * recepcionOficioRadicacionDevolucionScheduleService, logs a line and runs its registration call.
 * The boolean that comes back is discarded.
 */
package net.evdator.application.service.schedule.quartz;

import net.evdator.application.service.schedule.RecepcionOficioRadicacionDevolucionScheduleService;
import net.evdator.common.util.Log;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class RecepcionOficioRadicacionDevolucionScheduleServiceJob implements Job {

	@Override
	/**
	 * Metodo do quartz
	 * Implementa los servicios schedule
	 * recepcionOficioRadicacionDevolucionScheduleService
	 */
	public void execute(JobExecutionContext arg) throws JobExecutionException {
		// A wrongly typed entry throws at this cast before the log line, while a missing entry
		// passes as null and fails only at the call below.
		final RecepcionOficioRadicacionDevolucionScheduleService recepcionServiceBeanService = (RecepcionOficioRadicacionDevolucionScheduleService) arg
				.getMergedJobDataMap().get("recepcionOficioRadicacionDevolucionScheduleService");

		Log.info("Ejecutando Job recepcionOficioRadicacionDevolucionScheduleService en : 5");

		recepcionServiceBeanService.registrarRadicacionOrdinaria();

	}
}
