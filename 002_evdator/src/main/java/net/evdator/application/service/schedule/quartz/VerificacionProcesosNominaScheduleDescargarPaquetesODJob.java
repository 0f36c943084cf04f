/*
 * A Quartz job that runs the payroll service's package download, taking the service from the
 * merged job data map under verificacionProcesosNominaScheduleService. In the implementation this
 * downloads OD packages first and then ODS packages.
 */
package net.evdator.application.service.schedule.quartz;

import net.evdator.application.service.schedule.VerificacionProcesosNominaScheduleService;
import net.evdator.common.util.Log;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class VerificacionProcesosNominaScheduleDescargarPaquetesODJob implements Job {

	@Override
	public void execute(JobExecutionContext arg) throws JobExecutionException {
		final VerificacionProcesosNominaScheduleService service = (VerificacionProcesosNominaScheduleService) arg
				.getMergedJobDataMap().get("verificacionProcesosNominaScheduleService");

		Log.info("Ejecutando descargarPaquetesOD() en VerificacionProcesosNominaScheduleDescargarPaquetesODJob: 5");

		// Any exception from either download step propagates out of execute to Quartz, because
		// nothing catches it here.
		service.descargarPaquetesOD();

	}

}
