/*
 * A Quartz job that runs the oficio mail send, which the implementation turns into
 * enviaMailsDependencia with true. It differs from the mail job only in the service method it
 * calls.
 */
package net.evdator.application.service.schedule.quartz;

import net.evdator.application.service.schedule.VerificacionProcesosNominaScheduleService;
import net.evdator.common.util.Log;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class VerificacionProcesosNominaScheduleOficioJob implements Job {

	@Override
	public void execute(JobExecutionContext arg) throws JobExecutionException {
		final VerificacionProcesosNominaScheduleService service = (VerificacionProcesosNominaScheduleService) arg
				.getMergedJobDataMap().get("verificacionProcesosNominaScheduleService");

		Log.info("Ejecutando enviarOficioMailCargaNomina() en VerificacionProcesosNominaScheduleOficioJob: 5");

		service.enviarOficioMailCargaNomina();

	}

}
