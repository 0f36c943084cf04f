package net.evdator.application.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;

import java.util.Date;

import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.vo.ClientInfoVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.GrantedAuthority;
import org.springframework.security.context.SecurityContextHolder;
import org.springframework.security.providers.UsernamePasswordAuthenticationToken;

/**
 * Which deferral a loan of a payroll office gets, as the session beans ask the balance service:
 * the payroll office's exception for the current quincena first, then its ramo's deferral for
 * the quincena, then the general setting of type "R".
 */
public class ActualizarSaldoETLServiceTest {

	/** Ramo and payroll office with an exception and a ramo deferral; one with a ramo deferral; one with none. */
	private static final int CON_EXCEPCION = 94001, CON_RAMO = 94002, SIN_NINGUNO = 94003;

	private static JdbcTemplate jdbc;

	private static ActualizarSaldoETLService servicio;

	@BeforeClass
	public static void start() {
		jdbc = new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
		servicio = Main.businessContext().getBean("actualizarSaldo", ActualizarSaldoETLService.class);
		SecurityContextHolder.getContext().setAuthentication(
				new UsernamePasswordAuthenticationToken("ejemplo", "ejemplo", new GrantedAuthority[0]));
		int quincena = Quincena.getQuincena(new Date());
		jdbc.update("DELETE FROM cat_excepcion_dif WHERE id_cat_excepcion_dif BETWEEN 94001 AND 94003");
		jdbc.update("DELETE FROM cat_diferimiento WHERE id_cat_diferimiento BETWEEN 94001 AND 94003");
		jdbc.update("DELETE FROM cat_pagaduria WHERE id_cat_ramo BETWEEN 94001 AND 94003");
		jdbc.update("DELETE FROM cat_ramo WHERE id_cat_ramo BETWEEN 94001 AND 94003");
		for (int ramo : new int[] { CON_EXCEPCION, CON_RAMO, SIN_NINGUNO }) {
			jdbc.update("INSERT INTO cat_ramo (id_cat_ramo, denominacion) VALUES (?, ?)", ramo, "Ramo " + ramo);
			jdbc.update("INSERT INTO cat_pagaduria (id_cat_pagaduria, id_cat_ramo, descripcion, id_cat_delegacion, id_cat_entidad_fed) VALUES (?, ?, ?, ?, ?)",
					String.valueOf(ramo), ramo, "Pagaduria " + ramo, 1, "09");
		}
		jdbc.update("INSERT INTO cat_excepcion_dif (id_cat_excepcion_dif, diferimiento, eliminado, quincena, id_cat_pagaduria, id_cat_ramo) VALUES (?, ?, ?, ?, ?, ?)",
				94001, 7, "0", quincena, String.valueOf(CON_EXCEPCION), CON_EXCEPCION);
		jdbc.update("INSERT INTO cat_diferimiento (id_cat_diferimiento, diferimiento, eliminado, quincena, id_cat_ramo) VALUES (?, ?, ?, ?, ?)",
				94001, 5, "0", quincena, CON_EXCEPCION);
		jdbc.update("INSERT INTO cat_diferimiento (id_cat_diferimiento, diferimiento, eliminado, quincena, id_cat_ramo) VALUES (?, ?, ?, ?, ?)",
				94002, 4, "0", quincena, CON_RAMO);
		// a deferral of the ramo for another quincena does not apply
		jdbc.update("INSERT INTO cat_diferimiento (id_cat_diferimiento, diferimiento, eliminado, quincena, id_cat_ramo) VALUES (?, ?, ?, ?, ?)",
				94003, 9, "0", quincena % 24 + 1, SIN_NINGUNO);
		if (jdbc.queryForInt("SELECT COUNT(*) FROM cat_par_general WHERE tipo_parametro = 'R' AND eliminado = '0'") == 0) {
			jdbc.update("DELETE FROM cat_par_general WHERE id_cat_par_general = 94001");
			jdbc.update("INSERT INTO cat_par_general (id_cat_par_general, descripcion, eliminado, parametro, tipo_parametro) VALUES (?, ?, ?, ?, ?)",
					94001, "Diferimiento general", "0", 2, "R");
		}
		prestamo();
	}

