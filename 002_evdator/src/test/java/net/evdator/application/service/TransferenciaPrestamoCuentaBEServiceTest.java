package net.evdator.application.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.example.ClienteEjemplo;
import net.evdator.application.exception.SiicException;
import net.evdator.application.integration.entity.CuentaRenrivan;
import net.evdator.application.remote.TransferenciaPrestamoCuentaBeanLocal;
import net.evdator.application.vo.PrestamoTransferenciaVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The institutional accounts of fraudulent loans through TransferenciaPrestamoCuentaBean: an
 * account is shown as its prefix CI and the serial as %08d, a formatted number is read back to
 * the stored account, and a number that matches none is error 2186 (asked of the service bean
 * as the session bean gets it: through the session bean it would come wrapped in an EJBException).
 */
public class TransferenciaPrestamoCuentaBEServiceTest {

	private static final int CUENTA = 94000001;

	/** Below CUENTA: the increment generator of other classes' new accounts never gives it. */
	private static final int SIN_CUENTA = 93999999;

	private static Main main;

	private static TransferenciaPrestamoCuentaBeanLocal bean;

	@BeforeClass
	public static void start() throws Exception {
		main = new Main();
		ClienteEjemplo ejemplo = new ClienteEjemplo(main);
		ejemplo.firmar(ejemplo.registrarUsuario());
		JdbcTemplate jdbc = new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
		jdbc.update("DELETE FROM cuenta_renrivan WHERE id_cuenta_renrivan IN (?, ?)", CUENTA, SIN_CUENTA);
		jdbc.update("INSERT INTO cuenta_renrivan (id_cuenta_renrivan, num_cuenta_renrivan) VALUES (?, ?)", CUENTA, "CI");
		bean = main.lookup("TransferenciaPrestamoCuentaBean", TransferenciaPrestamoCuentaBeanLocal.class);
	}

	@AfterClass
	public static void stop() {
		main.close();
	}

	@Test
	public void listedAccountsCarryThePrefixAndTheEightDigitSerial() {
		List<String> numeros = new ArrayList<String>();
		for (CuentaRenrivan cuenta : bean.findAllCuentaRenrivan()) {
			numeros.add(cuenta.getFormattedNumber());
		}
		assertTrue(numeros.toString(), numeros.contains("CI" + CUENTA));
	}

	@Test
	public void aFormattedNumberIsReadBackToTheStoredAccount() {
		CuentaRenrivan cuenta = bean.transferirPrestamos(0, 0, "CI" + CUENTA, Boolean.TRUE,
				new ArrayList<PrestamoTransferenciaVO>());
		assertEquals(Integer.valueOf(CUENTA), cuenta.getIdCuentaRenrivan());
		assertEquals("CI", cuenta.getNumCuentaRenrivan());
		assertEquals("CI" + CUENTA, cuenta.getFormattedNumber());
	}

	@Test
	public void anAccountThatIsNotStoredIsError2186() {
		try {
			Main.businessContext().getBean("transferenciaPrestamoCuentaBEService", TransferenciaPrestamoCuentaBEService.class)
					.transferirPrestamos(0, 0, "CI" + SIN_CUENTA, Boolean.TRUE, new ArrayList<PrestamoTransferenciaVO>());
			fail("an account that is not stored was accepted");
		} catch (SiicException e) {
			assertEquals(2186, e.getCodigo());
		}
	}
}
