package net.evdator.application.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Map;

import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.example.ClienteEjemplo;
import net.evdator.application.integration.dao.IPagoPrestamoDAO;
import net.evdator.application.integration.entity.PagoCancelado;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.service.ActualizarSaldoETLService;
import net.evdator.application.vo.ClientInfoVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Payments of loan 918030918 (delegation 918, FilasNegocio): the duplicate check, the
 * cancellation of an unknown payment and a cash payment added; the balance update of loan
 * 918090918.
 */
public class PagosPrestamoTest {

	private static final double PRESTAMO = 918030918;

	private static Main main;

	private static JdbcTemplate jdbc;

	@BeforeClass
	public static void start() throws Exception {
		main = new Main();
		ClienteEjemplo ejemplo = new ClienteEjemplo(main);
		ejemplo.firmar(ejemplo.registrarUsuario());
		jdbc = new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
		FilasNegocio.catalogos(jdbc);
		FilasNegocio.derechohabiente(jdbc, 918031, "RAUL", "VEGAB", "NUNEZB", "VENR918031");
		FilasNegocio.solicitud(jdbc, 918030, 918031, Calendar.getInstance().get(Calendar.YEAR), 918030);
		jdbc.update("INSERT INTO saldo (id_saldo, capital_real) VALUES (918030, 5000) ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO credito_otorgado (id_credito_otorgado, id_credito_sol, num_renrivan, id_cat_oficina, id_cat_delegacion, id_cat_entidad_fed,"
				+ " id_cat_unidad_admin, id_cat_pagaduria, id_cat_ramo, numero_prestamo, id_saldo) VALUES (918030, 918030, 918031, ?, ?, ?, ?, ?, ?, ?, 918030)"
				+ " ON CONFLICT DO NOTHING", FilasNegocio.OFICINA, FilasNegocio.DELEGACION, FilasNegocio.ENTIDAD, FilasNegocio.UNIDAD,
				FilasNegocio.PAGADURIA, FilasNegocio.RAMO, PRESTAMO);
		jdbc.update("UPDATE credito_otorgado SET capital_original = 5000, interes_original = 600, iva_original = 96, plazo = 24, tasa_interes = 0.01,"
				+ " tasa_iva = 0.16, descuento = 237.33, quincena_inicial = 1, anio_inicial = 2026, quincena_final = 24, anio_final = 2026,"
				+ " fecha_otorgamiento = '2025-12-20', importe_liquido = 5000, tipo_iva = 'N' WHERE id_credito_otorgado = 918030");
		jdbc.update("INSERT INTO cat_tipo_pag_caja (id_cat_tipo_pag_caja, id_tipo_pag_caja, descripcion, eliminado) VALUES (918, 918, 'CAJA B3', '0') ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO pago_prestamo (id_pago_prestamo, id_credito_otorgado, monto, quincena_inicio, quincena_fin, anio_inicio, anio_fin,"
				+ " id_cat_tipo_pag_caja, cancelado, id_cat_pagaduria, id_cat_ramo) VALUES (918030, 918030, 750, 3, 6, 2026, 2026, 918, '0', ?, ?)"
				+ " ON CONFLICT (id_pago_prestamo) DO UPDATE SET id_cat_pagaduria = ?, id_cat_ramo = ?", FilasNegocio.PAGADURIA, FilasNegocio.RAMO, FilasNegocio.PAGADURIA,
				FilasNegocio.RAMO);
	}

	@AfterClass
	public static void stop() {
		main.close();
	}

	@Test
	public void aDuplicateIsAPaymentOfTheLoanWithTheSameAmountInItsPeriod() throws Exception {
		MovimientoPagosBeanLocal bean = main.lookup("MovimientoPagosBean", MovimientoPagosBeanLocal.class);

		assertTrue(bean.findDuplicate(PRESTAMO, 750, 4, 918, 0));
		assertFalse(bean.findDuplicate(PRESTAMO, 751, 4, 918, 0));
		assertFalse(bean.findDuplicate(PRESTAMO, 750, 7, 918, 0));
	}

	@Test
	public void cancellingAnUnknownCashPaymentCancelsNothing() throws Exception {
		// the bean first brings the loan's balance up to date (ActualizarSaldoETLService), which
		// needs the loan's whole history: the rule is checked on the DAO the bean then calls
		IPagoPrestamoDAO dao = Main.businessContext().getBean("movimientoPagosDAO", IPagoPrestamoDAO.class);

		assertEquals(9, dao.cancelarPago(918039, PRESTAMO, 2, 4, 2026, new PagoCancelado()));
		assertEquals("0", jdbc.queryForObject("SELECT cancelado FROM pago_prestamo WHERE id_pago_prestamo = 918030", String.class));
	}

