package net.evdator.application.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.example.ClienteEjemplo;
import net.evdator.application.integration.dao.IPagoPrestamoDAO;
import net.evdator.application.integration.entity.PagoCancelado;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Payments of loan 918030918 (delegation 918, FilasNegocio): the duplicate check and the
 * cancellation of an unknown payment.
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
}