	/** Number of the loan saldoHasta is asked about. */
	private static final double PRESTAMO = 96001;

	/** A row of the table, kept if it is there from an earlier run. */
	private static void row(String table, Object... columnsAndValues) {
		StringBuilder cols = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		Object[] values = new Object[columnsAndValues.length / 2];
		for (int i = 0; i < columnsAndValues.length; i += 2) {
			cols.append(i == 0 ? "" : ",").append(columnsAndValues[i]);
			marks.append(i == 0 ? "?" : ",?");
			values[i / 2] = columnsAndValues[i + 1];
		}
		jdbc.update("INSERT INTO " + table + " (" + cols + ") VALUES (" + marks + ") ON CONFLICT DO NOTHING", values);
	}

	/**
	 * Loan 96001 (type 96001 without a variable rate, non-pensioner ramo 96001): 10000 granted on
	 * 2024-01-10 at 36% a year, IVA type "Q" of 16% from quincenas 1 and 2 of 2024, collected from
	 * quincena 1 of 2024 (no deferral) by one order of 600 a quincena, one payment of 600 in
	 * quincena 2. The interest-block and payment-breakdown settings (parameters 3 and 4) start
	 * later, so the quincena-by-quincena rules apply.
	 */
	private static void prestamo() {
		jdbc.update("DELETE FROM pago_prestamo WHERE id_credito_otorgado = 96001");
		jdbc.update("DELETE FROM orden_descuento WHERE id_credito_otorgado = 96001");
		jdbc.update("DELETE FROM interes_moratorio WHERE id_credito_otorgado = 96001");
		jdbc.update("DELETE FROM credito_otorgado WHERE id_credito_otorgado = 96001");
		jdbc.update("DELETE FROM credito_sol WHERE id_credito_sol = 96001");
		jdbc.update("DELETE FROM saldo WHERE id_saldo = 96001");
		jdbc.update("DELETE FROM cat_tipo_iva WHERE id_cat_tipo_iva IN (96001, 96002)");
		jdbc.update("DELETE FROM cat_par_general WHERE id_cat_par_general IN (96003, 96004)");
		row("cat_banco", "id_cat_banco", 96001, "descripcion_banco", "SALDO BANCO", "eliminado", "0");
		row("cat_entidad_fed", "id_cat_entidad_fed", 96, "nombre", "SALDO ENTIDAD", "eliminado", "0");
		row("cat_delegacion", "id_cat_delegacion", 96001, "id_cat_entidad_fed", "96", "id_cat_banco", 96001, "descripcion", "SALDO DELEGACION",
				"eliminado", "0");
		row("cat_unidad_admin", "id_cat_unidad_admin", 96001, "id_unidad_admin", 96001, "id_cat_delegacion", 96001, "id_cat_entidad_fed", "96",
				"descripcion_unidad_administrativa", "SALDO UNIDAD", "eliminado", "0");
		row("cat_oficina", "id_cat_oficina", 96001, "id_cat_unidad_admin", 96001, "descripcion", "SALDO OFICINA", "eliminado", "0");
		row("cat_ramo", "id_cat_ramo", 96001, "denominacion", "SALDO RAMO");
		row("appuser.cat_pagaduria", "id_cat_pagaduria", "96P", "id_cat_ramo", 96001, "id_cat_delegacion", 96001, "id_cat_entidad_fed", "96");
		row("cat_tipo_prestamo", "id_cat_tipo_prestamo", 96001, "descripcion", "SALDO TIPO", "eliminado", "0");
		row("cat_tipo_od", "id_cat_tipo_od", 96001, "id_tipo_od", 96001, "descripcion", "SALDO ALTA", "eliminado", "0");
		row("derechohabiente", "num_renrivan", 96001, "rfc", "SALD960101", "nombre", "SALDONOMBRE", "primer_apellido", "SALDOAPELLIDO");
		row("cat_par_general", "id_cat_par_general", 96003, "descripcion", "Inicio bloques de interes", "eliminado", "0", "parametro", 3,
				"fecha", java.sql.Date.valueOf("2999-12-31"));
		row("cat_par_general", "id_cat_par_general", 96004, "descripcion", "Inicio desglose de pagos", "eliminado", "0", "parametro", 4,
				"fecha", java.sql.Date.valueOf("2999-12-31"));
		for (int quincena = 1; quincena <= 2; quincena++) {
			row("cat_tipo_iva", "id_cat_tipo_iva", 96000 + quincena, "tipo_iva", "Q", "descripcion", "SALDO IVA", "eliminado", "0",
					"porcentaje_tipo_iva", 0.16, "anio_inicio", 2024, "quincena_inicio", quincena);
		}
		row("credito_sol", "id_credito_sol", 96001, "id_cat_delegacion", 96001, "id_cat_entidad_fed", "96", "id_cat_tipo_prestamo", 96001,
				"id_cat_unidad_admin", 96001, "num_renrivan", 96001);
		row("saldo", "id_saldo", 96001, "capital_real", 10000.0, "interes_real", 0.0);
		row("credito_otorgado", "id_credito_otorgado", 96001, "id_saldo", 96001, "numero_prestamo", PRESTAMO, "id_cat_delegacion", 96001, "id_cat_entidad_fed", "96",
				"id_cat_oficina", 96001, "id_cat_pagaduria", "96P", "id_cat_ramo", 96001, "id_cat_unidad_admin", 96001, "id_credito_sol", 96001,
				"num_renrivan", 96001, "fecha_otorgamiento", java.sql.Date.valueOf("2024-01-10"), "capital_original", 10000.0,
				"interes_original", 3000.0, "iva_original", 480.0, "tasa_interes", 0.36, "tipo_iva", "Q", "descuento", 600.0, "anio_inicial", 2024,
				"quincena_inicial", 1, "anio_final", 2024, "quincena_final", 24, "plazo", 24);
		row("orden_descuento", "id_orden_descuento", 96001, "id_credito_otorgado", 96001, "id_cat_pagaduria", "96P", "id_cat_ramo", 96001,
				"id_cat_tipo_od", 96001, "importe", 600.0, "anio_inicio", 2024, "quincena_ini", 1, "anio_fin", 2024, "quincena_fin", 24,
				"plazo", 24, "estatus", 1);
		row("pago_prestamo", "id_pago_prestamo", 96001, "id_credito_otorgado", 96001, "id_cat_pagaduria", "96P", "id_cat_ramo", 96001,
				"cancelado", "0", "monto", 600.0, "anio_inicio", 2024, "quincena_inicio", 2, "anio_fin", 2024, "quincena_fin", 2,
				"fecha", java.sql.Date.valueOf("2024-01-31"));
	}

