/*
 * A Quartz job that runs the dependency dashboard report query on the service found under
 * verificacionProcesosNominaScheduleService. The implementation passes code 3 to
 * procesosReservaGarNominaTablero.
 */
package net.evdator.application.service.schedule.quartz;

import net.evdator.application.service.schedule.VerificacionProcesosNominaScheduleService;
import net.evdator.common.util.Log;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class VerificacionProcesosNominaScheduleRepTableroDepJob implements Job {

    public void execute(JobExecutionContext arg) throws JobExecutionException {
        final VerificacionProcesosNominaScheduleService service = (VerificacionProcesosNominaScheduleService) arg
                .getMergedJobDataMap().get("verificacionProcesosNominaScheduleService");

        Log.info("Ejecutando consultaReporteTableroDep() en VerificacionProcesosNominaScheduleOficioJob: 5");

        service.consultaReporteTableroDep();

    }

}
