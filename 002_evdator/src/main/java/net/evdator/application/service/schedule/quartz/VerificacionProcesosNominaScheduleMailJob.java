/*
 * A Quartz job that runs the payroll mail send. Through the implementation this becomes
 * enviaMailsDependencia with false, the plain variant, using the service stored under
 * verificacionProcesosNominaScheduleService.
 */
package net.evdator.application.service.schedule.quartz;

import net.evdator.application.service.schedule.VerificacionProcesosNominaScheduleService;
import net.evdator.common.util.Log;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class VerificacionProcesosNominaScheduleMailJob implements Job {

	@Override
	public void execute(JobExecutionContext arg) throws JobExecutionException {
		final VerificacionProcesosNominaScheduleService service = (VerificacionProcesosNominaScheduleService) arg
				.getMergedJobDataMap().get("verificacionProcesosNominaScheduleService");

		Log.info("Ejecutando enviarMailCargaNomina() en VerificacionProcesosNominaScheduleMailJob: 5");

		service.enviarMailCargaNomina();

	}

}