	@AfterClass
	public static void stop() {
		SecurityContextHolder.clearContext();
		Main.businessContext().close();
	}

	@Test
	public void thePayrollOfficeExceptionComesBeforeTheRamo() {
		assertEquals(7, servicio.calcularQuincenasDiferimiento(pagaduria(CON_EXCEPCION), new CreditoSol(), false));
	}

	@Test
	public void theRamoDeferralOfTheQuincenaComesBeforeTheGeneralSetting() {
		assertEquals(4, servicio.calcularQuincenasDiferimiento(pagaduria(CON_RAMO), new CreditoSol(), false));
	}

	@Test
	public void withoutEitherTheGeneralSettingApplies() {
		assumeTrue(jdbc.queryForInt("SELECT COUNT(*) FROM cat_par_general WHERE tipo_parametro = 'R' AND eliminado = '0'") == 1);
		int general = jdbc.queryForInt("SELECT parametro FROM cat_par_general WHERE tipo_parametro = 'R' AND eliminado = '0'");
		assertEquals(general, servicio.calcularQuincenasDiferimiento(pagaduria(SIN_NINGUNO), new CreditoSol(), false));
	}

	/**
	 * Granted on the 10th after 2004-09-20, the first quincena charges 5 days of the daily rate
	 * (0.36 / 360 = 0.001): 10000 x 0.001 x 5 = 50 of interest and 50 x 0.16 = 8 of IVA; nothing
	 * is paid, so all of it is owed on top of the untouched capital.
	 */
	@Test
	public void theFirstQuincenaChargesTheDaysLeftAfterTheGrant() {
		Saldo saldo = servicio.saldoHasta(PRESTAMO, 2024, 1, new ClientInfoVO());
		assertEquals(10000.0, saldo.getCapitalReal(), 0.001);
		assertEquals(50.0, saldo.getInteresReal(), 0.001);
		assertEquals(8.0, saldo.getIvaReal(), 0.001);
	}

