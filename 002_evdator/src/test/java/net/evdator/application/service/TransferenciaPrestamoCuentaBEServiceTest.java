package net.evdator.application.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.example.ClienteEjemplo;
import net.evdator.application.exception.SiicException;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.CuentaRenrivan;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.remote.FilasPrestamoVigente;
import net.evdator.application.remote.TransferenciaPrestamoCuentaBeanLocal;
import net.evdator.application.vo.PrestamoTransferenciaVO;
import net.evdator.application.vo.TransferenciaPrestamoVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The institutional accounts of fraudulent loans through TransferenciaPrestamoCuentaBean: an
 * account is shown as its prefix CI and the serial as %08d, a formatted number is read back to
 * the stored account, and a number that matches none is error 2186 (asked of the service bean
 * as the session bean gets it: through the session bean it would come wrapped in an EJBException);
 * listed loans moved to another holder or, for a fraud, to the institutional account
 * (transferirDatosPrestamo), and the loans' update it makes (CreditoOtorgadoDAO.updateCreditoOtorgado).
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

	/** Loans 81701 and 81702 of holder 81701 (FilasPrestamoVigente) move to holder 81703, each with its history row. */
	@Test
	public void theListedLoansMoveToTheDestinationHolderWithTheirHistory() {
		JdbcTemplate jdbc = new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
		FilasPrestamoVigente.catalogos(jdbc);
		jdbc.update("DELETE FROM historial_cred WHERE id_credito_otorgado IN (81701, 81702)");
		FilasPrestamoVigente.prestamo(jdbc, 81701, 1000);
		FilasPrestamoVigente.prestamo(jdbc, 81702, 2000);
		FilasPrestamoVigente.fila(jdbc, "derechohabiente", "num_renrivan", 81703, "rfc", "BUNO81703", "nombre", "DESTINO", "primer_apellido", "B1");
		jdbc.update("UPDATE credito_otorgado SET num_renrivan = 81701 WHERE id_credito_otorgado = 81702");

		assertTrue(bean.transferirDatosPrestamo(transferencia(1, 81701, 81703, 81701, 81702)));
		assertEquals(2, jdbc.queryForInt("SELECT COUNT(*) FROM credito_otorgado WHERE id_credito_otorgado IN (81701, 81702) AND num_renrivan = 81703"));
		assertEquals(2, jdbc.queryForInt("SELECT COUNT(*) FROM historial_cred WHERE id_credito_otorgado IN (81701, 81702) AND num_renrivan_origen = 81701"
				+ " AND num_renrivan_destino = 81703"));
	}

	/** Loans 81704 and 81705 of holder 81704 go to the institutional account "2": each loses its holder and is recorded as a fraud of it. */
	@Test
	public void theListedLoansOfAFraudGoToTheInstitutionalAccount() {
		JdbcTemplate jdbc = new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
		FilasPrestamoVigente.catalogos(jdbc);
		jdbc.update("DELETE FROM prestamo_fraude WHERE id_credito_otorgado IN (81704, 81705)");
		FilasPrestamoVigente.prestamo(jdbc, 81704, 1000);
		FilasPrestamoVigente.prestamo(jdbc, 81705, 2000);
		jdbc.update("UPDATE credito_otorgado SET num_renrivan = 81704 WHERE id_credito_otorgado = 81705");
		jdbc.update("INSERT INTO cuenta_renrivan (id_cuenta_renrivan, num_cuenta_renrivan) VALUES (93999990, '2') ON CONFLICT DO NOTHING");

		assertTrue(bean.transferirDatosPrestamo(transferencia(0, 81704, 0, 81704, 81705)));
		assertEquals(2, jdbc.queryForInt("SELECT COUNT(*) FROM credito_otorgado WHERE id_credito_otorgado IN (81704, 81705) AND num_renrivan IS NULL"));
		assertEquals(2, jdbc.queryForInt("SELECT COUNT(*) FROM prestamo_fraude f JOIN cuenta_renrivan c ON c.id_cuenta_renrivan = f.id_cuenta_renrivan"
				+ " WHERE f.id_credito_otorgado IN (81704, 81705) AND f.num_renrivan_anterior = 81704 AND c.num_cuenta_renrivan = '2'"));
	}

	/** The log entries of moving loans 81708 and 81709 at 15 o'clock (a zone where it is 15 now) carry the hour 15, not 3. */
	@Test
	public void theTransfersLogEntriesCarryTheHourOfTheDay() {
		JdbcTemplate jdbc = new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
		FilasPrestamoVigente.catalogos(jdbc);
		jdbc.update("DELETE FROM bitacora WHERE id_tabla_afectada IN (81708, 81709) AND nombre_tabla IN ('Credito_Otorgado', 'Historica Prestamo')");
		jdbc.update("DELETE FROM historial_cred WHERE id_credito_otorgado IN (81708, 81709)");
		FilasPrestamoVigente.prestamo(jdbc, 81708, 1000);
		FilasPrestamoVigente.prestamo(jdbc, 81709, 2000);
		jdbc.update("UPDATE credito_otorgado SET num_renrivan = 81708 WHERE id_credito_otorgado = 81709");
		TimeZone zona = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 15 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY))));
		try {
			assertTrue(bean.transferirDatosPrestamo(transferencia(1, 81708, 81703, 81708, 81709)));
		} finally {
			TimeZone.setDefault(zona);
		}
		assertEquals(jdbc.queryForList("SELECT hora FROM bitacora WHERE id_tabla_afectada IN (81708, 81709)").toString(), 4,
				jdbc.queryForInt("SELECT COUNT(*) FROM bitacora WHERE id_tabla_afectada IN (81708, 81709)"
						+ " AND nombre_tabla IN ('Credito_Otorgado', 'Historica Prestamo') AND hora IN ('15', '16')"));
	}

	/**
	 * The update that the transfer makes of loans 81706 and 81707 (FilasPrestamoVigente) writes each one's new
	 * holder and discount to its row (it pasted the linked rows into its JPQL, which failed).
	 */
	@Test
	public void aLoansUpdateWritesItsValues() {
		JdbcTemplate jdbc = new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
		FilasPrestamoVigente.catalogos(jdbc);
		ICreditoOtorgadoDAO dao = Main.businessContext().getBean("iCreditoOtorgadoDAO", ICreditoOtorgadoDAO.class);
		for (int id = 81706; id <= 81707; id++) {
			FilasPrestamoVigente.prestamo(jdbc, id, 1000);
		}
		for (int id = 81706; id <= 81707; id++) {
			CreditoOtorgado prestamo = dao.consultaDatosPrestamo((double) id);
			prestamo.setDerechohabiente(new Derechohabiente());
			prestamo.getDerechohabiente().setNumRenrivan(81706 + 81707 - id);
			prestamo.setDescuento(id - 81000.0);
			assertTrue(dao.updateCreditoOtorgado(prestamo));
			assertEquals(1, jdbc.queryForInt("SELECT COUNT(*) FROM credito_otorgado WHERE id_credito_otorgado = ? AND num_renrivan = ? AND descuento = ? AND capital_original = 1000",
					id, 81706 + 81707 - id, id - 81000.0));
		}
	}

	/**
	 * Holder 81731's current loans 81731 and 81732 (FilasPrestamoVigente) come first, then its one
	 * historic credit, once.
	 */
	@Test
	public void theCurrentLoansOfAHolderComeFirstThenEachHistoricCreditOnce() {
		JdbcTemplate jdbc = new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
		FilasPrestamoVigente.catalogos(jdbc);
		for (int id = 81731; id <= 81733; id++) {
			FilasPrestamoVigente.prestamo(jdbc, id, 1000);
		}
		jdbc.update("UPDATE credito_otorgado SET num_renrivan = 81731 WHERE id_credito_otorgado = 81732");
		jdbc.update("INSERT INTO cred_ot_historico (id_cred_ot_historico, numero_prestamo, id_cat_afectacion_p, id_cat_delegacion, id_cat_entidad_fed,"
				+ " id_cat_oficina, id_cat_pagaduria, id_cat_ramo, id_cat_unidad_admin, id_credito_sol, num_renrivan, id_proveedor)"
				+ " VALUES (81733, 81733, ?, ?, ?, ?, ?, ?, ?, 81733, 81731, ?)", FilasPrestamoVigente.CAT, FilasPrestamoVigente.CAT,
				FilasPrestamoVigente.ENTIDAD, FilasPrestamoVigente.CAT, FilasPrestamoVigente.PAGADURIA, FilasPrestamoVigente.CAT,
				FilasPrestamoVigente.CAT, FilasPrestamoVigente.CAT);

		List<CreditoOtorgado> creditos = bean.findByExample(81731);
		List<Double> numeros = new ArrayList<Double>();
		for (Object credito : creditos) {
			numeros.add(((net.evdator.application.integration.entity.Credito) credito).getNumeroPrestamo());
		}
		assertEquals(3, numeros.size());
		assertEquals(81731.0 + 81732.0, numeros.get(0) + numeros.get(1), 0.0);
		assertEquals(81733.0, numeros.get(2), 0.0);
	}

	/** The transfer of account type tipoCuenta of the loans numbered from primero to ultimo. */
	private static TransferenciaPrestamoVO transferencia(int tipoCuenta, int origen, int destino, double primero, double ultimo) {
		TransferenciaPrestamoVO transferencia = new TransferenciaPrestamoVO();
		transferencia.setTipoCuenta(tipoCuenta);
		transferencia.setNum_renrivan_origen(origen);
		transferencia.setNum_renrivan_destino(destino);
		List<CreditoOtorgado> prestamos = new ArrayList<CreditoOtorgado>();
		for (double numero = primero; numero <= ultimo; numero++) {
			prestamos.add(new CreditoOtorgado());
			prestamos.get(prestamos.size() - 1).setNumeroPrestamo(numero);
		}
		transferencia.setListPrestamo(prestamos);
		return transferencia;
	}
}
