/*
 * A Quartz job that runs the rejected discount-order processing service, which it takes from the
 * merged job data map, and logs any failure instead of passing it on to the scheduler.
 */
package net.evdator.application.service.schedule.quartz;

import net.evdator.application.service.schedule.OrdenDescuentoRechazadaScheduleService;
import net.evdator.common.util.Log;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class OrdenDescuentoRechazadaScheduleServiceJob implements Job {
	
	public void execute(JobExecutionContext arg) throws JobExecutionException {
		final OrdenDescuentoRechazadaScheduleService odRechazadasSinSol = (OrdenDescuentoRechazadaScheduleService)
				arg.getMergedJobDataMap().get("ordenDescuentoRechazadaScheduleService");
		// A NullPointerException from a missing service and any exception from processing are
		// caught and logged, not rethrown as JobExecutionException.
		try{
			odRechazadasSinSol.procesaODRechazadasSinSolucion();
			// This log line runs only after processing returns normally.
			Log.info("\n ejecutando odRechazadasSinSol!!! \n");

		}
		catch (Exception e){
			Log.info(e);
		}
	}

}