	/**
	 * A loan of type 13 (additional) that was never cancelled: no cancellation is read, and its
	 * first quincena charges the full quincenal rate, 10000 x 0.015 = 150.
	 */
	@Test
	public void aType13LoanNeverCancelledChargesAFullFirstQuincena() {
		row("cat_tipo_prestamo", "id_cat_tipo_prestamo", 13, "descripcion", "SALDO TIPO 13", "eliminado", "0");
		jdbc.update("UPDATE credito_sol SET id_cat_tipo_prestamo = 13 WHERE id_credito_sol = 96001");
		try {
			assertEquals(150.0, servicio.saldoHasta(PRESTAMO, 2024, 1, new ClientInfoVO()).getInteresReal(), 0.001);
		} finally {
			jdbc.update("UPDATE credito_sol SET id_cat_tipo_prestamo = 96001 WHERE id_credito_sol = 96001");
		}
	}

	/**
	 * The second quincena charges 15 days on capital plus the unpaid interest: (10000 + 50) x
	 * 0.015 = 150.75, IVA 24.12. The payment of 600 settles the IVA owed (8 + 24.12 = 32.12) first,
	 * then the interest (50 + 150.75 = 200.75), and only the rest, 367.13, lowers the capital to
	 * 9632.87.
	 */
	@Test
	public void aPaymentSettlesIvaThenInterestThenCapital() {
		Saldo saldo = servicio.saldoHasta(PRESTAMO, 2024, 2, new ClientInfoVO());
		assertEquals(200.75, saldo.getIntGanadoAcProy(), 0.001);
		assertEquals(32.12, saldo.getIvaGanadoAcProy(), 0.001);
		assertEquals(200.75, saldo.getIntPagadoAcProy(), 0.001);
		assertEquals(32.12, saldo.getIvaPagadoAcProy(), 0.001);
		assertEquals(9632.87, saldo.getCapitalReal(), 0.001);
		assertEquals(0.0, saldo.getInteresReal(), 0.001);
	}

	/**
	 * With the payment breakdown in force from 2020, the balance asked in quincena 2 of 2025, past
	 * the order's last quincena (24 of 2024), is broken down over the quincenas without an order
	 * too: capital 9574.87 is still owed, not the 0 of a loan paid off.
	 */
	@Test
	public void theBreakdownPastTheOrdersEndStillOwesTheCapital() {
		jdbc.update("UPDATE cat_par_general SET fecha = DATE '2020-01-01' WHERE parametro = 4 AND fecha = DATE '2999-12-31'");
		try {
			assertEquals(9574.87, servicio.saldoHasta(PRESTAMO, 2025, 2, new ClientInfoVO()).getCapitalReal(), 0.001);
		} finally {
			jdbc.update("UPDATE cat_par_general SET fecha = DATE '2999-12-31' WHERE parametro = 4 AND fecha = DATE '2020-01-01'");
		}
	}

	private static CatPagaduria pagaduria(int ramo) {
		CatRamo catRamo = new CatRamo();
		catRamo.setIdCatRamo(ramo);
		CatPagaduria pagaduria = new CatPagaduria();
		pagaduria.setId(new CatPagaduriaId(String.valueOf(ramo), ramo));
		pagaduria.setCatRamo(catRamo);
		return pagaduria;
	}
}
