/*
 * Fires jobs of the business context's scheduler one at a time through ejecutar. That method
 * starts the scheduler if needed, registers a listener for the job's key, triggers the job and
 * waits for it to finish. One case checks that the test job prints its line to standard output.
 * The other checks that the payroll mail job ends in a SiicException with code 2177, found in the
 * exception's cause chain. stop closes the context once, after all cases.
 */
package net.evdator.application.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.exception.SiicException;

import org.junit.AfterClass;
import org.junit.Test;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.Scheduler;
import org.quartz.impl.matchers.KeyMatcher;
import org.quartz.listeners.JobListenerSupport;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The scheduled jobs as the business context configures them: fired through the scheduler, a job
 * reads its schedule service from the job data of its JobDetail and runs it on the scheduler's
 * thread.
 */
public class ScheduleJobsTest {

	@AfterClass
	public static void stop() {
		Main.businessContext().close();
	}

	@Test
	public void theTestJobReadsItsServiceFromTheJobDataAndRunsIt() throws Exception {
		// Standard output is swapped for an auto-flushing stream on a buffer and put back in
		// finally, so a failing trigger can't leave System.out redirected for later tests.
		PrintStream salida = System.out;
		ByteArrayOutputStream capturada = new ByteArrayOutputStream();
		System.setOut(new PrintStream(capturada, true));
		JobExecutionException error;
		try {
			error = ejecutar("scheduleServiceTestJob");
		} finally {
			System.setOut(salida);
		}
		assertNull(error);
		assertTrue(capturada.toString(), capturada.toString().contains("This is a schedule test."));
	}

	/**
	 * The payroll mail job reaches the payroll checks: with the activity "CARGA DE NÓMINA" and its
	 * reminder mail in the catalogs but nobody responsible for a ramo, it stops with error 2177.
	 */
	@Test
	public void thePayrollMailJobStopsWith2177WhenNobodyIsResponsible() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
		// Skips the case when a live signature row already names the activity, since someone
		// responsible would change the outcome.
		assumeTrue(jdbc.queryForInt("SELECT COUNT(*) FROM cat_firma_ramo WHERE cargo_responsable_ramo LIKE '%CARGA DE NÓMINA%' AND eliminado = '0'") == 0);
		// The activity and the reminder mail are inserted under key 94001 only when no live match
		// exists, and that key is cleared first.
		if (jdbc.queryForInt("SELECT COUNT(*) FROM cat_actividad WHERE descripcion LIKE '%CARGA DE NÓMINA%' AND tipo_actividad = 'P' AND eliminado = '0'") == 0) {
			jdbc.update("DELETE FROM cat_actividad WHERE id_cat_actividad = 94001");
			jdbc.update("INSERT INTO cat_actividad (id_cat_actividad, descripcion, eliminado, tipo_actividad) VALUES (94001, 'CARGA DE NÓMINA', '0', 'P')");
		}
		if (jdbc.queryForInt("SELECT COUNT(*) FROM cat_email WHERE tema LIKE '%RECORDATORIO CARGA DE NÓMINA%' AND eliminado = '0'") == 0) {
			jdbc.update("DELETE FROM cat_email WHERE id_cat_email = 94001");
			jdbc.update("INSERT INTO cat_email (id_cat_email, contenido, eliminado, tema) VALUES (94001, ?, '0', 'RECORDATORIO CARGA DE NÓMINA')",
					"_USUARIO_: la nomina de la quincena _QUINCENA_ de _ANIO_ no se ha cargado.");
		}
		JobExecutionException error = ejecutar("verificacionProcesosNominaMailJob");
		Throwable causa = error;
		// Walks the cause chain, because the SiicException can arrive wrapped one or more levels
		// inside the JobExecutionException; the walk ends at null if none is found.
		while (causa != null && !(causa instanceof SiicException)) {
			causa = causa.getCause();
		}
		// The failure message shows the exception, or null when the job finished without one.
		assertTrue(String.valueOf(error), causa instanceof SiicException);
		assertEquals(2177, ((SiicException) causa).getCodigo());
	}

	/** Fires the job now through the program's scheduler and waits for it; returns what the job threw, if anything. */
	static JobExecutionException ejecutar(final String jobBean) throws Exception {
		// Takes the shared scheduler bean and starts it only if it isn't running, so repeated
		// calls across cases reuse one scheduler.
		Scheduler scheduler = Main.businessContext().getBean("scheduler", Scheduler.class);
		if (!scheduler.isStarted()) {
			scheduler.start();
		}
		JobDetail job = Main.businessContext().getBean(jobBean, JobDetail.class);
		final CountDownLatch ejecutado = new CountDownLatch(1);
		// A one-slot array lets the listener, an anonymous class, hand back the exception; it is
		// set before countDown, so the value is visible once await returns.
		final JobExecutionException[] error = new JobExecutionException[1];
		String nombre = "serv-" + jobBean;
		// The KeyMatcher limits the listener to this job's key, and the listener's name is the
		// same string removed in finally.
		scheduler.getListenerManager().addJobListener(new JobListenerSupport() {
			public String getName() {
				return "serv-" + jobBean;
			}

			@Override
			public void jobWasExecuted(JobExecutionContext context, JobExecutionException e) {
				error[0] = e;
				ejecutado.countDown();
			}
		}, KeyMatcher.keyEquals(job.getKey()));
		try {
			scheduler.triggerJob(job.getKey());
			// Waits up to 60 seconds; the assertion fails when the job has not finished in that
			// time.
			assertTrue("the job did not run", ejecutado.await(60, TimeUnit.SECONDS));
		} finally {
			// Removed whatever happened, so a later call for the same job doesn't find a second
			// listener.
			scheduler.getListenerManager().removeJobListener(nombre);
		}
		// Null when the job ran without throwing.
		return error[0];
	}
}
