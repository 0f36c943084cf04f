/*
 * A Quartz job used as a smoke test that pulls the test service from the job data map under
 * scheduleServiceTest, then prints the current time and the service's message to standard output.
 */
package net.evdator.application.service.schedule.quartz;

import java.util.Date;

import net.evdator.application.service.schedule.ScheduleServiceTest;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class ScheduleServiceTestJob implements Job {

	@Override
	public void execute(JobExecutionContext arg) throws JobExecutionException {
		
		final ScheduleServiceTest service = (ScheduleServiceTest) arg.getMergedJobDataMap().get(
				"scheduleServiceTest");
		
		// Writes to standard output rather than to the Log utility the other jobs use, so this
		// text does not appear in the application log.
		System.out.println("Ejecutando Job en : " + new Date());
		
		System.out.println(service.getMessage());

	}

}
