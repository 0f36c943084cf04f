/*
 * A Quartz job that takes the payroll verification service from the merged job data map and runs
 * the firm package download, which the implementation forwards to descargaPaquetesODFirme on its
 * delegate.
 */
package net.evdator.application.service.schedule.quartz;

import net.evdator.application.service.schedule.VerificacionProcesosNominaScheduleService;
import net.evdator.common.util.Log;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class VerificacionProcesosNominaScheduleDescargarpaquetesODFirmeJob implements Job {

	@Override
	public void execute(JobExecutionContext arg) throws JobExecutionException {
		// It uses the same data map key as the other payroll jobs, so each of them reads the
		// service from an entry with this name.
		final VerificacionProcesosNominaScheduleService service = (VerificacionProcesosNominaScheduleService) arg
				.getMergedJobDataMap().get("verificacionProcesosNominaScheduleService");

		Log.info("Ejecutando descargarPaquetesOD() en VerificacionProcesosNominaScheduleDescargarPaquetesODJob: 5");

		service.descargarPaquetesODFirme();

	}

}