	@Test
	public void aCashPaymentIsAddedToTheLoan() throws Exception {
		jdbc.update("DELETE FROM pago_prestamo WHERE id_credito_otorgado = 918030 AND id_pago_prestamo <> 918030");
		MovimientoPagosBeanLocal bean = main.lookup("MovimientoPagosBean", MovimientoPagosBeanLocal.class);

		assertEquals(0, bean.incorporarPago(PRESTAMO, "REC918", 500, Integer.parseInt(FilasNegocio.ENTIDAD), FilasNegocio.DELEGACION, FilasNegocio.UNIDAD, 1, 918, 2026, 2026, 10, 10,
				FilasNegocio.RAMO, FilasNegocio.PAGADURIA));
		assertEquals(500.0, jdbc.queryForObject("SELECT monto FROM pago_prestamo WHERE id_credito_otorgado = 918030 AND quincena_inicio = 10 AND id_forma_pag = 1",
				Double.class), 0.0);
	}

	@Test
	public void theBalanceIsBroughtUpToDateAndStored() throws Exception {
		// loan 918090918: 10000 granted on 2026-01-10 at 36% a year, collected by one order of 600 a quincena
		FilasNegocio.derechohabiente(jdbc, 918091, "TERE", "SOLISB", "CRUZB", "SOCT918091");
		FilasNegocio.solicitud(jdbc, 918090, 918091, 2026, 918090);
		jdbc.update("DELETE FROM interes_moratorio WHERE id_credito_otorgado = 918090");
		jdbc.update("INSERT INTO saldo (id_saldo, capital_real, interes_real) VALUES (918090, 10000, 0) ON CONFLICT (id_saldo) DO UPDATE SET capital_real = 10000, interes_real = 0");
		jdbc.update("INSERT INTO credito_otorgado (id_credito_otorgado, id_credito_sol, num_renrivan, id_cat_oficina, id_cat_delegacion, id_cat_entidad_fed,"
				+ " id_cat_unidad_admin, id_cat_pagaduria, id_cat_ramo, numero_prestamo, id_saldo, capital_original, interes_original, iva_original, tasa_interes, tipo_iva,"
				+ " descuento, plazo, quincena_inicial, anio_inicial, quincena_final, anio_final, fecha_otorgamiento)"
				+ " VALUES (918090, 918090, 918091, ?, ?, ?, ?, ?, ?, 918090918, 918090, 10000, 3000, 0, 0.36, 'Z', 600, 24, 1, 2026, 24, 2026, '2026-01-10')"
				+ " ON CONFLICT (id_credito_otorgado) DO UPDATE SET iva_original = 0", FilasNegocio.OFICINA, FilasNegocio.DELEGACION, FilasNegocio.ENTIDAD, FilasNegocio.UNIDAD,
				FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
		jdbc.update("INSERT INTO cat_tipo_od (id_cat_tipo_od, id_tipo_od, descripcion, eliminado) VALUES (918, 918, 'ALTA B3', '0') ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO orden_descuento (id_orden_descuento, id_credito_otorgado, id_cat_pagaduria, id_cat_ramo, id_cat_tipo_od, importe, anio_inicio,"
				+ " quincena_ini, anio_fin, quincena_fin, plazo, estatus) VALUES (918090, 918090, ?, ?, 918, 600, 2026, 1, 2026, 24, 24, 1) ON CONFLICT DO NOTHING",
				FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
		for (int parametro = 3; parametro <= 4; parametro++) {
			jdbc.update("INSERT INTO cat_par_general (id_cat_par_general, descripcion, eliminado, parametro, fecha) SELECT ?, 'PARAMETRO B3', '0', ?, '2999-12-31'"
					+ " WHERE NOT EXISTS (SELECT 1 FROM cat_par_general WHERE parametro = ?)", 918000 + parametro, parametro, parametro);
		}
		// unpaid orders charge moratory interest at the first cete's rate
		jdbc.update("INSERT INTO cat_cete (id_cat_cete, eliminado, fecha, porcentaje_aplicar) SELECT 918, '0', '2026-01-01', 0.1"
				+ " WHERE NOT EXISTS (SELECT 1 FROM cat_cete WHERE eliminado = '0')");
		MovimientoPagosBeanLocal bean = main.lookup("MovimientoPagosBean", MovimientoPagosBeanLocal.class);

		bean.actualizarSaldo(918090918);

		// the stored balance is the one the balance service computes up to the quincena before the overdue one
		Quincena vencida = Quincena.getQuincenaVencida(false);
		Saldo esperado = Main.businessContext().getBean("actualizarSaldo", ActualizarSaldoETLService.class)
				.saldoHasta(918090918.0, vencida.anio, vencida.numQuincena - 1, new ClientInfoVO());
		Map<String, Object> saldo = jdbc.queryForMap("SELECT capital_real, interes_real FROM saldo WHERE id_saldo = 918090");
		assertTrue(esperado.getInteresReal() > 0);
		assertEquals(esperado.getCapitalReal(), ((Number) saldo.get("capital_real")).doubleValue(), 0.001);
		assertEquals(esperado.getInteresReal(), ((Number) saldo.get("interes_real")).doubleValue(), 0.001);
	}
}