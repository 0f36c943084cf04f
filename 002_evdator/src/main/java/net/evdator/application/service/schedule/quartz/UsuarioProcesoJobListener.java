/*
 * Quartz job listener that gives each scheduled job's thread a Spring Security identity for the
 * run. Before the job it installs a username/password token for USUARIO_PROCESO with empty
 * credentials, and after the job it clears the context again.
 */
package net.evdator.application.service.schedule.quartz;

import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.listeners.JobListenerSupport;
import org.springframework.security.context.SecurityContextHolder;
import org.springframework.security.providers.UsernamePasswordAuthenticationToken;

/**
 * The scheduled jobs run on Quartz threads, where nobody signs in: each job runs as the user of
 * the automatic process (9999, as BusquedaFOPIsPagadosServiceImpl names it), so the services it
 * calls pass the security interceptor.
 */
public class UsuarioProcesoJobListener extends JobListenerSupport {

	public static final String USUARIO_PROCESO = "9999";

	public String getName() {
		return "usuarioProceso";
	}

	@Override
	public void jobToBeExecuted(JobExecutionContext context) {
		// The token goes into the context of the current thread, which is the thread Quartz runs
		// the job on.
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken(USUARIO_PROCESO, ""));
	}

	@Override
	public void jobWasExecuted(JobExecutionContext context, JobExecutionException jobException) {
		// Quartz reuses its worker threads, so without this the process identity would stay on the
		// thread after the job ends.
		SecurityContextHolder.clearContext();
	}
}
