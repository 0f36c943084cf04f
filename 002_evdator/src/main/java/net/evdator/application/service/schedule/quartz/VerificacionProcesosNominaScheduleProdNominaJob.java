/*
 * A Quartz job that runs the payroll products query on the service taken from the merged job data
 * map. The implementation passes code 2 to procesosReservaGarNominaTablero on its delegate.
 */
package net.evdator.application.service.schedule.quartz;

import net.evdator.application.service.schedule.VerificacionProcesosNominaScheduleService;
import net.evdator.common.util.Log;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class VerificacionProcesosNominaScheduleProdNominaJob implements Job {

    public void execute(JobExecutionContext arg) throws JobExecutionException {
        final VerificacionProcesosNominaScheduleService service = (VerificacionProcesosNominaScheduleService) arg
                .getMergedJobDataMap().get("verificacionProcesosNominaScheduleService");

        Log.info("Ejecutando consultaProductosNominaTeso() en VerificacionProcesosNominaScheduleOficioJob: 5");

        service.consultaProductosNominaTeso();

    }

}
