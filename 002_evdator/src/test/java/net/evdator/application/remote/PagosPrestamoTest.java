/*
 * Integration tests that start the application once, sign in a sample user and seed a shared
 * database through a JdbcTemplate. Each test then drives the payment beans, or the DAOs they call,
 * and checks the results against rows read back with SQL. The seeding in start() and
 * prestamoConOrden() uses ON CONFLICT or NOT EXISTS, so reruns against the same database reuse
 * rows instead of failing. All tests share the class-level Main, the JdbcTemplate and loan
 * 918030918. Several tests first delete that loan's extra payments, so their results don't depend
 * on JUnit's method order.
 */
package net.evdator.application.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.example.ClienteEjemplo;
import net.evdator.application.integration.dao.IPagoFopiDAO;
import net.evdator.application.integration.dao.IPagoPrestamoDAO;
import net.evdator.application.integration.entity.CatMotCanPago;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.entity.PagoCancelado;
import net.evdator.application.integration.entity.PagoPrestamo;
import net.evdator.application.integration.entity.PasoFopi;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.service.ActualizarSaldoETLService;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.PagoPrestamoDAOVO;
import net.evdator.application.vo.PagoVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Payments of loan 918030918 (delegation 918, FilasNegocio): the duplicate check, the
 * cancellation of an unknown payment and a cash payment added, the payments listed (by form, by
 * quincena, within dates, the cash desk's), the real balance and the cancellation reasons; the
 * balance update of loan 918090918, its balance up to date and its latest order at the cash desk,
 * and the cash desk's format keys and payment formats stored.
 */
public class PagosPrestamoTest {

	/**
	 * Kept as a double, the type the loan number has in the bean and DAO calls below; it is also
	 * bound as numero_prestamo when start() seeds the loan.
	 */
	private static final double PRESTAMO = 918030918;

	/**
	 * Started once in start() and closed once in stop(), so every test looks its beans up in the
	 * same running application.
	 */
	private static Main main;

	/**
	 * Built on the business context's dataSource bean, so seeded rows and the code under test
	 * share one database.
	 */
	private static JdbcTemplate jdbc;

	@BeforeClass
	public static void start() throws Exception {
		// Main is created first because the sample client is built on it.
		main = new Main();
		ClienteEjemplo ejemplo = new ClienteEjemplo(main);
		// Registers a user and signs it in before any bean is called.
		ejemplo.firmar(ejemplo.registrarUsuario());
		jdbc = new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
		// Catalog rows, then the borrower and the request that loan 918030 refers to; the request
		// carries the current year.
		FilasNegocio.catalogos(jdbc);
		FilasNegocio.derechohabiente(jdbc, 918031, "RAUL", "VEGAB", "NUNEZB", "VENR918031");
		FilasNegocio.solicitud(jdbc, 918030, 918031, Calendar.getInstance().get(Calendar.YEAR), 918030);
		// Balance 918030 with 5000 of real capital; DO NOTHING keeps any value left by an earlier
		// run, which is why the real-balance test reads the row back instead of expecting 5000.
		jdbc.update("INSERT INTO saldo (id_saldo, capital_real) VALUES (918030, 5000) ON CONFLICT DO NOTHING");
		// DO NOTHING leaves an existing loan row as it is, so the loan's terms are set by the
		// separate UPDATE that follows.
		jdbc.update("INSERT INTO credito_otorgado (id_credito_otorgado, id_credito_sol, num_renrivan, id_cat_oficina, id_cat_delegacion, id_cat_entidad_fed,"
				+ " id_cat_unidad_admin, id_cat_pagaduria, id_cat_ramo, numero_prestamo, id_saldo) VALUES (918030, 918030, 918031, ?, ?, ?, ?, ?, ?, ?, 918030)"
				+ " ON CONFLICT DO NOTHING", FilasNegocio.OFICINA, FilasNegocio.DELEGACION, FilasNegocio.ENTIDAD, FilasNegocio.UNIDAD,
				FilasNegocio.PAGADURIA, FilasNegocio.RAMO, PRESTAMO);
		// Runs on every start, so the terms are reset even when the row came from an earlier run:
		// 24 quincenas, from quincena 1 to quincena 24 of 2026.
		jdbc.update("UPDATE credito_otorgado SET capital_original = 5000, interes_original = 600, iva_original = 96, plazo = 24, tasa_interes = 0.01,"
				+ " tasa_iva = 0.16, descuento = 237.33, quincena_inicial = 1, anio_inicial = 2026, quincena_final = 24, anio_final = 2026,"
				+ " fecha_otorgamiento = '2025-12-20', importe_liquido = 5000, tipo_iva = 'N' WHERE id_credito_otorgado = 918030");
		// Cash desk type 918; its description 'CAJA B3' is what the cash desk list is expected to
		// show.
		jdbc.update("INSERT INTO cat_tipo_pag_caja (id_cat_tipo_pag_caja, id_tipo_pag_caja, descripcion, eliminado) VALUES (918, 918, 'CAJA B3', '0') ON CONFLICT DO NOTHING");
		// Payment 918030: 750 over quincenas 3 to 6 of 2026, not cancelled. On conflict only
		// pagaduria and ramo are reset, so the amount and the period stay as first inserted.
		jdbc.update("INSERT INTO pago_prestamo (id_pago_prestamo, id_credito_otorgado, monto, quincena_inicio, quincena_fin, anio_inicio, anio_fin,"
				+ " id_cat_tipo_pag_caja, cancelado, id_cat_pagaduria, id_cat_ramo) VALUES (918030, 918030, 750, 3, 6, 2026, 2026, 918, '0', ?, ?)"
				+ " ON CONFLICT (id_pago_prestamo) DO UPDATE SET id_cat_pagaduria = ?, id_cat_ramo = ?", FilasNegocio.PAGADURIA, FilasNegocio.RAMO, FilasNegocio.PAGADURIA,
				FilasNegocio.RAMO);
	}

	@AfterClass
	public static void stop() {
		// Seeded rows are left in the database; the next run's upserts and deletes cope with them.
		main.close();
	}

	@Test
	public void aDuplicateIsAPaymentOfTheLoanWithTheSameAmountInItsPeriod() throws Exception {
		MovimientoPagosBeanLocal bean = main.lookup("MovimientoPagosBean", MovimientoPagosBeanLocal.class);

		// 750 in quincena 4 falls inside the 3–6 span of payment 918030, so a duplicate is found.
		// 751 differs by one and is not a duplicate, and quincena 7 lies past 6.
		assertTrue(bean.findDuplicate(PRESTAMO, 750, 4, 918, 0));
		assertFalse(bean.findDuplicate(PRESTAMO, 751, 4, 918, 0));
		assertFalse(bean.findDuplicate(PRESTAMO, 750, 7, 918, 0));
	}

	@Test
	public void cancellingAnUnknownCashPaymentCancelsNothing() throws Exception {
		// the bean first brings the loan's balance up to date (ActualizarSaldoETLService), which
		// needs the loan's whole history: the rule is checked on the DAO the bean then calls
		IPagoPrestamoDAO dao = Main.businessContext().getBean("movimientoPagosDAO", IPagoPrestamoDAO.class);

		// No payment 918039 is seeded here, and the DAO answers 9. The next assertion shows that
		// payment 918030 of the same loan stays uncancelled.
		assertEquals(9, dao.cancelarPago(918039, PRESTAMO, 2, 4, 2026, new PagoCancelado()));
		assertEquals("0", jdbc.queryForObject("SELECT cancelado FROM pago_prestamo WHERE id_pago_prestamo = 918030", String.class));
	}

	@Test
	public void aCashPaymentIsAddedToTheLoan() throws Exception {
		// Removes every payment of the loan except 918030, so the lookup below finds exactly the
		// row this call adds.
		jdbc.update("DELETE FROM pago_prestamo WHERE id_credito_otorgado = 918030 AND id_pago_prestamo <> 918030");
		MovimientoPagosBeanLocal bean = main.lookup("MovimientoPagosBean", MovimientoPagosBeanLocal.class);

		// A result of 0 marks success. The row is then found by quincena_inicio 10 and
		// id_forma_pag 1, the values passed here.
		assertEquals(0, bean.incorporarPago(PRESTAMO, "REC918", 500, Integer.parseInt(FilasNegocio.ENTIDAD), FilasNegocio.DELEGACION, FilasNegocio.UNIDAD, 1, 918, 2026, 2026, 10, 10,
				FilasNegocio.RAMO, FilasNegocio.PAGADURIA));
		// queryForObject throws when more than one row matches; the delete above keeps the match
		// to one.
		assertEquals(500.0, jdbc.queryForObject("SELECT monto FROM pago_prestamo WHERE id_credito_otorgado = 918030 AND quincena_inicio = 10 AND id_forma_pag = 1",
				Double.class), 0.0);
	}

	@Test
	public void theBalanceIsBroughtUpToDateAndStored() throws Exception {
		// Loan 918090918 must exist, with its balance row reset, before the update.
		prestamoConOrden();
		MovimientoPagosBeanLocal bean = main.lookup("MovimientoPagosBean", MovimientoPagosBeanLocal.class);

		bean.actualizarSaldo(918090918);

		// the stored balance is the one the balance service computes up to the quincena before the overdue one
		Quincena vencida = Quincena.getQuincenaVencida(false);
		// The expected balance comes from the same service, called after the update, for the
		// quincena before the overdue one within vencida.anio.
		Saldo esperado = Main.businessContext().getBean("actualizarSaldo", ActualizarSaldoETLService.class)
				.saldoHasta(918090918.0, vencida.anio, vencida.numQuincena - 1, new ClientInfoVO());
		Map<String, Object> saldo = jdbc.queryForMap("SELECT capital_real, interes_real FROM saldo WHERE id_saldo = 918090");
		// The balance row was reset to 0 interest, so a positive expected interest keeps the check
		// from passing on an untouched row.
		assertTrue(esperado.getInteresReal() > 0);
		assertEquals(esperado.getCapitalReal(), ((Number) saldo.get("capital_real")).doubleValue(), 0.001);
		assertEquals(esperado.getInteresReal(), ((Number) saldo.get("interes_real")).doubleValue(), 0.001);
	}

	@Test
	public void aCashDeskPaymentIsRecordedInTheQuincenaOfItsDate() throws Exception {
		// Clears payments left by other tests, so only the two added below match the query.
		jdbc.update("DELETE FROM pago_prestamo WHERE id_credito_otorgado = 918030 AND id_pago_prestamo <> 918030");
		MovimientoPagosBeanLocal bean = main.lookup("MovimientoPagosBean", MovimientoPagosBeanLocal.class);

		// 2026-03-10 is quincena 5 and 2026-11-20 quincena 22
		for (String fecha : new String[] { "2026-03-10", "2026-11-20" }) {
			// Both dates are in 2026, hence the anio_inicio filter. With two quincenas a month,
			// March's first half gives 2·2+1 = 5 and November's second half gives 2·10+2 = 22.
			assertEquals(0, bean.incorporarPago(PRESTAMO, "R" + fecha, java.sql.Date.valueOf(fecha), 100, Integer.parseInt(FilasNegocio.ENTIDAD),
					FilasNegocio.DELEGACION, FilasNegocio.UNIDAD, FilasNegocio.OFICINA, 918));
		}
		// The ORDER BY fixes the list order; these date-based payments are expected under form 2.
		assertEquals(java.util.Arrays.asList(5, 22), jdbc.queryForList("SELECT quincena_inicio FROM pago_prestamo WHERE id_credito_otorgado = 918030"
				+ " AND id_forma_pag = 2 AND anio_inicio = 2026 ORDER BY quincena_inicio", Integer.class));
	}

	@Test
	public void aCancelledCashPaymentIsMarkedAndItsCancellationRecorded() throws Exception {
		prestamoConOrden();
		// Reason 10 is the one the cancellation is expected to record.
		jdbc.update("INSERT INTO cat_mot_can_pago (id_cat_mot_can_pago, id_mot_can_pago, descripcion, eliminado) VALUES (10, 10, 'MOTIVO CAJA', '0') ON CONFLICT DO NOTHING");
		// Cancellation rows go first, then the payments, so each run starts from two fresh,
		// uncancelled payments.
		jdbc.update("DELETE FROM pago_cancelado WHERE id_pago_prestamo IN (918091, 918092)");
		jdbc.update("DELETE FROM pago_prestamo WHERE id_pago_prestamo IN (918091, 918092)");
		// two cash payments (form 2) of loan 918090918
		jdbc.update("INSERT INTO pago_prestamo (id_pago_prestamo, id_credito_otorgado, monto, quincena_inicio, quincena_fin, anio_inicio, anio_fin, id_forma_pag,"
				+ " cancelado, id_cat_pagaduria, id_cat_ramo) VALUES (918091, 918090, 300, 5, 5, 2026, 2026, 2, '0', ?, ?), (918092, 918090, 200, 6, 6, 2026, 2026, 2, '0', ?, ?)",
				FilasNegocio.PAGADURIA, FilasNegocio.RAMO, FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
		MovimientoPagosBeanLocal bean = main.lookup("MovimientoPagosBean", MovimientoPagosBeanLocal.class);

		// Cancels 918092 only. The following check shows that 918091 of the same loan keeps '0',
		// so only the named payment is marked.
		assertEquals(0, bean.cancelarPago(918092, 918090918, 2, 6, 2026));
		assertEquals(java.util.Arrays.asList("0", "1"), jdbc.queryForList("SELECT cancelado FROM pago_prestamo WHERE id_pago_prestamo IN (918091, 918092)"
				+ " ORDER BY id_pago_prestamo", String.class));
		// cancelled at the cash desk (reason 10)
		assertEquals(10, jdbc.queryForInt("SELECT id_cat_mot_can_pago FROM pago_cancelado WHERE id_pago_prestamo = 918092"));
		// Cleanup at the end; the deletes before the inserts also cover a run that stopped before
		// this point.
		jdbc.update("DELETE FROM pago_cancelado WHERE id_pago_prestamo = 918092");
		jdbc.update("DELETE FROM pago_prestamo WHERE id_pago_prestamo IN (918091, 918092)");
	}

	@Test
	public void theCashDeskPaymentsOfALoanAreListedWithTheirUserOfficeAndType() throws Exception {
		// Leaves no form-2 payment of the loan, so the single-row query below can't fail on extra
		// rows.
		jdbc.update("DELETE FROM pago_prestamo WHERE id_credito_otorgado = 918030 AND id_pago_prestamo <> 918030");
		MovimientoPagosBeanLocal bean = main.lookup("MovimientoPagosBean", MovimientoPagosBeanLocal.class);
		// a payment of form 2, the one the cash desk's list and its log entry (operation 11) take
		assertEquals(0, bean.incorporarPago(PRESTAMO, "REC918501", 300, Integer.parseInt(FilasNegocio.ENTIDAD), FilasNegocio.DELEGACION, FilasNegocio.UNIDAD, 2, 918,
				2026, 2026, 12, 12, FilasNegocio.RAMO, FilasNegocio.PAGADURIA));
		// queryForInt throws unless exactly one row matches.
		int pago = jdbc.queryForInt("SELECT id_pago_prestamo FROM pago_prestamo WHERE id_credito_otorgado = 918030 AND id_forma_pag = 2");

		List<PagoVO> pagos = bean.consultaPagosIndividualizadosCajaConPagoVO(PRESTAMO);
		assertEquals(1, pagos.size());
		assertEquals(pago, pagos.get(0).getIdPagoPrestamo());
		assertEquals(300.0, pagos.get(0).getMontoPago(), 0.0);
		// The expected operation number is the smallest id_usuario among this payment's log rows
		// with operation 11 on PAGO_PRESTAMO.
		assertEquals(jdbc.queryForInt("SELECT MIN(id_usuario) FROM bitacora WHERE id_tabla_afectada = ? AND id_cat_operacion = 11 AND nombre_tabla = 'PAGO_PRESTAMO'", pago),
				pagos.get(0).getNumOperacion());
		// The expected caja is the office key that start() set on the loan row; the payment call
		// itself passes no office.
		assertEquals(FilasNegocio.OFICINA, pagos.get(0).getCaja());
		assertEquals("CAJA B3", pagos.get(0).getDescripcionTipoPagoCaja());
	}

	@Test
	public void theLoansPaymentsOfAFormAreListedWholeAndByQuincenaWithinDates() throws Exception {
		// Removes this test's own rows from an earlier run before inserting them again.
		jdbc.update("DELETE FROM pago_prestamo WHERE id_pago_prestamo IN (918501, 918502)");
		// one payment of form 1 over quincenas 3 to 6 of 2026 and a cancelled one
		jdbc.update("INSERT INTO pago_prestamo (id_pago_prestamo, id_credito_otorgado, monto, quincena_inicio, quincena_fin, anio_inicio, anio_fin, id_forma_pag,"
				+ " cancelado, id_cat_pagaduria, id_cat_ramo) VALUES (918501, 918030, 800, 3, 6, 2026, 2026, 1, '0', ?, ?), (918502, 918030, 90, 3, 3, 2026, 2026, 1, '1', ?, ?)",
				FilasNegocio.PAGADURIA, FilasNegocio.RAMO, FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
		// Keeps only the two rows above among the loan's form-1 payments, so the counts below are
		// fixed.
		jdbc.update("DELETE FROM pago_prestamo WHERE id_credito_otorgado = 918030 AND id_forma_pag = 1 AND id_pago_prestamo <> 918501 AND id_pago_prestamo <> 918502");
		MovimientoPagosBeanLocal bean = main.lookup("MovimientoPagosBean", MovimientoPagosBeanLocal.class);

		// Only 918501 comes back; 918502 has cancelado '1'.
		List<PagoPrestamo> pagos = bean.consultaPagos(PRESTAMO, 1);
		assertEquals(1, pagos.size());
		assertEquals(800.0, pagos.get(0).getMonto(), 0.0);
		// one entry a quincena: 3, 4, 5 and 6
		List<PagoPrestamoDAOVO> quincenas = bean.consultaPagosIndividualizados(PRESTAMO, 1);
		assertEquals(4, quincenas.size());
		assertEquals(6, quincenas.get(3).getQuincenaIndividual());
		// from 2026-02-16 (quincena 4) on
		quincenas = bean.consultaPagosIndividualizadosPorFecha(PRESTAMO, 1, java.sql.Date.valueOf("2026-02-16"), java.sql.Date.valueOf("2026-12-31"));
		assertEquals(3, quincenas.size());
		assertEquals(4, quincenas.get(0).getQuincenaIndividual());
	}

	@Test
	public void theRealBalanceOfALoanIsItsBalanceRow() throws Exception {
		MovimientoPagosBeanLocal bean = main.lookup("MovimientoPagosBean", MovimientoPagosBeanLocal.class);

		// The row is reached through the loan's id_saldo 918030, set in start().
		Saldo saldo = bean.consultaSaldoReal(PRESTAMO);
		assertEquals(918030, saldo.getIdSaldo().intValue());
		// Compared with the stored value rather than 5000, because the seed insert leaves an older
		// row unchanged.
		assertEquals(jdbc.queryForObject("SELECT capital_real FROM saldo WHERE id_saldo = 918030", Double.class), saldo.getCapitalReal());
	}

	@Test
	public void thePaymentCancellationReasonsAreOffered() throws Exception {
		// The description is unique, and the loop ORs over every reason, so neither order nor
		// other catalog rows affect the result.
		jdbc.update("INSERT INTO cat_mot_can_pago (id_cat_mot_can_pago, id_mot_can_pago, descripcion, eliminado) VALUES (918501, 918501, 'MOTIVO 18A', '0') ON CONFLICT DO NOTHING");
		MovimientoPagosBeanLocal bean = main.lookup("MovimientoPagosBean", MovimientoPagosBeanLocal.class);

		boolean ofrecido = false;
		for (CatMotCanPago motivo : bean.consultaMotivosCancelacion()) {
			ofrecido |= "MOTIVO 18A".equals(motivo.getDescripcion());
		}
		assertTrue(ofrecido);
	}

	@Test
	public void theCashDeskGivesTheUpToDateBalanceAndTheLoansLatestOrder() throws Exception {
		prestamoConOrden();
		PagosCajaBeanLocal bean = main.lookup("PagosCajaBeanBean", PagosCajaBeanLocal.class);
		// The result is a single number and is checked against the expected real capital below.
		double saldo = bean.consultarSaldoActualizado(918090918, new ClientInfoVO(1, "127.0.0.1"));
		// the balance up to the current quincena, as the balance service computes it
		Calendar hoy = Calendar.getInstance();
		// Unlike the stored-balance test, this uses today's year and quincena, not the quincena
		// before the overdue one.
		Saldo esperado = Main.businessContext().getBean("actualizarSaldo", ActualizarSaldoETLService.class).saldoHasta(918090918.0, hoy.get(Calendar.YEAR),
				Quincena.getQuincena(hoy.getTime()), new ClientInfoVO());
		assertEquals(esperado.getCapitalReal(), saldo, 0.001);

		// Looked up by loan id 918090; the only order seeded for it is 918090, for 600.
		OrdenDescuento orden = bean.buscaODMayor(918090);
		assertEquals(918090, orden.getIdOrdenDescuento().intValue());
		assertEquals(600.0, orden.getImporte(), 0.0);
	}

	@Test
	public void theCashDeskFindsTheFormatKeysThatFollowTheCurrentOne() throws Exception {
		jdbc.update("DELETE FROM paso_fopi WHERE llave LIKE '918501%'");
		// '91850100' is the prefix plus "0" plus 0, and '918501012' is the prefix plus "0" plus
		// 12.
		jdbc.update("INSERT INTO paso_fopi (llave, importe) VALUES ('91850100', 100), ('918501012', 120)");
		PagosCajaBeanLocal bean = main.lookup("PagosCajaBeanBean", PagosCajaBeanLocal.class);

		// the keys "918501" + "0" + i for i from 0 to 99 that are stored, at position i
		String[] llaves = bean.obtenIdFopis("918501");
		assertEquals(100, llaves.length);
		assertEquals("91850100", llaves[0]);
		assertEquals("918501012", llaves[12]);
		int halladas = 0;
		// Counting non-null entries shows that the other 98 positions stayed null.
		for (String llave : llaves) {
			halladas += llave == null ? 0 : 1;
		}
		assertEquals(2, halladas);
	}

	/**
	 * Two payment formats of the cash desk are stored as imprimirFormatoFOPI stores them, without the
	 * dates of payment that the treasury fills later (the bean then waits 50 s for the format's URL,
	 * so the DAO's insert is called here).
	 */
	@Test
	public void theCashDeskStoresItsPaymentFormatsWithoutPaymentDates() throws Exception {
		// Removes rows from an earlier run, so the count and the sum below see only this test's
		// two formats.
		jdbc.update("DELETE FROM paso_fopi WHERE llave LIKE 'B28FOPI%'");
		IPagoFopiDAO dao = Main.businessContext().getBean("pagoFopiDAO", IPagoFopiDAO.class);
		// Amounts 100 and 200, summed to 300 below. Only the receipt date is set; pago_sipe and
		// pago_sit are left unset.
		for (int i = 1; i <= 2; i++) {
			PasoFopi formato = new PasoFopi();
			formato.setLlave("B28FOPI" + i);
			formato.setImporte(100.0 * i);
			formato.setFRecibo(java.sql.Date.valueOf("2026-03-10"));
			assertTrue(dao.savePasoFopi(formato));
		}
		assertEquals(2, jdbc.queryForInt("SELECT COUNT(*) FROM paso_fopi WHERE llave LIKE 'B28FOPI%' AND pago_sipe IS NULL AND pago_sit IS NULL"));
		assertEquals(300.0, jdbc.queryForObject("SELECT SUM(importe) FROM paso_fopi WHERE llave LIKE 'B28FOPI%'", Double.class), 0.0);
	}

	/** A format key with no stored row has no URL (asked of the DAO, as the bean waits 50 s first). */
	@Test
	public void aFormatKeyWithNoRowHasNoUrl() throws Exception {
		// The delete guarantees that the key has no row before the lookup.
		jdbc.update("DELETE FROM paso_fopi WHERE llave = 'B28SINFOPI'");
		IPagoFopiDAO dao = Main.businessContext().getBean("pagoFopiDAO", IPagoFopiDAO.class);
		assertNull(dao.consultarURLFormatoFOPI("B28SINFOPI"));
	}

	/** Loan 918090918: 10000 granted on 2026-01-10 at 36% a year, collected by one order of 600 a quincena, with the balance parameters. */
	private static void prestamoConOrden() {
		// A second borrower and its 2026 request, referred to by loan 918090.
		FilasNegocio.derechohabiente(jdbc, 918091, "TERE", "SOLISB", "CRUZB", "SOCT918091");
		FilasNegocio.solicitud(jdbc, 918090, 918091, 2026, 918090);
		// Clears moratory interest stored by earlier runs for this loan.
		jdbc.update("DELETE FROM interes_moratorio WHERE id_credito_otorgado = 918090");
		// The upsert resets the balance to 10000 capital and 0 interest on every call, so each
		// test starts from the same balance.
		jdbc.update("INSERT INTO saldo (id_saldo, capital_real, interes_real) VALUES (918090, 10000, 0) ON CONFLICT (id_saldo) DO UPDATE SET capital_real = 10000, interes_real = 0");
		// On conflict only iva_original is set to 0; the other terms stay as first inserted.
		jdbc.update("INSERT INTO credito_otorgado (id_credito_otorgado, id_credito_sol, num_renrivan, id_cat_oficina, id_cat_delegacion, id_cat_entidad_fed,"
				+ " id_cat_unidad_admin, id_cat_pagaduria, id_cat_ramo, numero_prestamo, id_saldo, capital_original, interes_original, iva_original, tasa_interes, tipo_iva,"
				+ " descuento, plazo, quincena_inicial, anio_inicial, quincena_final, anio_final, fecha_otorgamiento)"
				+ " VALUES (918090, 918090, 918091, ?, ?, ?, ?, ?, ?, 918090918, 918090, 10000, 3000, 0, 0.36, 'Z', 600, 24, 1, 2026, 24, 2026, '2026-01-10')"
				+ " ON CONFLICT (id_credito_otorgado) DO UPDATE SET iva_original = 0", FilasNegocio.OFICINA, FilasNegocio.DELEGACION, FilasNegocio.ENTIDAD, FilasNegocio.UNIDAD,
				FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
		jdbc.update("INSERT INTO cat_tipo_od (id_cat_tipo_od, id_tipo_od, descripcion, eliminado) VALUES (918, 918, 'ALTA B3', '0') ON CONFLICT DO NOTHING");
		// Order 918090: 600 a quincena, quincenas 1 to 24 of 2026, estatus 1. The cash desk test
		// expects this id and amount.
		jdbc.update("INSERT INTO orden_descuento (id_orden_descuento, id_credito_otorgado, id_cat_pagaduria, id_cat_ramo, id_cat_tipo_od, importe, anio_inicio,"
				+ " quincena_ini, anio_fin, quincena_fin, plazo, estatus) VALUES (918090, 918090, ?, ?, 918, 600, 2026, 1, 2026, 24, 24, 1) ON CONFLICT DO NOTHING",
				FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
		// Parameters 3 and 4 are added only when no row with that parametro exists. For example,
		// parametro 3 gets id 918003 and date 2999-12-31.
		for (int parametro = 3; parametro <= 4; parametro++) {
			jdbc.update("INSERT INTO cat_par_general (id_cat_par_general, descripcion, eliminado, parametro, fecha) SELECT ?, 'PARAMETRO B3', '0', ?, '2999-12-31'"
					+ " WHERE NOT EXISTS (SELECT 1 FROM cat_par_general WHERE parametro = ?)", 918000 + parametro, parametro, parametro);
		}
		// unpaid orders charge moratory interest at the first cete's rate
		jdbc.update("INSERT INTO cat_cete (id_cat_cete, eliminado, fecha, porcentaje_aplicar) SELECT 918, '0', '2026-01-01', 0.1"
				+ " WHERE NOT EXISTS (SELECT 1 FROM cat_cete WHERE eliminado = '0')");
	}
}
