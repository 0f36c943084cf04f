/*
 * A Quartz job that runs the guarantee reserve report on the payroll verification service from the
 * merged job data map. The implementation passes code 1 to procesosReservaGarNominaTablero on its
 * delegate.
 */
package net.evdator.application.service.schedule.quartz;

import net.evdator.application.service.schedule.VerificacionProcesosNominaScheduleService;
import net.evdator.common.util.Log;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class VerificacionProcesosNominaScheduleReservaGarJob implements Job {

    public void execute(JobExecutionContext arg) throws JobExecutionException {
        final VerificacionProcesosNominaScheduleService service = (VerificacionProcesosNominaScheduleService) arg
                .getMergedJobDataMap().get("verificacionProcesosNominaScheduleService");

        Log.info("Ejecutando reporteReservaGarantia() en VerificacionProcesosNominaScheduleOficioJob: 5");

        // Exceptions from the report call are not caught here and propagate out of execute to
        // Quartz.
        service.reporteReservaGarantia();

    }

}
