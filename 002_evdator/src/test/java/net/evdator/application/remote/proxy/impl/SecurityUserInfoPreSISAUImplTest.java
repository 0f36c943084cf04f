/*
 * Checks that asking the securityUserInfo bean for the context user with no Authentication on the
 * current thread fails with SiicException code 6; the business context is opened before the test
 * and closed after.
 */
package net.evdator.application.remote.proxy.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import net.evdator.application.Main;
import net.evdator.application.exception.SiicException;
import net.evdator.application.remote.proxy.SecurityUserInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.security.context.SecurityContextHolder;

/** The signed-in user as the business context looks it up: none on the thread is error 6. */
public class SecurityUserInfoPreSISAUImplTest {

	@BeforeClass
	public static void start() {
		Main.businessContext();
	}

	@AfterClass
	public static void stop() {
		Main.businessContext().close();
	}

	@Test
	public void noAuthenticationOnTheThreadIsSessionRequired() {
		// Clears whatever an earlier test on this thread left, so no Authentication is present.
		SecurityContextHolder.clearContext();
		SecurityUserInfo info = Main.businessContext().getBean("securityUserInfo", SecurityUserInfo.class);
		try {
			info.getContextUser();
			fail("a user without Authentication");
		} catch (SiicException e) {
			assertEquals(6, e.getCodigo());
		}
	}
}
