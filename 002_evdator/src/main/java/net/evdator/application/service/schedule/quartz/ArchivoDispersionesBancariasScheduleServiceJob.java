/*
 * A Quartz job that fetches the dispersion-file service from the merged job data map under the key
 * archivoDispersionesBancariasScheduleService, logs a line and asks the service to generate the
 * file. The ReporteVO that the call returns is discarded.
 */
package net.evdator.application.service.schedule.quartz;

import net.evdator.application.service.schedule.ArchivoDispersionesBancariasScheduleService;
import net.evdator.common.util.Log;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class ArchivoDispersionesBancariasScheduleServiceJob implements Job {
	
	@Override
	public void execute(JobExecutionContext arg) throws JobExecutionException {
		// The merged map combines JobDetail and trigger data; a missing key yields null, which
		// passes the cast but throws NullPointerException at the call below.
		final ArchivoDispersionesBancariasScheduleService archivoDispersionesBancariasScheduleService = (ArchivoDispersionesBancariasScheduleService) arg.getMergedJobDataMap().get(
				"archivoDispersionesBancariasScheduleService");

		Log.info("Ejecutando Job archivoDispersionesBancariasScheduleService en : 5");

		archivoDispersionesBancariasScheduleService.generaArchivoDisBan();
	}

}
