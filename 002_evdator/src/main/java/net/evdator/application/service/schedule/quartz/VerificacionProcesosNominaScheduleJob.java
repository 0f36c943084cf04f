/*
 * A Quartz job that looks up the payroll verification service under
 * verificacionProcesosNominaScheduleService in the merged job data map and runs flag generation,
 * which the implementation forwards to its delegate's generarBandera.
 */
package net.evdator.application.service.schedule.quartz;

import net.evdator.application.service.schedule.VerificacionProcesosNominaScheduleService;
import net.evdator.common.util.Log;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class VerificacionProcesosNominaScheduleJob implements Job {

	@Override
	public void execute(JobExecutionContext arg) throws JobExecutionException {
		// A null value from a missing key passes this cast, and the failure comes only at the call
		// after the log line.
		final VerificacionProcesosNominaScheduleService service = (VerificacionProcesosNominaScheduleService) arg
				.getMergedJobDataMap().get("verificacionProcesosNominaScheduleService");

		Log.info("Ejecutando generarBandera() en VerificacionProcesosNominaScheduleJob: 5");

		service.generarBandera();

	}

}
