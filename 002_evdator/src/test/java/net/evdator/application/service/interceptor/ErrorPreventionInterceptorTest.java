/*
 * Starts the business context once for the class, then calls the loginViewBEService bean's
 * accesarLoginView with null as an authenticated user and expects a SiicException. After all tests
 * it clears the thread's security context and closes the business context.
 */
package net.evdator.application.service.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import net.evdator.application.Main;
import net.evdator.application.exception.SiicException;
import net.evdator.application.service.LoginBEService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.security.GrantedAuthority;
import org.springframework.security.context.SecurityContextHolder;
import org.springframework.security.providers.UsernamePasswordAuthenticationToken;

/** A session bean's call into its service with a null argument stops with error 1. */
public class ErrorPreventionInterceptorTest {

	@BeforeClass
	public static void start() {
		// Called only to start the context; the returned context is not kept.
		Main.businessContext();
	}

	@AfterClass
	public static void stop() {
		SecurityContextHolder.clearContext();
		Main.businessContext().close();
	}

	@Test
	public void nullArgumentIsRejectedBeforeTheService() {
		// The authentication has no granted authorities and stays in the thread's context until
		// stop() clears it.
		SecurityContextHolder.getContext().setAuthentication(
				new UsernamePasswordAuthenticationToken("ejemplo", "ejemplo", new GrantedAuthority[0]));
		LoginBEService login = Main.businessContext().getBean("loginViewBEService", LoginBEService.class);
		try {
			login.accesarLoginView(null);
			// fail() throws an AssertionError, which the catch below does not take, so the test
			// fails when no SiicException comes.
			fail("a null argument passed");
		} catch (SiicException e) {
			assertEquals(1, e.getCodigo());
		}
	}
}
