/*
 * Starts the application once, registers and signs a sample client, and seeds three loans through
 * FilasPrestamoVigente. Each test then fetches a business bean by name through its Local view,
 * calls it, and checks the outcome either from the returned objects or by reading the database
 * through a JdbcTemplate on the same data source. The tests share the static main, jdbc and the
 * seeded loans P1, P2 and P3. Many tests add rows of their own with ids in the 81xxx range and
 * delete them first or in a finally block, so a rerun on the same database does not clash. Helpers
 * at the end build search filters, users and fixture rows.
 */
package net.evdator.application.remote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.example.ClienteEjemplo;
import net.evdator.application.integration.entity.Bitacora;
import net.evdator.application.integration.entity.CatEstatusOd;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.DerechohabienteVO;
import net.evdator.application.vo.Folio;
import net.evdator.application.vo.PrestamoVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The jobs of the business beans A to B, each through its Local view on the rows of
 * FilasPrestamoVigente: loan 81001 of 10000 and loan 81002 of 5000, both granted on 2024-01-10.
 */
public class NegocioAaBTest {

	/** Loans of 10000, 5000 and 2000 (the last one only for the reserve's payments). */
	private static final int P1 = 81001, P2 = 81002, P3 = 81005;

	/**
	 * The running application, built once in start and closed in stop. Every bean lookup goes
	 * through it.
	 */
	private static Main main;

	/**
	 * Built on the business context's "dataSource" bean, so the rows it writes and reads are the
	 * ones the beans see.
	 */
	private static JdbcTemplate jdbc;

	/**
	 * Runs once before any test. Main has to exist before the sample client is made, and the user
	 * it registers is the one passed on to be signed. The business context is read only after
	 * that.
	 */
	@BeforeClass
	public static void start() throws Exception {
		main = new Main();
		ClienteEjemplo ejemplo = new ClienteEjemplo(main);
		ejemplo.firmar(ejemplo.registrarUsuario());
		jdbc = new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
		// The catalog rows go in before the three loans whose rows refer to them. The third loan,
		// of 2000, serves only as the owner of the reserve tests' payments.
		FilasPrestamoVigente.catalogos(jdbc);
		FilasPrestamoVigente.prestamo(jdbc, P1, 10000);
		FilasPrestamoVigente.prestamo(jdbc, P2, 5000);
		FilasPrestamoVigente.prestamo(jdbc, P3, 2000);
	}

	/**
	 * Runs once after every test and releases the application. A test that fails still reaches it.
	 */
	@AfterClass
	public static void stop() {
		main.close();
	}

	/**
	 * Looks a bean up by its registered name and casts it to the Local view asked for. Each test
	 * takes a fresh reference instead of keeping one in a field.
	 */
	private static <T> T bean(String name, Class<T> view) throws Exception {
		return main.lookup(name, view);
	}

	/**
	 * Linear scan for the first row whose column 0 equals tipo. Returns null when no row matches,
	 * and assertArrayEquals then fails on that null. A loan type that appears in several rows
	 * yields only the first of them.
	 */
	private static String[] fila(List<String[]> filas, String tipo) {
		for (String[] fila : filas) {
			if (fila[0].equals(tipo)) {
				return fila;
			}
		}
		return null;
	}

	// ActualizacionValorReservaGarantiaBean

	/**
	 * The portfolio of the second half of March 2030 for loan type 81000: capital 1000 + interest
	 * 20 + moratorium 3 = 1023, short term (the loan's last quincena, of 2024, is past); April's
	 * previous-month balance reads the same rows. Fails if the alias of
	 * the sub-select is not read as declared (CatRPensionado P, read as p).
	 */
	@Test
	public void reservaReadsTheMonthsPortfolio() throws Exception {
		// buscaInformacionPorPrestamo and obtenSaldoFinAnterior take the month first and then the
		// year.
		ActualizacionValorReservaGarantiaLocal reserva = bean("ActualizacionValorReservaGarantiaBean", ActualizacionValorReservaGarantiaLocal.class);
		// Lays down the March 2030 portfolio row of loan 81001 (capital 1000, interest 20,
		// moratorium 3).
		cartera();
		// Expected row: loan type twice, amount 1000 + 20 + 3 = 1023, and term "C" because the
		// loan's order ended in 2024.
		assertArrayEquals(new String[] { "81000", "81000", "1023", "C" }, fila(reserva.buscaInformacionPorPrestamo(3, 2030), "81000"));
		// Asked for April 2030, the previous month is March, so it reads the same portfolio row
		// and gives the same 1023.
		assertArrayEquals(new String[] { "81000", "81000", "1023", "C" }, fila(reserva.obtenSaldoFinAnterior(4, 2030), "81000"));
	}

	/**
	 * A cancelled payment of 300 in October 2030 is a debt of the month (concept 5), a payment of
	 * cash type 41 of 200 a recovery of the reserve (concept 8), both of loan type 81000. Both
	 * queries fail if an alias is not read as declared.
	 */
	@Test
	public void reservaReadsTheMonthsDebtsAndRecoveries() throws Exception {
		ActualizacionValorReservaGarantiaLocal reserva = bean("ActualizacionValorReservaGarantiaBean", ActualizacionValorReservaGarantiaLocal.class);
		// Lays down payments 81011 (cancelled, 300, 2030-10-05) and 81012 (cash type 41, 200,
		// 2030-10-06), both of loan 81005.
		pagos();
		// October 2030 takes in both payment dates. The cancelled 300 comes back as concept 5 and
		// the cash-type-41 200 as concept 8.
		assertArrayEquals(new String[] { "81000", "5", "300", "C" }, fila(reserva.buscaInformacionAdeudo(10, 2030), "81000"));
		assertArrayEquals(new String[] { "81000", "8", "200", "C" }, fila(reserva.obtenResarcimientoReserva(10, 2030), "81000"));
	}

	/**
	 * The month of the payments is compared as TO_CHAR gives it, with two digits: a cancelled
	 * payment of March 2031 is March's debt ("3/2031" never matches "03/2031").
	 */
	@Test
	public void reservaReadsTheDebtsOfAOneDigitMonth() throws Exception {
		pagos();
		// Moves only the cancelled payment to March 2031. Its amount and loan are unchanged, so
		// the row must still read 300 under a one-digit month.
		jdbc.update("UPDATE pago_prestamo SET fecha = '2031-03-05' WHERE id_pago_prestamo = 81011");
		assertArrayEquals(new String[] { "81000", "5", "300", "C" },
				fila(bean("ActualizacionValorReservaGarantiaBean", ActualizacionValorReservaGarantiaLocal.class).buscaInformacionAdeudo(3, 2031), "81000"));
	}

	/** The rows of six fields go to ruta + "SQL.txt", joined by spaces, one a line. */
	@Test
	public void reservaWritesTheRowsToItsFile() throws Exception {
		ActualizacionValorReservaGarantiaLocal reserva = bean("ActualizacionValorReservaGarantiaBean", ActualizacionValorReservaGarantiaLocal.class);
		// The bean writes into this folder, so it must exist first. mkdirs returns false when the
		// folder is already there, and that result is ignored.
		File carpeta = new File("target/b1-reserva");
		carpeta.mkdirs();
		// The path passed in has no extension; the bean appends "SQL.txt", so the output lands in
		// reservaSQL.txt. The amount strings are written exactly as given.
		assertTrue(reserva.generaArchivo(carpeta.getPath() + "/reserva", Arrays.asList(new String[] { "81000", "1", "1023.0", "3", "2030", "L" },
				new String[] { "81000", "6", "0.0", "3", "2030", "C" })));
		// Each six-field row becomes one line, with the fields joined by single spaces and kept in
		// the order they were passed.
		assertEquals(Arrays.asList("81000 1 1023.0 3 2030 L", "81000 6 0.0 3 2030 C"),
				Files.readAllLines(new File(carpeta, "reservaSQL.txt").toPath(), StandardCharsets.UTF_8));
	}

	/**
	 * The month's report goes to the folder of the setting "reserva": the March 2030 portfolio of
	 * loan type 81000 is concept 1, short term.
	 */
	@Test
	public void reservaWritesTheMonthsReport() throws Exception {
		cartera();
		// generaReporte writes under work/reserva with the file name "mi archivoSQL.txt", and the
		// test creates the folder first. The reserva helper and the later reserve tests read the
		// same file.
		File carpeta = new File("work/reserva");
		carpeta.mkdirs();
		bean("ActualizacionValorReservaGarantiaBean", ActualizacionValorReservaGarantiaLocal.class).generaReporte(3, 2030);
		List<String> lineas = Files.readAllLines(new File(carpeta, "mi archivoSQL.txt").toPath(), StandardCharsets.UTF_8);
		// Checks contains rather than equality, because the report holds rows of other loan types
		// and concepts too. The message prints every line when the check fails.
		assertTrue(lineas.toString(), lineas.contains("81000 1 1023.0 3 2030 C"));
	}

	/**
	 * Beside loan 81001's 1023 of March 2030, the overdue portfolio (cartera type 2) of loans 81002
	 * (500) and 81005 (240 + 10): concepts 2, 3 and 6 are their 750. Only the first row of the loan
	 * type was read before, in the set's order (a current row first left them out).
	 */
	@Test
	public void reservaSumsTheOverduePortfolioOfEveryLoan() throws Exception {
		cartera();
		// Adds cartera type 2 to the catalog and an overdue portfolio for March 2030, beside the
		// row laid down by cartera().
		FilasPrestamoVigente.fila(jdbc, "cat_tipo_cartera", "id_cat_tipo_cartera", 2, "descripcion", "VENCIDA", "eliminado", "0");
		jdbc.update("INSERT INTO cartera (id_cartera, fecha, id_cat_tipo_cartera, id_cat_tipo_prestamo) VALUES (81002, '2030-03-20', 2, ?)", FilasPrestamoVigente.CAT);
		// Loan 81002 adds 500 and loan 81005 adds 240 + 10. The overdue total is 750, and concept
		// 1 grows to 1023 + 750 = 1773.
		jdbc.update("INSERT INTO cartera_detalle (id_cartera_detalle, id_cartera, id_credito_otorgado, saldo_capital, int_dev_no_pagado,"
				+ " interes_moratorio) VALUES (81002, 81002, ?, 500, 0, 0), (81005, 81002, ?, 240, 10, 0)", P2, P3);
		File carpeta = new File("work/reserva");
		carpeta.mkdirs();
		bean("ActualizacionValorReservaGarantiaBean", ActualizacionValorReservaGarantiaLocal.class).generaReporte(3, 2030);
		List<String> lineas = Files.readAllLines(new File(carpeta, "mi archivoSQL.txt").toPath(), StandardCharsets.UTF_8);
		// The overdue rows are removed before the assertion, so a failed check still leaves the
		// portfolio as other tests expect it. If generaReporte throws, the rows stay.
		jdbc.update("DELETE FROM cartera_detalle WHERE id_cartera = 81002");
		jdbc.update("DELETE FROM cartera WHERE id_cartera = 81002");
		// Concept 6 equals concept 3 here (3 - 4 + 5 = 750 - 0 + 0), because February has no
		// overdue portfolio and March has no cancelled payments.
		assertTrue(lineas.toString(), lineas.containsAll(Arrays.asList("81000 1 1773.0 3 2030 C", "81000 2 750.0 3 2030 C", "81000 3 750.0 3 2030 C",
				"81000 6 750.0 3 2030 C")));
	}

	/**
	 * The overdue portfolio of February 2030, loans 81002 (500) and 81005 (240 + 10), is one concept
	 * 4 row of 750, and concept 6 (3 - 4 + 5) is -750. Each loan gave a row of its own before, and
	 * concepts 6 and 7 took the last one's amount.
	 */
	@Test
	public void reservaSumsThePreviousMonthsOverduePortfolio() throws Exception {
		cartera();
		FilasPrestamoVigente.fila(jdbc, "cat_tipo_cartera", "id_cat_tipo_cartera", 2, "descripcion", "VENCIDA", "eliminado", "0");
		// The overdue portfolio is dated February 2030, the month before the report's March, so it
		// feeds the previous-month concept 4 and not concept 3.
		jdbc.update("INSERT INTO cartera (id_cartera, fecha, id_cat_tipo_cartera, id_cat_tipo_prestamo) VALUES (81003, '2030-02-20', 2, ?)", FilasPrestamoVigente.CAT);
		jdbc.update("INSERT INTO cartera_detalle (id_cartera_detalle, id_cartera, id_credito_otorgado, saldo_capital, int_dev_no_pagado,"
				+ " interes_moratorio) VALUES (81003, 81003, ?, 500, 0, 0), (81006, 81003, ?, 240, 10, 0)", P2, P3);
		File carpeta = new File("work/reserva");
		carpeta.mkdirs();
		bean("ActualizacionValorReservaGarantiaBean", ActualizacionValorReservaGarantiaLocal.class).generaReporte(3, 2030);
		List<String> lineas = new ArrayList<String>();
		// Keeps only the concept 4 and 6 lines of loan type 81000. Other concepts and types in the
		// file do not affect the comparison, and file order is kept.
		for (String linea : Files.readAllLines(new File(carpeta, "mi archivoSQL.txt").toPath(), StandardCharsets.UTF_8)) {
			if (linea.startsWith("81000 4 ") || linea.startsWith("81000 6 ")) {
				lineas.add(linea);
			}
		}
		jdbc.update("DELETE FROM cartera_detalle WHERE id_cartera = 81003");
		jdbc.update("DELETE FROM cartera WHERE id_cartera = 81003");
		// With no overdue portfolio and no cancelled payments in March, concept 6 = 0 - 750 + 0 =
		// -750.
		assertEquals(Arrays.asList("81000 4 750.0 3 2030 C", "81000 6 -750.0 3 2030 C"), lineas);
	}

	/**
	 * Cancelled payments of 50.25 (loan 81002) and 60.5 (loan 81005) in June 2033, both short term:
	 * one concept 5 row of 110.75, and concept 6 (3 - 4 + 5) is 110.75. Each payment gave a row of
	 * its own, read with Integer.parseInt (an amount with cents stopped the report), and concept 6
	 * took the last one's.
	 */
	@Test
	public void reservaSumsTheMonthsCancelledPayments() throws Exception {
		// Both payments are cancelled ('1') and dated June 2033. Their quincenas lie in 2024, so
		// each counts as short term.
		jdbc.update("INSERT INTO pago_prestamo (id_pago_prestamo, id_credito_otorgado, cancelado, monto, fecha, anio_inicio, quincena_inicio, anio_fin,"
				+ " quincena_fin) VALUES (81020, ?, '1', 50.25, '2033-06-05', 2024, 24, 2024, 24), (81021, ?, '1', 60.5, '2033-06-05', 2024, 24, 2024, 24)", P2, P3);
		try {
			// 50.25 + 60.5 = 110.75 for concept 5, and concept 6 = 0 - 0 + 110.75. No concept 1
			// line appears because June 2033 has no portfolio. The list is sorted by the reserva
			// helper.
			assertEquals(Arrays.asList("81000 5 110.75 6 2033 C", "81000 6 110.75 6 2033 C", "81000 7 0.0 6 2033 C"), reserva(6, 2033));
		} finally {
			// The payments are removed even when the assertion fails, so the June 2033 report of
			// the next test starts empty.
			jdbc.update("DELETE FROM pago_prestamo WHERE id_pago_prestamo IN (81020, 81021)");
		}
	}

	/**
	 * Payments of cash type 41 of 5.25 (loan 81002) and 6.5 (loan 81005) in June 2033 recover the
	 * reserve: one concept 8 row of 11.75. Each gave a row of its own, read with Integer.parseInt.
	 */
	@Test
	public void reservaSumsTheMonthsRecoveries() throws Exception {
		// The catalog row with id 41 is the cash type the recovery query selects. Its type number
		// is kept apart from the id.
		FilasPrestamoVigente.fila(jdbc, "cat_tipo_pag_caja", "id_cat_tipo_pag_caja", 41, "id_tipo_pag_caja", 81041, "descripcion", "B1 CAJA 41", "eliminado", "0");
		// Neither payment is cancelled ('0'), so they count only as recoveries: 5.25 + 6.5 = 11.75
		// as a single concept 8 row.
		jdbc.update("INSERT INTO pago_prestamo (id_pago_prestamo, id_credito_otorgado, cancelado, monto, fecha, id_cat_tipo_pag_caja, anio_inicio,"
				+ " quincena_inicio, anio_fin, quincena_fin) VALUES (81022, ?, '0', 5.25, '2033-06-06', 41, 2024, 24, 2024, 24),"
				+ " (81023, ?, '0', 6.5, '2033-06-06', 41, 2024, 24, 2024, 24)", P2, P3);
		try {
			// The whole list is this one line. A month that has only recoveries writes no concept
			// 5, 6 or 7 line.
			assertEquals(Arrays.asList("81000 8 11.75 6 2033 C"), reserva(6, 2033));
		} finally {
			jdbc.update("DELETE FROM pago_prestamo WHERE id_pago_prestamo IN (81022, 81023)");
		}
	}

	/**
	 * In June 2033 the portfolio (505), cancelled payment (50.25) and recovery (5.25) of loan 81020,
	 * whose last quincena (24 of 2035) lies 30 months ahead, are long term; those of loan 81002
	 * (303, 70.5, 6.5), ended in 2024, short term. The months left counted the years backwards.
	 */
	@Test
	public void reservaSplitsTheTermsByTheMonthsLeft() throws Exception {
		FilasPrestamoVigente.fila(jdbc, "cat_tipo_pag_caja", "id_cat_tipo_pag_caja", 41, "id_tipo_pag_caja", 81041, "descripcion", "B1 CAJA 41", "eliminado", "0");
		// Seeds loan 81020, then pushes its order's last year to 2035 so it ends well after June
		// 2033, while loan 81002's order still ends in 2024.
		FilasPrestamoVigente.prestamo(jdbc, 81020, 1000);
		jdbc.update("UPDATE orden_descuento SET anio_fin = 2035 WHERE id_orden_descuento = 81020");
		// One portfolio of June 2033 holds both loans: 500 + 5 = 505 for loan 81020 and 300 + 3 =
		// 303 for loan 81002.
		jdbc.update("INSERT INTO cartera (id_cartera, fecha, id_cat_tipo_cartera, id_cat_tipo_prestamo) VALUES (81020, '2033-06-20', ?, ?)", FilasPrestamoVigente.CAT,
				FilasPrestamoVigente.CAT);
		jdbc.update("INSERT INTO cartera_detalle (id_cartera_detalle, id_cartera, id_credito_otorgado, saldo_capital, int_dev_no_pagado,"
				+ " interes_moratorio) VALUES (81020, 81020, 81020, 500, 5, 0), (81021, 81020, ?, 300, 3, 0)", P2);
		// Per loan, one cancelled payment (no cash type) and one cash-type-41 recovery: 50.25 and
		// 5.25 for loan 81020, 70.5 and 6.5 for loan 81002.
		jdbc.update("INSERT INTO pago_prestamo (id_pago_prestamo, id_credito_otorgado, cancelado, monto, fecha, id_cat_tipo_pag_caja, anio_inicio,"
				+ " quincena_inicio, anio_fin, quincena_fin) VALUES (81024, 81020, '1', 50.25, '2033-06-05', NULL, 2024, 24, 2024, 24),"
				+ " (81025, ?, '1', 70.5, '2033-06-05', NULL, 2024, 24, 2024, 24), (81026, 81020, '0', 5.25, '2033-06-06', 41, 2024, 24, 2024, 24),"
				+ " (81027, ?, '0', 6.5, '2033-06-06', 41, 2024, 24, 2024, 24)", P2, P2);
		try {
			// Sorted as strings, so at equal concepts the line with the smaller amount text comes
			// first, for example "303.0 ... C" before "505.0 ... L". Each concept appears once per
			// term: 505, 50.25 and 5.25 under "L", and 303, 70.5 and 6.5 under "C".
			assertEquals(Arrays.asList("81000 1 303.0 6 2033 C", "81000 1 505.0 6 2033 L", "81000 5 50.25 6 2033 L", "81000 5 70.5 6 2033 C",
					"81000 6 50.25 6 2033 L", "81000 6 70.5 6 2033 C", "81000 7 0.0 6 2033 C", "81000 7 0.0 6 2033 L", "81000 8 5.25 6 2033 L",
					"81000 8 6.5 6 2033 C"), reserva(6, 2033));
		} finally {
			// Cleanup runs in finally, with children first: payments, then portfolio detail, then
			// the portfolio itself.
			jdbc.update("DELETE FROM pago_prestamo WHERE id_pago_prestamo BETWEEN 81024 AND 81027");
			jdbc.update("DELETE FROM cartera_detalle WHERE id_cartera = 81020");
			jdbc.update("DELETE FROM cartera WHERE id_cartera = 81020");
		}
	}

	/** The lines of loan type 81000 in the reserve report of the month, in order. */
	private static List<String> reserva(int mes, int anio) throws Exception {
		// Folder and file are the same ones reservaWritesTheMonthsReport reads. The helper runs
		// the report of the month and year given and reads the whole file back.
		File carpeta = new File("work/reserva");
		carpeta.mkdirs();
		bean("ActualizacionValorReservaGarantiaBean", ActualizacionValorReservaGarantiaLocal.class).generaReporte(mes, anio);
		List<String> lineas = new ArrayList<String>();
		for (String linea : Files.readAllLines(new File(carpeta, "mi archivoSQL.txt").toPath(), StandardCharsets.UTF_8)) {
			// The trailing space keeps out any loan type that merely begins with 81000.
			if (linea.startsWith("81000 ")) {
				lineas.add(linea);
			}
		}
		// Sorted so the assertions do not depend on the order in which the bean writes its
		// concepts and terms.
		java.util.Collections.sort(lineas);
		return lineas;
	}

	// ActualizarSaldoBean

	/**
	 * Up to the first quincena of 2024 loan 81001 owes its 10000 of capital, 5 days of interest
	 * (10000 x 0.001 x 5 = 50) and its IVA (8): 10058. The bean answered 0 before.
	 */
	@Test
	public void actualizarSaldoGivesTheBalanceUpToTheDate() throws Exception {
		// actualizarSaldo takes the loan number as a Double and a java.sql.Date as the cut-off.
		ActualizarSaldoBeanLocal saldo = bean("ActualizarSaldoBean", ActualizarSaldoBeanLocal.class);
		// 2024-01-12 lies in the first quincena. Interest runs 5 days from the granting on the
		// 10th, and the 8 of IVA is 16% of the 50 of interest.
		assertEquals(10058.0, saldo.actualizarSaldo(Double.valueOf(P1), java.sql.Date.valueOf("2024-01-12")), 0.001);
	}

	/** Loan 81001 has no payment, loan 81002 one of 50000: only the second is paid off. */
	@Test
	public void aLoanIsPaidOffWhenNothingIsOwed() throws Exception {
		ActualizarSaldoBeanLocal saldo = bean("ActualizarSaldoBean", ActualizarSaldoBeanLocal.class);
		// Removes any earlier payment 81010 so the insert cannot clash on a rerun.
		jdbc.update("DELETE FROM pago_prestamo WHERE id_pago_prestamo = 81010");
		// Loan 81002 gets a payment of 50000 in quincena 2 of 2024, far above its 5000 of capital
		// plus interest. Loan 81001 keeps no payment.
		jdbc.update("INSERT INTO pago_prestamo (id_pago_prestamo, id_credito_otorgado, id_cat_pagaduria, id_cat_ramo, cancelado, monto, anio_inicio,"
				+ " quincena_inicio, anio_fin, quincena_fin, fecha) VALUES (81010, ?, ?, ?, '0', 50000, 2024, 2, 2024, 2, '2024-01-31')", P2,
				FilasPrestamoVigente.PAGADURIA, FilasPrestamoVigente.CAT);
		assertFalse(saldo.validarCreditoSaldado(Double.valueOf(P1)));
		assertTrue(saldo.validarCreditoSaldado(Double.valueOf(P2)));
	}

	// ActualizarSaldoETLBean

	@Test
	public void saldoHastaWorksTheBalanceOfAQuincena() throws Exception {
		// saldoHasta(loan, year, quincena) returns the parts of the same 10058 that
		// actualizarSaldo gives up to quincena 1 of 2024: capital 10000, interest 10000 x 0.001 x
		// 5 = 50, and IVA 8.
		Saldo saldo = bean("ActualizarSaldoETLBean", ActualizarSaldoETLBeanLocal.class).saldoHasta(Double.valueOf(P1), 2024, 1);
		assertEquals(10000.0, saldo.getCapitalReal(), 0.001);
		assertEquals(50.0, saldo.getInteresReal(), 0.001);
		assertEquals(8.0, saldo.getIvaReal(), 0.001);
	}

	/**
	 * The stored balance of loan 81006 (no payment) keeps its capital and carries the interest
	 * and IVA owed, as of the quincena before the overdue one.
	 */
	@Test
	public void actualizarSaldosStoresTheLoansBalance() throws Exception {
		// The loan has no payment, so its whole capital stays owed.
		FilasPrestamoVigente.prestamo(jdbc, 81006, 6000);
		// actualizarSaldos takes the loan number as a double. The saldo row it writes is read back
		// by an id equal to the loan number.
		bean("ActualizarSaldoETLBean", ActualizarSaldoETLBeanLocal.class).actualizarSaldos(81006.0);
		assertEquals(6000.0, jdbc.queryForObject("SELECT capital_real FROM saldo WHERE id_saldo = 81006", Double.class), 0.001);
		// Only the sign of the interest and IVA is checked, not their amounts.
		assertTrue(jdbc.queryForObject("SELECT interes_real FROM saldo WHERE id_saldo = 81006", Double.class) > 0);
		assertTrue(jdbc.queryForObject("SELECT iva_real FROM saldo WHERE id_saldo = 81006", Double.class) > 0);
	}

	/**
	 * The statement of loan 81729 of 10000, paid 600 in quincenas 2 and 3 of 2024: after the first
	 * 9632.87 (see saldoHasta), the second pays 144.49 of interest and 23.12 of IVA, leaving
	 * 9200.48 of capital; the export shows it with the loan's number and the payments. The bean
	 * answered null before: the reporting service had no "EstadoCuenta" report.
	 */
	@Test
	public void estadoDeCuentaPrintsTheLoanAndItsBalance() throws Exception {
		FilasPrestamoVigente.prestamo(jdbc, 81729, 10000);
		// Payment ids are 81529 + 100 x quincena: 81729 for quincena 2 and 81829 for quincena 3.
		// Each is 600 and dated 2024-01-31, so their ids never clash with the loan rows.
		for (int quincena = 2; quincena <= 3; quincena++) {
			FilasPrestamoVigente.fila(jdbc, "pago_prestamo", "id_pago_prestamo", 81529 + 100 * quincena, "id_credito_otorgado", 81729, "id_cat_pagaduria",
					FilasPrestamoVigente.PAGADURIA, "id_cat_ramo", FilasPrestamoVigente.CAT, "cancelado", "0", "monto", 600.0, "anio_inicio", 2024, "quincena_inicio", quincena,
					"anio_fin", 2024, "quincena_fin", quincena, "fecha", java.sql.Date.valueOf("2024-01-31"));
		}
		// estadoDeCuenta returns a report descriptor. Its name carries a .pdf extension, and the
		// test reads the .html file exported beside it.
		net.evdator.application.vo.ReporteVO reporte = bean("ActualizarSaldoETLBean", ActualizarSaldoETLBeanLocal.class).estadoDeCuenta(81729.0);
		assertNotNull(reporte);
		// The export sits under FilasCreditos.exportPath() with the report's name, with .pdf
		// replaced by .html.
		String html = new String(Files.readAllBytes(new File(FilasCreditos.exportPath() + reporte.getNombre().replace(".pdf", ".html")).toPath()),
				StandardCharsets.UTF_8);
		// 9632.87 - (600 - 144.49 - 23.12) = 9200.48. The date shows as dd/MM/yyyy, which is why
		// "31/01/2024" is expected.
		assertTrue(html, html.contains("81729") && html.contains("9200.48") && html.contains("31/01/2024"));
	}

	/**
	 * Loans 81520 (6000) and 81521 (3000) pay nothing: each overdue quincena stores a cete-type
	 * ("D") moratory interest on what is owed, so the first loan's are twice the second's. Each
	 * stored 0 before (the amount owed was set in the other branch only).
	 */
	@Test
	public void actualizarSaldosStoresTheMoratoryInterestOwed() throws Exception {
		ActualizarSaldoETLBeanLocal saldos = bean("ActualizarSaldoETLBean", ActualizarSaldoETLBeanLocal.class);
		double[] montos = new double[2];
		for (int i = 0; i < 2; i++) {
			// 6000 / (i + 1) gives loan 81520 of 6000 and loan 81521 of 3000. Each loan is seeded
			// and updated in turn, and its type-D moratory amounts are summed right after.
			FilasPrestamoVigente.prestamo(jdbc, 81520 + i, 6000 / (i + 1));
			saldos.actualizarSaldos(81520.0 + i);
			montos[i] = jdbc.queryForObject("SELECT SUM(monto) FROM interes_moratorio WHERE id_credito_otorgado = ? AND interes_moratorio = 'D'",
					Double.class, 81520 + i);
		}
		// Without this check, two sums of 0 would also satisfy 0 = 2 x 0.
		assertTrue(montos[1] > 0);
		// Moratory interest is proportional to what is owed, so halving the capital halves it. The
		// tolerance of 0.01 covers rounding.
		assertEquals(2 * montos[1], montos[0], 0.01);
	}

	/**
	 * Loan 81515 of pagaduría B1P16 (ramo 81500) has an exception of its pagaduría for this
	 * quincena and four consecutive payroll quincenas (5 to 8 of 2031): there is enough payroll
	 * to project, with the exception's deferral, from the latest payroll detail. Asked for
	 * quincena YYYYQQ, the exception would be missed and the general setting applied instead.
	 */
	@Test
	public void aLoanWithConsecutivePayrollsCanBeProjected() throws Exception {
		// Seeds loan 81515, its pagaduría exception and four payrolls, and returns the exception's
		// deferral.
		int diferimiento = proyectable();
		// The loan entity comes from BuscarPrestamoContinuaBean, so the projection reads it as
		// stored, including the pagaduría and ramo set by proyectable.
		CreditoOtorgado credito = bean("BuscarPrestamoContinuaBean", BuscarPrestamoContinuaBeanLocal.class).consultaDatosPrestamo(81515.0);
		net.evdator.application.vo.ProyeccionVO proyeccion = bean("ActualizarSaldoETLBean", ActualizarSaldoETLBeanLocal.class)
				.haySuficienteInformacionNominaDetalleParaProyeccionFutura(credito);
		assertTrue(proyeccion.getProyeccion());
		assertEquals(diferimiento, proyeccion.getDiferimiento());
		// 81518 is the payroll detail of 2031-04-15 to 2031-04-30, the latest of the four.
		assertEquals(Integer.valueOf(81518), proyeccion.getNominaDetalle().getIdNominaDetalle());
	}

	/**
	 * The future projection of loan 81515, whose order runs to 2099: one discount of the order's
	 * 93.75 for each quincena of the deferral.
	 */
	@Test
	public void theFutureProjectionDiscountsTheOrderEachDeferredQuincena() throws Exception {
		int diferimiento = proyectable();
		// An order running to 2099 outlasts any deferral, so every deferred quincena still has an
		// order to discount.
		jdbc.update("UPDATE orden_descuento SET anio_fin = 2099, quincena_fin = 24 WHERE id_orden_descuento = 81515");
		// the projected balance the loan's balance updates keep
		jdbc.update("UPDATE saldo SET cap_antes_pag_proy = 1500, int_ganado_ac_proy = 0, iva_ganado_ac_proy = 0, int_pagado_ac_proy = 0,"
				+ " iva_pagado_ac_proy = 0 WHERE id_saldo = 81515");
		CreditoOtorgado credito = bean("BuscarPrestamoContinuaBean", BuscarPrestamoContinuaBeanLocal.class).consultaDatosPrestamo(81515.0);
		List<Double> montos = new ArrayList<Double>();
		for (net.evdator.application.integration.entity.ProyeccionRegul regul : bean("ActualizarSaldoETLBean", ActualizarSaldoETLBeanLocal.class)
				.proyeccionFutura(credito).getProyeccionRegulaList()) {
			montos.add(regul.getMonto());
		}
		// One 93.75 per quincena of the deferral, so the list's length also checks the exception's
		// deferral.
		assertEquals(java.util.Collections.nCopies(diferimiento, 93.75), montos);
	}

	/**
	 * The balance of loan 81515 projected from its latest payroll (quincena 8 of 2031) to
	 * quincena 9: 1500 earns 15 days at 36% (22.50) and its IVA of 16% (3.60); the payroll's
	 * discount of 90 pays both and 63.90 of capital, leaving 1436.10.
	 */
	@Test
	public void theBalanceIsProjectedFromTheLatestPayroll() throws Exception {
		proyectable();
		// Sets IVA at 16% only on this loan. The projected balance is set to 1500 with nothing
		// earned or paid, so the first projected quincena starts from round numbers.
		jdbc.update("UPDATE credito_otorgado SET tasa_iva = 0.16 WHERE id_credito_otorgado = 81515");
		jdbc.update("UPDATE saldo SET cap_antes_pag_proy = 1500, int_ganado_ac_proy = 0, iva_ganado_ac_proy = 0, int_pagado_ac_proy = 0,"
				+ " iva_pagado_ac_proy = 0 WHERE id_saldo = 81515");
		CreditoOtorgado credito = bean("BuscarPrestamoContinuaBean", BuscarPrestamoContinuaBeanLocal.class).consultaDatosPrestamo(81515.0);
		// Called with quincena 10 of 2031. The projection starts from the payroll of quincena 8
		// that proyectable laid down.
		Saldo saldo = bean("ActualizarSaldoETLBean", ActualizarSaldoETLBeanLocal.class).estadoDeCuentaProyectadoHaciaAtras(credito, 10, 2031);
		// 1500 x 0.36 x 15 / 360 = 22.50 of interest, and 22.50 x 0.16 = 3.60 of IVA.
		assertEquals(22.5, saldo.getIntGanadoAcProy(), 0.001);
		assertEquals(3.6, saldo.getIvaGanadoAcProy(), 0.001);
		// The payroll's 90 - 22.50 - 3.60 = 63.90 goes to capital: 1500 - 63.90 = 1436.10. The
		// capital before payment and the projected capital come out the same.
		assertEquals(1436.1, saldo.getCapAntesPagProy(), 0.001);
		assertEquals(1436.1, saldo.getCapitalProyectado(), 0.001);
	}

	/**
	 * The schedule of a loan of 10000 at 36% and IVA of 16% granted on the 10th: two deferred
	 * quincenas without payment earn 50 (5 days) and 150.75 of interest, 32.12 of IVA; then a
	 * quincena with a discount of 600 earns 153.01 and 24.48, pays them and 189.64 of capital.
	 */
	@Test
	public void theScheduleOfALoanIsSimulatedFromItsDeferral() throws Exception {
		FilasPrestamoVigente.prestamo(jdbc, 81518, 10000);
		jdbc.update("UPDATE credito_otorgado SET tasa_iva = 0.16 WHERE id_credito_otorgado = 81518");
		CreditoOtorgado credito = bean("BuscarPrestamoContinuaBean", BuscarPrestamoContinuaBeanLocal.class).consultaDatosPrestamo(81518.0);
		ActualizarSaldoETLBeanLocal saldos = bean("ActualizarSaldoETLBean", ActualizarSaldoETLBeanLocal.class);
		// Simulates 2 deferred quincenas with an empty map and two zero amounts. The result
		// carries the balance in its public field saldo.
		net.evdator.application.vo.ActualizarSaldoVO diferido = saldos.actualizacionSaldoSimulacionDiferimiento(credito, 2,
				new java.util.HashMap<Integer, Double>(), 0.0, 0.0);
		assertEquals(200.75, diferido.saldo.getIntGanadoAcProy(), 0.001);
		assertEquals(32.12, diferido.saldo.getIvaGanadoAcProy(), 0.001);
		// Unpaid interest and IVA are added to the capital: 10000 + 200.75 + 32.12 = 10232.87.
		assertEquals(10232.87, diferido.saldo.getCapitalReal(), 0.001);
		// The amount to pay is set straight on the value object, then one more quincena is
		// simulated from the deferred state.
		diferido.montoPago = 600;
		List<Double> resultado = saldos.actualizacionSaldoSimulacion(diferido, 1);
		// Index 0 is the capital: 10232.87 + 153.01125 + 24.4818 - 600 = 9810.36305. Index 1 is
		// accumulated interest, 200.75 + 153.01125. Index 2 is accumulated IVA, 32.12 + 24.4818.
		assertEquals(9810.36305, resultado.get(0), 0.001);
		assertEquals(353.76125, resultado.get(1), 0.001);
		assertEquals(56.6018, resultado.get(2), 0.001);
	}

	/**
	 * The ideal balance of a loan of 10000 at 36% and IVA of 16% over its term of two quincenas
	 * with its discount of 625 paid on time: 150 + 143.24 of interest, 24 + 22.92 of IVA, and
	 * 9090.15 of capital left; 1250 paid.
	 */
	@Test
	public void theIdealBalanceOfALoanPaidOnTime() throws Exception {
		FilasPrestamoVigente.prestamo(jdbc, 81519, 10000);
		// Limits the term to two quincenas so the ideal schedule holds only two payments of the
		// order's 625.
		jdbc.update("UPDATE credito_otorgado SET tasa_iva = 0.16, plazo = 2 WHERE id_credito_otorgado = 81519");
		CreditoOtorgado credito = bean("BuscarPrestamoContinuaBean", BuscarPrestamoContinuaBeanLocal.class).consultaDatosPrestamo(81519.0);
		net.evdator.application.vo.SaldoIdealVO ideal = bean("ActualizarSaldoETLBean", ActualizarSaldoETLBeanLocal.class)
				.actualizacionSaldoSimulacionSaldoIdeal(credito);
		// Quincena 1 earns 10000 x 0.015 = 150 and 24 of IVA and pays 451 of capital, leaving
		// 9549. Quincena 2 earns 9549 x 0.015 = 143.235 and 22.9176 of IVA.
		assertEquals(293.235, ideal.getInteresAcumuladoIdeal(), 0.001);
		assertEquals(46.9176, ideal.getInteresIVAAcumuladoIdeal(), 0.001);
		// 9549 - (625 - 143.235 - 22.9176) = 9090.1526. The amount paid is 2 x 625 = 1250.
		assertEquals(9090.1526, ideal.getCapitalAcumuladoIdeal(), 0.001);
		assertEquals(1250.0, ideal.getImportePagadoIdeal(), 0.001);
	}

	/**
	 * Loan 81515 of pagaduría B1P16 with the exception and the payrolls above; the exception's
	 * deferral, returned.
	 */
	private static int proyectable() {
		// Ramo 81500 and pagaduría B1P16 belong to this fixture alone, so the exception and
		// payrolls cannot match another test's loans.
		int prestamo = 81515;
		FilasPrestamoVigente.fila(jdbc, "cat_ramo", "id_cat_ramo", 81500, "denominacion", "B1 RAMO 81500");
		FilasPrestamoVigente.fila(jdbc, "cat_pagaduria", "id_cat_pagaduria", "B1P16", "id_cat_ramo", 81500, "id_cat_delegacion", FilasPrestamoVigente.CAT,
				"id_cat_entidad_fed", FilasPrestamoVigente.ENTIDAD, "descripcion", "B1 PAGADURIA 16");
		FilasPrestamoVigente.prestamo(jdbc, prestamo, 1500);
		// Both the credit and its order are moved to the new pagaduría and ramo. Both rows use ids
		// equal to the loan number.
		jdbc.update("UPDATE credito_otorgado SET id_cat_pagaduria = 'B1P16', id_cat_ramo = 81500 WHERE id_credito_otorgado = ?", prestamo);
		jdbc.update("UPDATE orden_descuento SET id_cat_pagaduria = 'B1P16', id_cat_ramo = 81500 WHERE id_orden_descuento = ?", prestamo);
		// One more than the largest general parameter of type R, or 3 when none exists. The
		// exception's deferral therefore always differs from the general setting, so using the
		// wrong one shows up in the assertions.
		int diferimiento = 1 + jdbc.queryForInt("SELECT COALESCE(MAX(parametro), 2) FROM cat_par_general WHERE tipo_parametro = 'R'");
		// The exception, payrolls and payroll load are deleted before they are inserted, so
		// proyectable can run in several tests and on reruns.
		jdbc.update("DELETE FROM cat_excepcion_dif WHERE id_cat_excepcion_dif = 81515");
		// The exception is keyed by today's quincena from Quincena.getQuincena, so it applies
		// whatever day the test runs.
		jdbc.update("INSERT INTO cat_excepcion_dif (id_cat_excepcion_dif, diferimiento, eliminado, quincena, id_cat_pagaduria, id_cat_ramo) VALUES (81515, ?, '0', ?, 'B1P16', 81500)",
				diferimiento, net.evdator.application.integration.utils.Quincena.getQuincena(new Date()));
		jdbc.update("DELETE FROM nomina_detalle WHERE id_nomina_detalle BETWEEN 81515 AND 81518");
		jdbc.update("DELETE FROM nomina WHERE id_nomina = 81515");
		jdbc.update("DELETE FROM carga_nomina WHERE id_carga_nomina = 81515");
		jdbc.update("INSERT INTO carga_nomina (id_carga_nomina, nombre_archivo) VALUES (81515, 'b1')");
		jdbc.update("INSERT INTO nomina (id_nomina, anio, quincena, id_carga_nomina, id_cat_pagaduria, id_cat_ramo, eliminado) VALUES (81515, 2031, 8, 81515, 'B1P16', 81500, '0')");
		// Four consecutive half-month details of 90 each, from March 1 to April 30, 2031, all with
		// the loan number as renrivan. All hang from one payroll of quincena 8 of 2031.
		jdbc.update("INSERT INTO nomina_detalle (id_nomina_detalle, fk_nomina, renrivan, desc_personal, fecha_desde, fecha_hasta) VALUES"
				+ " (81515, 81515, ?, 90, '2031-03-01', '2031-03-14'), (81516, 81515, ?, 90, '2031-03-15', '2031-03-31'),"
				+ " (81517, 81515, ?, 90, '2031-04-01', '2031-04-14'), (81518, 81515, ?, 90, '2031-04-15', '2031-04-30')", prestamo, prestamo, prestamo, prestamo);
		return diferimiento;
	}

	// AcumuladorDevolucionesEjercidasBean

	/**
	 * The current month's projection of delegation 81000 goes from 100 to 150 and back to 120;
	 * another month's row stays. Each call fails on the unique key if a new row
	 * is merged instead of the one found.
	 */
	@Test
	public void theExercisedBudgetOfTheMonthGoesUpAndDown() throws Exception {
		AcumuladorDevolucionesEjercidasBeanLocal acumulador = bean("AcumuladorDevolucionesEjercidasBean", AcumuladorDevolucionesEjercidasBeanLocal.class);
		// Calendar.MONTH counts from 0, hence the + 1 to match the stored month.
		Calendar hoy = Calendar.getInstance();
		int anio = hoy.get(Calendar.YEAR), mes = hoy.get(Calendar.MONTH) + 1;
		// Clears every projection of the delegation so only the two rows inserted next can be
		// found.
		jdbc.update("DELETE FROM proy_devolucion WHERE id_cat_delegacion = ?", FilasPrestamoVigente.CAT);
		// Row 81001 is the current month with 100 exercised. Row 81002 is the same month a year
		// earlier with 70, which must not move.
		jdbc.update("INSERT INTO proy_devolucion (id_proy_devolucion, anio, mes, presupuesto_ejercido, proyeccion, id_cat_delegacion, id_cat_entidad_fed)"
				+ " VALUES (81001, ?, ?, 100, 500, ?, ?), (81002, ?, ?, 70, 500, ?, ?)", anio, mes, FilasPrestamoVigente.CAT, FilasPrestamoVigente.ENTIDAD, anio - 1, mes,
				FilasPrestamoVigente.CAT, FilasPrestamoVigente.ENTIDAD);
		// 100 + 50 = 150, then 150 - 30 = 120. Each call answers true when it succeeds.
		assertTrue(acumulador.incrementaAcumuladorEjercidos(FilasPrestamoVigente.CAT, 50));
		assertEquals(150.0, ejercido(81001), 0.001);
		assertTrue(acumulador.decrementacumuladorEjercidos(FilasPrestamoVigente.CAT, 30));
		assertEquals(120.0, ejercido(81001), 0.001);
		assertEquals(70.0, ejercido(81002), 0.001);
		// Only presupuesto_ejercido changes; the projection of 500 stays as it was.
		assertEquals(500.0, jdbc.queryForObject("SELECT proyeccion FROM proy_devolucion WHERE id_proy_devolucion = 81001", Double.class), 0.001);
	}

	/**
	 * Reads one projection's exercised amount. queryForObject fails unless the id matches exactly
	 * one row.
	 */
	private static double ejercido(int id) {
		return jdbc.queryForObject("SELECT presupuesto_ejercido FROM proy_devolucion WHERE id_proy_devolucion = ?", Double.class, id);
	}

	// AdministrarCitatorioBean

	/** The holder's current loans (latest status 3, 5 or 8). */
	@Test
	public void citatorioListsTheHoldersCurrentLoans() throws Exception {
		// Given holder number 81001, only loan 81001 comes back. The numbers are Doubles, so the
		// expected list wraps P1 as one.
		assertEquals(Arrays.asList(Double.valueOf(P1)), bean("AdministrarCitatorioBean", AdministrarCitatorioBeanLocal.class).obtenNumeroPrestamo(P1));
	}

	/** Of the loan numbers asked for, those of the user's place that exist. */
	@Test
	public void citatorioKeepsTheLoansOfTheUsersPlace() throws Exception {
		// The same place as usuarioDelLugar: delegación, oficina and unidad CAT, entidad 81.
		DataUserVO usuario = new DataUserVO();
		usuario.setIdDelegacion(FilasPrestamoVigente.CAT);
		usuario.setIdEntidad(81);
		usuario.setIdOficina(FilasPrestamoVigente.CAT);
		usuario.setIdUnidadAdministrativa(FilasPrestamoVigente.CAT);
		List<CreditoOtorgado> creditos = bean("AdministrarCitatorioBean", AdministrarCitatorioBeanLocal.class).validarNumPrestamos(
				new ArrayList<Double>(Arrays.asList(Double.valueOf(P1), Double.valueOf(P2), 81999.0)), usuario);
		List<Double> numeros = new ArrayList<Double>();
		for (CreditoOtorgado credito : creditos) {
			numeros.add(credito.getNumeroPrestamo());
		}
		assertTrue(numeros.toString(), numeros.containsAll(Arrays.asList(Double.valueOf(P1), Double.valueOf(P2))));
		assertEquals(2, numeros.size());
	}

	/** A first summons (type 1) of loan 81002 is recorded and puts the loan in alternate status 10. */
	@Test
	public void citatorioSummonsAHolder() throws Exception {
		// Adds a catalog row for status code 10 only when no row has that code yet. Its catalog id
		// 81010 may differ from whatever row holds the code.
		if (jdbc.queryForInt("SELECT COUNT(*) FROM cat_estatus_pres WHERE id_estatus_pres = 10") == 0) {
			FilasPrestamoVigente.fila(jdbc, "cat_estatus_pres", "id_cat_estatus_pres", 81010, "id_estatus_pres", 10, "descripcion_estatus", "B1 CITATORIO 1",
					"eliminado", "0");
		}
		// Seeds loan 81002 again here instead of resting on the state earlier tests left in its
		// rows.
		FilasPrestamoVigente.prestamo(jdbc, P2, 5000);
		DerechohabienteVO derechohabiente = new DerechohabienteVO();
		// The loan number travels as a String in the holder's value object.
		derechohabiente.setNumPrestamo(String.valueOf(P2));
		assertTrue(bean("AdministrarCitatorioBean", AdministrarCitatorioBeanLocal.class).generarCitatorio(derechohabiente, 1));
		// Both queries expect exactly one row. The alternate status is matched by the catalog's
		// status code, not by its catalog id.
		assertEquals("1", jdbc.queryForObject("SELECT num_citatorio FROM citatorio WHERE id_credito_otorgado = ?", String.class, P2));
		assertEquals(10, jdbc.queryForInt("SELECT c.id_estatus_pres FROM estatus_alt_cred e JOIN cat_estatus_pres c"
				+ " ON c.id_cat_estatus_pres = e.id_cat_estatus_pres WHERE e.id_credito_otorgado = ?", P2));
	}

	/**
	 * The candidates for a first summons among loans 81509 and 81510 (both unpaid since 2024):
	 * only 81509, as 81510 had one today.
	 */
	@Test
	public void citatorioLoadsTheCandidatesForAFirstSummons() throws Exception {
		FilasPrestamoVigente.prestamo(jdbc, 81509, 900);
		FilasPrestamoVigente.prestamo(jdbc, 81510, 1000);
		// A first summons of loan 81510 dated today, which must keep it out of the candidates.
		jdbc.update("INSERT INTO citatorio (id_citatorio, id_credito_otorgado, fecha, num_citatorio) VALUES (81510, 81510, CURRENT_DATE, '1')");
		// Type 1 asks for first-summons candidates among the two numbers, for a user at the loans'
		// place.
		List<DerechohabienteVO> candidatos = bean("AdministrarCitatorioBean", AdministrarCitatorioBeanLocal.class).cargarCandidatosPrestamos(
				new ArrayList<Double>(Arrays.asList(81509.0, 81510.0)), 1, usuarioDelLugar());
		assertEquals(1, candidatos.size());
		assertEquals("81509", candidatos.get(0).getNumPrestamo());
	}

	/**
	 * A batch of first summons for loan 81511: nothing left out, the summons recorded and the loan
	 * in alternate status 10.
	 */
	@Test
	public void citatorioSummonsABatchOfLoans() throws Exception {
		estatusCitatorio();
		FilasPrestamoVigente.prestamo(jdbc, 81511, 1100);
		DataUserVO supervisor = usuarioDelLugar();
		// The batch is run by user 1, with true as the last flag.
		supervisor.setCveUsuario(1);
		java.util.Map<?, ?> resultado = bean("AdministrarCitatorioBean", AdministrarCitatorioBeanLocal.class).generarCitatorioLote(
				new ArrayList<Double>(Arrays.asList(81511.0)), 1, supervisor, true);
		// The map's key 1 holds the loans left out. Any empty List equals the empty ArrayList
		// here.
		assertEquals(new ArrayList<Integer>(), resultado.get(1));
		assertEquals("1", jdbc.queryForObject("SELECT num_citatorio FROM citatorio WHERE id_credito_otorgado = 81511", String.class));
		assertEquals(10, jdbc.queryForInt("SELECT c.id_estatus_pres FROM estatus_alt_cred e JOIN cat_estatus_pres c"
				+ " ON c.id_cat_estatus_pres = e.id_cat_estatus_pres WHERE e.id_credito_otorgado = 81511"));
	}

	/**
	 * A file of loan numbers (81512 and 81513, both unpaid since 2024, the second of another
	 * office) gives the loans due a first summons; their summons are then recorded.
	 */
	@Test
	public void citatorioSummonsTheLoansOfAFile() throws Exception {
		FilasPrestamoVigente.prestamo(jdbc, 81512, 1200);
		FilasPrestamoVigente.prestamo(jdbc, 81513, 1300);
		// Office 81500 sits under the same administrative unit CAT. Only loan 81513 moves there,
		// so the user at office CAT must not get it.
		FilasPrestamoVigente.fila(jdbc, "cat_oficina", "id_cat_oficina", 81500, "id_cat_unidad_admin", FilasPrestamoVigente.CAT, "descripcion", "B1 OFICINA 81500", "eliminado", "0");
		jdbc.update("UPDATE credito_otorgado SET id_cat_oficina = 81500 WHERE id_credito_otorgado = 81513");
		File archivo = new File("target/b1-citatorios.txt");
		// The file holds one loan number per line. The process object carries its absolute path to
		// the bean.
		Files.write(archivo.toPath(), Arrays.asList("81512", "81513"), StandardCharsets.UTF_8);
		net.evdator.application.vo.ProcesoLoteVO proceso = new net.evdator.application.vo.ProcesoLoteVO();
		proceso.setNombreArchivo(archivo.getAbsolutePath());
		AdministrarCitatorioBeanLocal citatorios = bean("AdministrarCitatorioBean", AdministrarCitatorioBeanLocal.class);
		List<CreditoOtorgado> validos = citatorios.obtenerPrestamosValidos(usuarioDelLugar(), 1, proceso);
		assertEquals(1, validos.size());
		assertEquals(Double.valueOf(81512), validos.get(0).getNumeroPrestamo());
		// The valid loans go to generaCitatorioLote, a different method from the number-list
		// generarCitatorioLote used above.
		assertTrue(citatorios.generaCitatorioLote(validos, 1));
		assertEquals("1", jdbc.queryForObject("SELECT num_citatorio FROM citatorio WHERE id_credito_otorgado = 81512", String.class));
	}

	/**
	 * Of loans 81531 and 81532, last paid in the quincenas holding the days 90 and 59 days ago, only
	 * the first is due a first summons: the second's quincena ended less than 60 days ago. The due
	 * date of a quincena was that of the one before, so both were.
	 */
	@Test
	public void citatorioWaitsSixtyDaysFromTheEndOfTheQuincenaPaid() throws Exception {
		for (int prestamo = 81531; prestamo <= 81532; prestamo++) {
			FilasPrestamoVigente.prestamo(jdbc, prestamo, 1500);
			Calendar pago = Calendar.getInstance();
			// 90 days back lies past the 60-day wait. 59 days back may fall in a quincena that
			// ended fewer than 60 days ago.
			pago.add(Calendar.DATE, prestamo == 81531 ? -90 : -59);
			// The payment's year and quincena both come from that earlier date, while its fecha is
			// today. The wait can therefore only be measured from the quincena paid, not from when
			// the payment was recorded.
			int quincena = net.evdator.application.integration.utils.Quincena.getQuincena(pago.getTime());
			jdbc.update("INSERT INTO pago_prestamo (id_pago_prestamo, id_credito_otorgado, id_cat_pagaduria, id_cat_ramo, cancelado, monto, fecha, anio_inicio,"
					+ " quincena_inicio, anio_fin, quincena_fin) VALUES (?, ?, ?, ?, '0', 90, CURRENT_DATE, ?, ?, ?, ?)", prestamo, prestamo,
					FilasPrestamoVigente.PAGADURIA, FilasPrestamoVigente.CAT, pago.get(Calendar.YEAR), quincena, pago.get(Calendar.YEAR), quincena);
		}
		File archivo = new File("target/b1-citatorios-pagados.txt");
		Files.write(archivo.toPath(), Arrays.asList("81531", "81532"), StandardCharsets.UTF_8);
		net.evdator.application.vo.ProcesoLoteVO proceso = new net.evdator.application.vo.ProcesoLoteVO();
		proceso.setNombreArchivo(archivo.getAbsolutePath());
		List<CreditoOtorgado> validos = bean("AdministrarCitatorioBean", AdministrarCitatorioBeanLocal.class).obtenerPrestamosValidos(usuarioDelLugar(), 1, proceso);
		assertEquals(1, validos.size());
		assertEquals(Double.valueOf(81531), validos.get(0).getNumeroPrestamo());
	}

	/**
	 * Loan 81522 last paid in quincena 5 of 2024, loan 81523 in this quincena: only the first is a
	 * candidate for a first summons, and the batch summons it alone. No loan with a payment was a
	 * candidate before (the payment's quincena was read as today).
	 */
	@Test
	public void citatorioSummonsTheLoansLongUnpaid() throws Exception {
		estatusCitatorio();
		Calendar hoy = Calendar.getInstance();
		for (int prestamo = 81522; prestamo <= 81523; prestamo++) {
			FilasPrestamoVigente.prestamo(jdbc, prestamo, 1500);
		}
		// The second loan's payment covers today's quincena, so it is not long unpaid.
		int quincena = net.evdator.application.integration.utils.Quincena.getQuincena(hoy.getTime());
		// Loan 81522's payment covers quincena 5 of 2024, with its own date in that quincena.
		jdbc.update("INSERT INTO pago_prestamo (id_pago_prestamo, id_credito_otorgado, id_cat_pagaduria, id_cat_ramo, cancelado, monto, fecha, anio_inicio,"
				+ " quincena_inicio, anio_fin, quincena_fin) VALUES (81522, 81522, ?, ?, '0', 90, '2024-03-05', 2024, 5, 2024, 5),"
				+ " (81523, 81523, ?, ?, '0', 90, CURRENT_DATE, ?, ?, ?, ?)", FilasPrestamoVigente.PAGADURIA, FilasPrestamoVigente.CAT, FilasPrestamoVigente.PAGADURIA, FilasPrestamoVigente.CAT,
				hoy.get(Calendar.YEAR), quincena, hoy.get(Calendar.YEAR), quincena);
		AdministrarCitatorioBeanLocal citatorios = bean("AdministrarCitatorioBean", AdministrarCitatorioBeanLocal.class);
		ArrayList<Double> prestamos = new ArrayList<Double>(Arrays.asList(81522.0, 81523.0));
		List<DerechohabienteVO> candidatos = citatorios.cargarCandidatosPrestamos(prestamos, 1, usuarioDelLugar());
		assertEquals(1, candidatos.size());
		assertEquals("81522", candidatos.get(0).getNumPrestamo());
		DataUserVO supervisor = usuarioDelLugar();
		supervisor.setCveUsuario(1);
		// The batch is given both numbers and leaves none out. It summons only the loan that was a
		// candidate, so the second loan's candidacy is decided again inside the batch.
		assertEquals(new ArrayList<Integer>(), citatorios.generarCitatorioLote(prestamos, 1, supervisor, true).get(1));
		// The count comes back as a String so both values fit in one list: summons "1" for loan
		// 81522 and no row for loan 81523.
		assertEquals(Arrays.asList("1", "0"), Arrays.asList(
				jdbc.queryForObject("SELECT num_citatorio FROM citatorio WHERE id_credito_otorgado = 81522", String.class),
				jdbc.queryForObject("SELECT COUNT(*) FROM citatorio WHERE id_credito_otorgado = 81523", String.class)));
	}

	/**
	 * A second summons, 40 days after the first: loan 81524 (no payment) is a candidate, loan 81525
	 * paid today is not. Today's payment was never found before, so the second loan went on to its
	 * alternate status.
	 */
	@Test
	public void citatorioLeavesOutOfTheSecondSummonsALoanPaidToday() throws Exception {
		for (int prestamo = 81524; prestamo <= 81525; prestamo++) {
			FilasPrestamoVigente.prestamo(jdbc, prestamo, 1500);
			// Each loan's first summons is dated 40 days ago.
			jdbc.update("INSERT INTO citatorio (id_citatorio, id_credito_otorgado, fecha, num_citatorio) VALUES (?, ?, CURRENT_DATE - 40, '1')", prestamo,
					prestamo);
		}
		// The payment is recorded today but covers quincena 5 of 2024, so the second-summons check
		// goes by the payment's date and not by its quincena.
		jdbc.update("INSERT INTO pago_prestamo (id_pago_prestamo, id_credito_otorgado, id_cat_pagaduria, id_cat_ramo, cancelado, monto, fecha, anio_inicio,"
				+ " quincena_inicio, anio_fin, quincena_fin) VALUES (81525, 81525, ?, ?, '0', 90, CURRENT_DATE, 2024, 5, 2024, 5)", FilasPrestamoVigente.PAGADURIA, FilasPrestamoVigente.CAT);
		List<DerechohabienteVO> candidatos = bean("AdministrarCitatorioBean", AdministrarCitatorioBeanLocal.class).cargarCandidatosPrestamos(
				new ArrayList<Double>(Arrays.asList(81524.0, 81525.0)), 2, usuarioDelLugar());
		assertEquals(1, candidatos.size());
		assertEquals("81524", candidatos.get(0).getNumPrestamo());
	}

	/**
	 * A second summons, 40 days after the first, of loans 81526 and 81527 last paid in 2024: the
	 * first, current (status 3), is a candidate; the second, cancelled since (status 10), is not.
	 * The loan's alternate status was a fixed null (a NullPointerException), its id was then read as
	 * the loan's, and the status's catalog id was compared, not its code.
	 */
	@Test
	public void citatorioSummonsASecondTimeTheCurrentLoansUnpaid() throws Exception {
		estatusCitatorio();
		for (int prestamo = 81526; prestamo <= 81527; prestamo++) {
			FilasPrestamoVigente.prestamo(jdbc, prestamo, 1500);
			jdbc.update("INSERT INTO citatorio (id_citatorio, id_credito_otorgado, fecha, num_citatorio) VALUES (?, ?, CURRENT_DATE - 40, '1')", prestamo,
					prestamo);
			// Both loans' last payments lie in quincena 5 of 2024, so neither has paid since the
			// first summons.
			jdbc.update("INSERT INTO pago_prestamo (id_pago_prestamo, id_credito_otorgado, id_cat_pagaduria, id_cat_ramo, cancelado, monto, fecha, anio_inicio,"
					+ " quincena_inicio, anio_fin, quincena_fin) VALUES (?, ?, ?, ?, '0', 90, '2024-03-05', 2024, 5, 2024, 5)", prestamo, prestamo,
					FilasPrestamoVigente.PAGADURIA, FilasPrestamoVigente.CAT);
		}
		// The INSERT ... SELECT takes the catalog id of whichever row holds status code 10. The
		// status dated 2024-06-01 is later than the loan's granting, so it becomes loan 81527's
		// latest.
		jdbc.update("INSERT INTO estatus_prestamo (id_estatus_prestamo, id_credito_otorgado, id_cat_estatus_pres, fecha_estatus)"
				+ " SELECT 81528, 81527, id_cat_estatus_pres, DATE '2024-06-01' FROM cat_estatus_pres WHERE id_estatus_pres = 10");
		List<DerechohabienteVO> candidatos = bean("AdministrarCitatorioBean", AdministrarCitatorioBeanLocal.class).cargarCandidatosPrestamos(
				new ArrayList<Double>(Arrays.asList(81526.0, 81527.0)), 2, usuarioDelLugar());
		assertEquals(1, candidatos.size());
		assertEquals("81526", candidatos.get(0).getNumPrestamo());
	}

	/**
	 * A fresh user each call, so a test may change its office or user key without affecting
	 * others.
	 */
	private static DataUserVO usuarioDelLugar() {
		DataUserVO usuario = new DataUserVO();
		usuario.setIdDelegacion(FilasPrestamoVigente.CAT);
		usuario.setIdEntidad(81);
		usuario.setIdOficina(FilasPrestamoVigente.CAT);
		usuario.setIdUnidadAdministrativa(FilasPrestamoVigente.CAT);
		return usuario;
	}

	/**
	 * Same guard as in citatorioSummonsAHolder: the row for code 10 is added only when no catalog
	 * row has the code.
	 */
	private static void estatusCitatorio() {
		if (jdbc.queryForInt("SELECT COUNT(*) FROM cat_estatus_pres WHERE id_estatus_pres = 10") == 0) {
			FilasPrestamoVigente.fila(jdbc, "cat_estatus_pres", "id_cat_estatus_pres", 81010, "id_estatus_pres", 10, "descripcion_estatus", "B1 CITATORIO 1",
					"eliminado", "0");
		}
	}

	// AdministrarOrdenDescuentoBean

	/**
	 * Only the orders of the loan asked for; the quincena's OR must not take the orders of
	 * every loan (those of loan 81002 are of 312.5).
	 */
	@Test
	public void ordenesOfALoanInAQuincena() throws Exception {
		// consultarOrdenDescuento takes the quincena (1) first and then the loan number.
		List<net.evdator.application.integration.entity.OrdenDescuento> ordenes = bean("AdministrarOrdenDescuentoBean",
				AdministrarOrdenDescuentoBeanLocal.class).consultarOrdenDescuento(1, Double.valueOf(P1));
		// The non-empty check keeps the loop below from passing on an empty result.
		assertFalse(ordenes.isEmpty());
		for (net.evdator.application.integration.entity.OrdenDescuento orden : ordenes) {
			// Loan 81001's order is 625, so any order of 312.5 from loan 81002 in the result fails
			// here.
			assertEquals(625.0, orden.getImporte(), 0.001);
		}
	}

	/** Cancelling the orders of loan 81002 leaves its order with status 0. */
	@Test
	public void bajaCancelsTheOrderOfALoan() throws Exception {
		FilasPrestamoVigente.prestamo(jdbc, P2, 5000);
		assertTrue(bean("AdministrarOrdenDescuentoBean", AdministrarOrdenDescuentoBeanLocal.class).bajaOrdenDescuento(Double.valueOf(P2)));
		// The estatus column, not the order's status catalog, is what the cancellation sets to 0.
		assertEquals(0, jdbc.queryForInt("SELECT estatus FROM orden_descuento WHERE id_credito_otorgado = ?", P2));
	}

	/**
	 * A new order of loan 81012 for 2031 is stored; the loan's active orders already begun (its
	 * order of 2024) go to status 2, the new one stays active.
	 */
	@Test
	public void aNewOrderReplacesTheBegunOnes() throws Exception {
		int prestamo = 81012;
		FilasPrestamoVigente.prestamo(jdbc, prestamo, 1600);
		// Status catalog rows 1 (active) and 2 (cancelled), which the bean is expected to use.
		FilasPrestamoVigente.fila(jdbc, "cat_estatus_od", "id_cat_estatus_od", 1, "descripcion", "ACTIVA", "eliminado", "0");
		FilasPrestamoVigente.fila(jdbc, "cat_estatus_od", "id_cat_estatus_od", 2, "descripcion", "BAJA", "eliminado", "0");
		// The loan's seeded order, whose id equals the loan number, is made active. It began in
		// 2024, well before the new order's 2031.
		jdbc.update("UPDATE orden_descuento SET id_cat_estatus_od = 1 WHERE id_orden_descuento = ?", prestamo);
		OrdenDescuento orden = new OrdenDescuento();
		// Only the ids are filled in on the related entities: the credit, the pagaduría's
		// composite id (pagaduría and ramo) and the status catalog row.
		orden.setCreditoOtorgado(new CreditoOtorgado());
		orden.getCreditoOtorgado().setIdCreditoOtorgado(prestamo);
		orden.setCatPagaduria(new CatPagaduria());
		orden.getCatPagaduria().setId(new CatPagaduriaId(FilasPrestamoVigente.PAGADURIA, FilasPrestamoVigente.CAT));
		orden.setCatEstatusOd(new CatEstatusOd());
		orden.getCatEstatusOd().setIdCatEstatusOd(1);
		orden.setImporte(80.0);
		orden.setAnioInicio(2031);
		orden.setQuincenaIni(1);
		orden.setEstatus(1);
		assertTrue(bean("AdministrarOrdenDescuentoBean", AdministrarOrdenDescuentoBeanLocal.class).agregarOrdenDescuentoCredito(orden));
		// The old order, found by its id, moves to status 2. The new one is found by loan, start
		// year and amount, and stays at 1.
		assertEquals(2, jdbc.queryForInt("SELECT id_cat_estatus_od FROM orden_descuento WHERE id_orden_descuento = ?", prestamo));
		assertEquals(1, jdbc.queryForInt("SELECT id_cat_estatus_od FROM orden_descuento WHERE id_credito_otorgado = ? AND anio_inicio = 2031 AND importe = 80",
				prestamo));
	}

	/** An order read through the bean is changed: its amount becomes 700. */
	@Test
	public void anOrderIsChanged() throws Exception {
		FilasPrestamoVigente.prestamo(jdbc, 81012, 1600);
		AdministrarOrdenDescuentoBeanLocal ordenes = bean("AdministrarOrdenDescuentoBean", AdministrarOrdenDescuentoBeanLocal.class);
		// The first order the bean returns for quincena 1; it must be the seeded order 81012 for
		// the check below to read it.
		OrdenDescuento orden = ordenes.consultarOrdenDescuento(1, 81012.0).get(0);
		orden.setImporte(700.0);
		assertTrue(ordenes.modificarOrdenDescuento(orden));
		assertEquals(700.0, jdbc.queryForObject("SELECT importe FROM orden_descuento WHERE id_orden_descuento = 81012", Double.class), 0.001);
	}

	/**
	 * The simulated file of the quincena's new orders of ramo 81000, pagaduría B1P81: a zip whose
	 * loans file has the line of loan 81012's order (concept 3).
	 */
	@Test
	public void theOrdersFileOfAQuincena() throws Exception {
		FilasPrestamoVigente.prestamo(jdbc, 81012, 1600);
		// Concept 3 and order type 1 of the catalog, plus a modality given to ramo CAT, are what
		// the order and control totals refer to.
		FilasPrestamoVigente.fila(jdbc, "concepto_od", "id_concepto_od", 3, "descripcion", "PRESTAMO", "id_concepto", 3);
		// an order of type "alta" (1) of a ramo with its modality, as the control totals ask
		FilasPrestamoVigente.fila(jdbc, "cat_tipo_od", "id_cat_tipo_od", 1, "id_tipo_od", 1, "descripcion", "ORDINARIA", "eliminado", "0");
		FilasPrestamoVigente.fila(jdbc, "cat_modalidad_r", "id_cat_modalidad_r", FilasPrestamoVigente.CAT, "descripcion", "B1 MODALIDAD", "eliminado", "0");
		jdbc.update("UPDATE cat_ramo SET id_cat_modalidad_r = ? WHERE id_cat_ramo = ?", FilasPrestamoVigente.CAT, FilasPrestamoVigente.CAT);
		// The subselect gives the catalog id that holds order type 1, whatever that id is.
		jdbc.update("UPDATE orden_descuento SET id_concepto_od = 3, id_cat_tipo_od = (SELECT id_cat_tipo_od FROM cat_tipo_od WHERE id_tipo_od = 1), anio_inicio = 2032, quincena_ini = 5 WHERE id_orden_descuento = 81012");
		// Layout field 3 of the order file is PAGADURIA, five positions wide, so the loan's line
		// carries the pagaduría code.
		FilasPrestamoVigente.fila(jdbc, "cat_orden_od", "id_cat_orden_od", 3, "id_orden", 3, "nombre_campo", "PAGADURIA", "num_posiciones", 5, "eliminado", "0");
		DataUserVO usuario = new DataUserVO();
		usuario.setRamo(FilasPrestamoVigente.CAT);
		usuario.setPagaduria(FilasPrestamoVigente.PAGADURIA);
		// Asked for year 2032, quincena 5, with the "simulacion" prefix. The result is the zip
		// file written by the bean.
		File zip = bean("AdministrarOrdenDescuentoBean", AdministrarOrdenDescuentoBeanLocal.class).crearArchivoAltasBajas(usuario, 2032, 5, "simulacion", 1, 0);
		java.util.zip.ZipFile archivo = new java.util.zip.ZipFile(zip);
		// The entry name joins prefix, "Prestamo", ramo, pagaduría, year and a two-digit quincena,
		// in the same pattern as the zip name in theOrdersPackageOfTodaysWindow.
		java.util.zip.ZipEntry prestamos = archivo.getEntry("simulacionPrestamo81000B1P81203205.txt");
		String lineas = new String(org.apache.commons.io.IOUtils.toByteArray(archivo.getInputStream(prestamos)), StandardCharsets.UTF_8);
		// The zip is closed only after the entry has been read fully into memory.
		archivo.close();
		assertTrue(lineas, lineas.contains("B1P81"));
	}

	/** A loan's rejected order: the order of loan 81508 goes to status 3. */
	@Test
	public void aLoansRejectedOrderIsMarked() throws Exception {
		FilasPrestamoVigente.prestamo(jdbc, 81508, 1600);
		// Called with loan 81508 and 1; the order row with the loan's id is then read back.
		assertTrue(bean("AdministrarOrdenDescuentoBean", AdministrarOrdenDescuentoBeanLocal.class).actualizarODRechazadas(81508.0, 1));
		assertEquals(3, jdbc.queryForInt("SELECT estatus FROM orden_descuento WHERE id_orden_descuento = 81508"));
	}

	/**
	 * The order package of quincena 17 of pagaduría B1P15 (ramo 81500): its distribution window
	 * (2031-08-20 to 28) and its calendar's simulation and real dates (22 and 26).
	 */
	@Test
	public void theDatesOfAQuincenasOrderPackage() throws Exception {
		// a ramo of its own: the distribution quincenas of ramo 81000 are another test's
		FilasPrestamoVigente.fila(jdbc, "cat_ramo", "id_cat_ramo", 81500, "denominacion", "B1 RAMO 81500");
		FilasPrestamoVigente.fila(jdbc, "cat_pagaduria", "id_cat_pagaduria", "B1P15", "id_cat_ramo", 81500, "id_cat_delegacion", FilasPrestamoVigente.CAT,
				"id_cat_entidad_fed", FilasPrestamoVigente.ENTIDAD, "descripcion", "B1 PAGADURIA 15");
		// The three rows are deleted children-first before they are inserted again, so reruns keep
		// the same ids.
		jdbc.update("DELETE FROM cat_cont_dist_od WHERE id_cat_cont_dist_od = 81501");
		jdbc.update("DELETE FROM cal_anual_od_det WHERE id_cal_anual_od_det = 81501");
		jdbc.update("DELETE FROM cal_anual_od WHERE id_cal_anual_od = 81501");
		jdbc.update("INSERT INTO cat_cont_dist_od (id_cat_cont_dist_od, eliminado, quincena_distribucion, id_cat_pagaduria, id_cat_ramo, fecha_inicio, fecha_fin)"
				+ " VALUES (81501, '0', 17, 'B1P15', 81500, '2031-08-20', '2031-08-28')");
		jdbc.update("INSERT INTO cal_anual_od (id_cal_anual_od, anio, eliminado, id_cat_pagaduria, id_cat_ramo) VALUES (81501, 2031, '0', 'B1P15', 81500)");
		jdbc.update("INSERT INTO cal_anual_od_det (id_cal_anual_od_det, id_cal_anual_od, quincena, fecha_simulacion, fecha_aplicacion_real)"
				+ " VALUES (81501, 81501, 17, '2031-08-22', '2031-08-26')");
		AdministrarOrdenDescuentoBeanLocal ordenes = bean("AdministrarOrdenDescuentoBean", AdministrarOrdenDescuentoBeanLocal.class);
		CatPagaduriaId pagaduria = new CatPagaduriaId("B1P15", 81500);
		// Both the window and the calendar detail are looked up by the same pagaduría id and
		// quincena 17.
		net.evdator.application.integration.entity.CatContDistOd ventana = ordenes.buscarFechasRamPagQna(pagaduria, 17);
		assertEquals(Arrays.asList(java.sql.Date.valueOf("2031-08-20"), java.sql.Date.valueOf("2031-08-28")),
				Arrays.asList(new java.sql.Date(ventana.getFechaInicio().getTime()), new java.sql.Date(ventana.getFechaFin().getTime())));
		net.evdator.application.integration.entity.CalAnualOdDet fechas = ordenes.getCalAnualODDet(pagaduria, 2031, 17);
		assertEquals(Arrays.asList(java.sql.Date.valueOf("2031-08-22"), java.sql.Date.valueOf("2031-08-26")),
				Arrays.asList(new java.sql.Date(fechas.getFechaSimulacion().getTime()), new java.sql.Date(fechas.getFechaAplicacionReal().getTime())));
	}

	/**
	 * Today inside the distribution window of quincena 20 of pagaduría B1P17 (ramo 81500) and
	 * before its simulation date, the package of that quincena is the simulated file, with the
	 * line of loan 81516's new order.
	 */
	@Test
	public void theOrdersPackageOfTodaysWindow() throws Exception {
		// The order's start year and the calendar's year come from today, because validaFechasOD
		// works from the current date.
		int prestamo = 81516, anio = Calendar.getInstance().get(Calendar.YEAR);
		// a ramo of modality 1, whose package reports the discount orders
		FilasPrestamoVigente.fila(jdbc, "cat_modalidad_r", "id_cat_modalidad_r", 1, "descripcion", "ORDENES DE DESCUENTO", "eliminado", "0");
		FilasPrestamoVigente.fila(jdbc, "cat_ramo", "id_cat_ramo", 81500, "denominacion", "B1 RAMO 81500");
		// Puts ramo 81500 in modality 1, since the package is built only for a ramo whose modality
		// reports discount orders.
		jdbc.update("UPDATE cat_ramo SET id_cat_modalidad_r = 1 WHERE id_cat_ramo = 81500");
		FilasPrestamoVigente.fila(jdbc, "cat_pagaduria", "id_cat_pagaduria", "B1P17", "id_cat_ramo", 81500, "id_cat_delegacion", FilasPrestamoVigente.CAT,
				"id_cat_entidad_fed", FilasPrestamoVigente.ENTIDAD, "descripcion", "B1 PAGADURIA 17");
		FilasPrestamoVigente.prestamo(jdbc, prestamo, 1600);
		FilasPrestamoVigente.fila(jdbc, "concepto_od", "id_concepto_od", 3, "descripcion", "PRESTAMO", "id_concepto", 3);
		FilasPrestamoVigente.fila(jdbc, "cat_tipo_od", "id_cat_tipo_od", 1, "id_tipo_od", 1, "descripcion", "ORDINARIA", "eliminado", "0");
		FilasPrestamoVigente.fila(jdbc, "cat_orden_od", "id_cat_orden_od", 3, "id_orden", 3, "nombre_campo", "PAGADURIA", "num_posiciones", 5, "eliminado", "0");
		jdbc.update("UPDATE credito_otorgado SET id_cat_pagaduria = 'B1P17', id_cat_ramo = 81500 WHERE id_credito_otorgado = ?", prestamo);
		jdbc.update("UPDATE orden_descuento SET id_cat_pagaduria = 'B1P17', id_cat_ramo = 81500, id_concepto_od = 3, id_cat_tipo_od = (SELECT id_cat_tipo_od"
				+ " FROM cat_tipo_od WHERE id_tipo_od = 1), anio_inicio = ?, quincena_ini = 20 WHERE id_orden_descuento = ?", anio, prestamo);
		jdbc.update("DELETE FROM cat_cont_dist_od WHERE id_cat_cont_dist_od = 81516");
		jdbc.update("DELETE FROM cal_anual_od_det WHERE id_cal_anual_od_det = 81516");
		jdbc.update("DELETE FROM cal_anual_od WHERE id_cal_anual_od = 81516");
		// The window opens yesterday and closes in ten days, so today lies inside it. Simulation
		// is in three days and application in five, so today falls before the simulation date.
		jdbc.update("INSERT INTO cat_cont_dist_od (id_cat_cont_dist_od, eliminado, quincena_distribucion, id_cat_pagaduria, id_cat_ramo, fecha_inicio, fecha_fin)"
				+ " VALUES (81516, '0', 20, 'B1P17', 81500, CURRENT_DATE - 1, CURRENT_DATE + 10)");
		jdbc.update("INSERT INTO cal_anual_od (id_cal_anual_od, anio, eliminado, id_cat_pagaduria, id_cat_ramo) VALUES (81516, ?, '0', 'B1P17', 81500)", anio);
		jdbc.update("INSERT INTO cal_anual_od_det (id_cal_anual_od_det, id_cal_anual_od, quincena, fecha_simulacion, fecha_aplicacion_real)"
				+ " VALUES (81516, 81516, 20, CURRENT_DATE + 3, CURRENT_DATE + 5)");
		DataUserVO usuario = new DataUserVO();
		usuario.setRamo(81500);
		usuario.setPagaduria("B1P17");
		// validaFechasOD finds today's window for the user's ramo and pagaduría and returns the
		// package it made. Only its name is used.
		String nombre = bean("AdministrarOrdenDescuentoBean", AdministrarOrdenDescuentoBeanLocal.class).validaFechasOD(usuario).getNombre();
		assertEquals("simulacion81500B1P17" + anio + "20.zip", nombre);
		java.util.Properties config = new java.util.Properties();
		// The export folder comes from reports.exportPath in config.properties on the test
		// classpath.
		config.load(getClass().getResourceAsStream("/config.properties"));
		java.util.zip.ZipFile archivo = new java.util.zip.ZipFile(new File(config.getProperty("reports.exportPath"), nombre));
		// Same name pattern as the zip: prefix, "Prestamo", ramo, pagaduría, year and quincena 20.
		java.util.zip.ZipEntry prestamos = archivo.getEntry("simulacionPrestamo81500B1P17" + anio + "20.txt");
		String lineas = new String(org.apache.commons.io.IOUtils.toByteArray(archivo.getInputStream(prestamos)), StandardCharsets.UTF_8);
		archivo.close();
		assertTrue(lineas, lineas.contains("B1P17"));
	}

	// AdministrarPortal

	@Test
	public void portalKeepsAnUploadedFileForDownload() throws Exception {
		AdministrarPortalLocal portal = bean("CRUDAdministrarPortal", AdministrarPortalLocal.class);
		// nanoTime makes the name new on every run, so the first upload finds no earlier file of
		// that name.
		File subido = new File("target/b1-portal-" + System.nanoTime() + ".txt");
		Files.write(subido.toPath(), "portal b1".getBytes(StandardCharsets.UTF_8));
		// The first upload answers 0 and the second upload of the same name answers 1.
		assertEquals(0, portal.subirArchivo(subido));
		assertEquals(1, portal.subirArchivo(subido));
		// The download is looked up by the bare file name and must give back the bytes uploaded.
		File bajado = portal.descargarArchivo(subido.getName());
		assertEquals("portal b1", new String(Files.readAllBytes(bajado.toPath()), StandardCharsets.UTF_8));
	}

	// BitacoraTransaccionesyMovimientosBean

	@Test
	public void bitacoraRecordsAndListsAMovement() throws Exception {
		BitacoraTransaccionesyMovimientosBeanLocal bitacora = bean("BitacoraTransaccionesyMovimientosBean", BitacoraTransaccionesyMovimientosBeanLocal.class);
		// A table name unique to this run, so the search by example finds only the movement
		// recorded here.
		String tabla = "b1_" + System.nanoTime();
		ClientInfoVO cliente = new ClientInfoVO();
		cliente.setIdUser(1);
		cliente.setIp("127.0.0.1");
		// Operation 27 of module 2, affecting row 81001 of the table, with user 1 and a local IP
		// taken from the client info.
		bitacora.registrarBitacora(27, 2, P1, tabla, cliente);
		Bitacora ejemplo = new Bitacora();
		ejemplo.setNombreTabla(tabla);
		List<Bitacora> leidas = bitacora.consultarBitacoraTransaccionesByEample(ejemplo);
		assertEquals(1, leidas.size());
		assertEquals(Integer.valueOf(P1), leidas.get(0).getIdTablaAfectada());
	}

	/** A movement recorded through the bean is read back by its id and is among all of them. */
	@Test
	public void bitacoraRecordsAMovementAndReadsItById() throws Exception {
		BitacoraTransaccionesyMovimientosBeanLocal bitacora = bean("BitacoraTransaccionesyMovimientosBean", BitacoraTransaccionesyMovimientosBeanLocal.class);
		String tabla = "b1_" + System.nanoTime();
		Bitacora nueva = new Bitacora();
		nueva.setNombreTabla(tabla);
		nueva.setIdTablaAfectada(P1);
		nueva.setIdUsuario(1);
		nueva.setFecha(new Date());
		assertTrue(bitacora.registrarBitacoraTransacciones(nueva));
		// queryForInt fails unless exactly one movement has this unique table name, which also
		// shows that only one row was recorded.
		int id = jdbc.queryForInt("SELECT id_bitacora FROM bitacora WHERE nombre_tabla = ?", tabla);
		assertEquals(tabla, bitacora.consultarBitacoraTransaccionesById(id).getNombreTabla());
		boolean listada = false;
		for (Bitacora leida : bitacora.consultarBitacoraTransaccionesAll()) {
			// Scans every movement; the |= keeps the flag set once any entry matches.
			listada |= tabla.equals(leida.getNombreTabla());
		}
		assertTrue(listada);
	}

	/** The movements of module 81500 in 2030: only the first of its two. */
	@Test
	public void bitacoraListsTheMovementsOfADateRange() throws Exception {
		// Movements 81501 (module 81500, 2030), 81502 (module 81500, 2031) and 81503 (module
		// 81501, 2031).
		bitacoras();
		Bitacora ejemplo = new Bitacora();
		ejemplo.setCatModulo(new net.evdator.application.integration.entity.CatModulo());
		ejemplo.getCatModulo().setIdCatModulo(81500);
		List<Bitacora> leidas = bean("BitacoraTransaccionesyMovimientosBean", BitacoraTransaccionesyMovimientosBeanLocal.class)
				.consultarBitacoraTransaccionesByEampleConRangoDeFechas(ejemplo, java.sql.Date.valueOf("2030-01-01"), java.sql.Date.valueOf("2030-12-31"));
		assertEquals(1, leidas.size());
		assertEquals(Integer.valueOf(81501), leidas.get(0).getIdBitacora());
	}

	/**
	 * Two movements of a table (operation 27 of module 2, operation 30 of module 17) are read with
	 * their operation and module (the operation could not be read after the call).
	 */
	@Test
	public void bitacoraReadsEachMovementsOperationAndModule() throws Exception {
		BitacoraTransaccionesyMovimientosBeanLocal bitacora = bean("BitacoraTransaccionesyMovimientosBean", BitacoraTransaccionesyMovimientosBeanLocal.class);
		String tabla = "b1_" + System.nanoTime();
		ClientInfoVO cliente = new ClientInfoVO();
		cliente.setIdUser(1);
		cliente.setIp("127.0.0.1");
		// Two movements under the same unique table name, each with its own operation, module and
		// affected row.
		bitacora.registrarBitacora(27, 2, P1, tabla, cliente);
		bitacora.registrarBitacora(30, 17, P2, tabla, cliente);
		Bitacora ejemplo = new Bitacora();
		ejemplo.setNombreTabla(tabla);
		List<String> leidas = new ArrayList<String>();
		for (Bitacora leida : bitacora.consultarBitacoraTransaccionesByEample(ejemplo)) {
			// Each movement is reduced to "affected id, operation description, module name". Both
			// related objects must be loaded when read.
			leidas.add(leida.getIdTablaAfectada() + " " + leida.getOpRealizada().getDescripcion() + " " + leida.getCatModulo().getNombreModulo());
		}
		// Sorted so 81001 comes before 81002 whatever order the bean returns.
		java.util.Collections.sort(leidas);
		// The expected descriptions are read from the catalogs themselves instead of being written
		// out.
		assertEquals(Arrays.asList(P1 + " " + descripcion("cat_operacion", "descripcion", 27) + " " + descripcion("cat_modulo", "nombre_modulo", 2),
				P2 + " " + descripcion("cat_operacion", "descripcion", 30) + " " + descripcion("cat_modulo", "nombre_modulo", 17)), leidas);
	}

	/**
	 * Builds the query from the table and column names, taking the id column as "id_" + table. It
	 * is called only with fixed catalog names.
	 */
	private static String descripcion(String tabla, String columna, int id) {
		return jdbc.queryForObject("SELECT " + columna + " FROM " + tabla + " WHERE id_" + tabla + " = ?", String.class, id);
	}

	// BuscaFolioDisponibleBean

	/** A folio's data are those of the application that holds it and of its plaza. */
	@Test
	public void aFoliosDataComeFromItsApplication() throws Exception {
		// consultarInformacionFolio takes the folio as an int.
		Folio folio = bean("BuscaFolioDisponibleBean", BuscaFolioDisponibleBeanLocal.class).consultarInformacionFolio(P1);
		assertEquals(81, folio.getEntidad());
		assertEquals(FilasPrestamoVigente.CAT, folio.getDelegacion());
		assertEquals(FilasPrestamoVigente.CAT, folio.getUnidadAdministrativa());
		assertEquals(FilasPrestamoVigente.CAT, folio.getTipoPrestamo());
		assertEquals(FilasPrestamoVigente.CAT, folio.getNombramiento());
		assertEquals(Integer.valueOf(FilasPrestamoVigente.CAT), folio.getRamo());
		// Year 2024 and month 1 come from the application's date, January 2024.
		assertEquals(2024, folio.getAnio());
		assertEquals(1, folio.getMes());
		// A folio that no application holds gives null, not an empty Folio.
		assertNull(bean("BuscaFolioDisponibleBean", BuscaFolioDisponibleBeanLocal.class).consultarInformacionFolio(81999));
	}

	@Test
	public void aFolioIsAvailableWhileNoApplicationHoldsIt() throws Exception {
		BuscaFolioDisponibleBeanLocal folios = bean("BuscaFolioDisponibleBean", BuscaFolioDisponibleBeanLocal.class);
		// Folio 81001 is held by loan 81001's application, so it is not available. 81999 is held
		// by none.
		assertFalse(folios.validarFolioDisponible(P1));
		assertTrue(folios.validarFolioDisponible(81999));
	}

	/** The folios of the holder's plaza (delegación and unidad 81000) of the loan type asked for. */
	@Test
	public void theFoliosOfAHoldersPlazas() throws Exception {
		List<Integer> numeros = new ArrayList<Integer>();
		for (Folio folio : bean("BuscaFolioDisponibleBean", BuscaFolioDisponibleBeanLocal.class).buscarFolioDisponible(P1, FilasPrestamoVigente.CAT)) {
			numeros.add(folio.getNumFolio());
			// Every folio returned must belong to the seeded pagaduría.
			assertEquals(FilasPrestamoVigente.PAGADURIA, folio.getCatPagaduria().getId().getIdCatPagaduria());
		}
		assertTrue(numeros.toString(), numeros.containsAll(Arrays.asList(P1, P2)));
	}

	/** The folios of a place: loan 81001's is among those of delegación and unidad 81000, not of delegación 83. */
	@Test
	public void theFoliosOfAPlace() throws Exception {
		BuscaFolioDisponibleBeanLocal folios = bean("BuscaFolioDisponibleBean", BuscaFolioDisponibleBeanLocal.class);
		List<Integer> delLugar = new ArrayList<Integer>(), deOtro = new ArrayList<Integer>();
		// The place of the seeded loans: entidad 81, CAT three times, and the seeded pagaduría.
		for (Folio folio : folios.buscarFolio(81, FilasPrestamoVigente.CAT, FilasPrestamoVigente.CAT, FilasPrestamoVigente.CAT, FilasPrestamoVigente.PAGADURIA)) {
			delLugar.add(folio.getNumFolio());
		}
		// Delegación 83 with zeros and an empty pagaduría must not return loan 81001's folio.
		for (Folio folio : folios.buscarFolio(81, 83, 0, 0, "")) {
			deOtro.add(folio.getNumFolio());
		}
		assertTrue(delLugar.toString(), delLugar.contains(P1));
		assertFalse(deOtro.contains(P1));
	}

	// BuscarPrestamoBean

	@Test
	public void buscarPrestamoFindsTheHoldersLoans() throws Exception {
		List<PrestamoVO> prestamos = bean("BuscarPrestamoBean", BuscarPrestamoBeanLocal.class).buscarPrestamo(P1);
		assertEquals(1, prestamos.size());
		assertEquals(Double.valueOf(P1), prestamos.get(0).getCreditoOtorgado().getNumeroPrestamo());
		// Status code 3 is read through the loan's status and then its catalog row.
		assertEquals(Integer.valueOf(3), prestamos.get(0).getEstatusPrestamo().getCatEstatusPres().getIdEstatusPres());
		assertFalse(prestamos.get(0).getPensionado());
	}

	/**
	 * A refund (status 1) of loan 81501 of 100 + 20 is found by the loan's number and authorized:
	 * the refund goes to status 2, the loan to status 59, and the month's committed budget of its
	 * delegación (81500) from 300 to 420.
	 */
	@Test
	public void aRefundIsFoundAndAuthorized() throws Exception {
		int prestamo = 81501;
		// The loan is moved to delegación 81500, which the test creates, so the budget row below
		// is the only one of its delegación.
		FilasPrestamoVigente.prestamo(jdbc, prestamo, 1500);
		FilasPrestamoVigente.fila(jdbc, "cat_delegacion", "id_cat_delegacion", 81500, "id_cat_entidad_fed", FilasPrestamoVigente.ENTIDAD, "id_cat_banco", FilasPrestamoVigente.CAT,
				"descripcion", "B1 DELEGACION 81500", "eliminado", "0");
		jdbc.update("UPDATE credito_otorgado SET id_cat_delegacion = 81500 WHERE id_credito_otorgado = ?", prestamo);
		// Refund status codes 1 and 2 are added under catalog ids 81501 and 81502 only when no
		// catalog row already has the code.
		for (int codigo = 1; codigo <= 2; codigo++) {
			if (jdbc.queryForInt("SELECT COUNT(*) FROM cat_estatus_dev WHERE id_estatus_dev = ?", codigo) == 0) {
				jdbc.update("INSERT INTO cat_estatus_dev (id_cat_estatus_dev, id_estatus_dev, descripcion, eliminado) VALUES (?, ?, 'B1 DEV', '0')", 81500 + codigo, codigo);
			}
		}
		// the status code 59 under its own number, as other classes look it up
		FilasPrestamoVigente.fila(jdbc, "cat_estatus_pres", "id_cat_estatus_pres", 59, "id_estatus_pres", 59, "descripcion_estatus", "B1 DEV. ESP. CHEQUE", "eliminado", "0");
		// The refund starts in status code 1, through the smallest catalog id holding that code.
		jdbc.update("INSERT INTO devolucion (id_devolucion, id_credito_otorgado, capital, interes, fecha, id_cat_estatus_dev)"
				+ " VALUES (81501, ?, 100, 20, '2024-02-01', (SELECT MIN(id_cat_estatus_dev) FROM cat_estatus_dev WHERE id_estatus_dev = 1))", prestamo);
		Calendar hoy = Calendar.getInstance();
		// Any earlier projection of the delegación is cleared. The one inserted next is for the
		// current month, as the authorization updates that month's committed budget.
		jdbc.update("DELETE FROM proy_devolucion WHERE id_cat_delegacion = 81500");
		jdbc.update("INSERT INTO proy_devolucion (id_proy_devolucion, anio, mes, presupuesto_comprometido, proyeccion, id_cat_delegacion, id_cat_entidad_fed)"
				+ " VALUES (81501, ?, ?, 300, 1000, 81500, ?)", hoy.get(Calendar.YEAR), hoy.get(Calendar.MONTH) + 1, FilasPrestamoVigente.ENTIDAD);
		BuscarPrestamoBeanLocal busqueda = bean("BuscarPrestamoBean", BuscarPrestamoBeanLocal.class);
		// filtro(prestamo, null, null) searches by the loan number alone.
		List<PrestamoVO> devoluciones = busqueda.buscarPrestamoWorkspaceView(filtro(prestamo, null, null));
		assertEquals(1, devoluciones.size());
		assertEquals(120.0, devoluciones.get(0).getDevolucion().getCapital() + devoluciones.get(0).getDevolucion().getInteres(), 0.001);
		assertTrue(busqueda.autorizarPrestamoWorkspaceView(devoluciones.get(0)));
		assertEquals(2, jdbc.queryForInt("SELECT c.id_estatus_dev FROM devolucion d JOIN cat_estatus_dev c ON c.id_cat_estatus_dev = d.id_cat_estatus_dev"
				+ " WHERE d.id_devolucion = 81501"));
		assertEquals(1, jdbc.queryForInt("SELECT COUNT(*) FROM estatus_prestamo e JOIN cat_estatus_pres c ON c.id_cat_estatus_pres = e.id_cat_estatus_pres"
				+ " WHERE e.id_credito_otorgado = ? AND c.id_estatus_pres = 59", prestamo));
		// 300 + 100 + 20 = 420. The proyeccion of 1000 is not checked.
		assertEquals(420.0, jdbc.queryForObject("SELECT presupuesto_comprometido FROM proy_devolucion WHERE id_proy_devolucion = 81501", Double.class), 0.001);
	}

	/** The loans to authorize: loan 81002 asked for by number and current status (3). */
	@Test
	public void theLoansToAuthorizeOfANumberAndStatus() throws Exception {
		// the search takes the live catalog row of the code (another class's row may hold it with eliminado empty)
		jdbc.update("UPDATE cat_estatus_pres SET eliminado = '0' WHERE id_estatus_pres = 3 AND eliminado IS NULL");
		PrestamoVO filtro = filtro(P2, null, null);
		filtro.setEstatusPrestamo(new net.evdator.application.integration.entity.EstatusPrestamo());
		// The status code 3 goes into idEstatusPrestamo of the filter's status, not into a catalog
		// row.
		filtro.getEstatusPrestamo().setIdEstatusPrestamo(3);
		assertEquals(Arrays.asList(Double.valueOf(P2)), numeros(bean("BuscarPrestamoBean", BuscarPrestamoBeanLocal.class).buscarPrestamoAutorizar(filtro)));
	}

	/**
	 * The user's loans awaiting authorization: loan 81517, whose only status is the origin one
	 * (1), at the user's office; none at another office.
	 */
	@Test
	public void theUsersLoansAwaitingAuthorization() throws Exception {
		int prestamo = 81517;
		FilasPrestamoVigente.prestamo(jdbc, prestamo, 1700);
		FilasPrestamoVigente.fila(jdbc, "cat_estatus_pres", "id_cat_estatus_pres", 1, "id_estatus_pres", 1, "descripcion_estatus", "B1 ORIGEN", "eliminado", "0");
		// The loan's seeded status row shares its id with the loan number and is moved to the
		// catalog row of code 1. That leaves origin as its only status.
		jdbc.update("UPDATE estatus_prestamo SET id_cat_estatus_pres = (SELECT id_cat_estatus_pres FROM cat_estatus_pres WHERE id_estatus_pres = 1)"
				+ " WHERE id_estatus_prestamo = ?", prestamo);
		PrestamoVO filtro = filtro(prestamo, null, null);
		// An empty status object: the filter carries no status value of its own.
		filtro.setEstatusPrestamo(new net.evdator.application.integration.entity.EstatusPrestamo());
		BuscarPrestamoBeanLocal busqueda = bean("BuscarPrestamoBean", BuscarPrestamoBeanLocal.class);
		assertEquals(Arrays.asList(Double.valueOf(prestamo)), numeros(busqueda.buscarPrestamoAutorizar(filtro, usuarioDelLugar())));
		DataUserVO otraOficina = usuarioDelLugar();
		// Same place, but office 81500, which must return an empty list and not null.
		otraOficina.setIdOficina(81500);
		assertTrue(busqueda.buscarPrestamoAutorizar(filtro, otraOficina).isEmpty());
	}

	/**
	 * The loans to cancel of the delegación: those whose last status is catalog row 12 (loan
	 * 81502), not the current loan 81001.
	 */
	@Test
	public void theLoansToCancelOfADelegacion() throws Exception {
		int prestamo = 81502;
		FilasPrestamoVigente.prestamo(jdbc, prestamo, 2500);
		FilasPrestamoVigente.fila(jdbc, "cat_estatus_pres", "id_cat_estatus_pres", 12, "id_estatus_pres", 12, "descripcion_estatus", "B1 POR CANCELAR", "eliminado", "0");
		// Catalog id 12 is written straight into the loan's status row. The fixture gives that
		// catalog row code 12 as well.
		jdbc.update("UPDATE estatus_prestamo SET id_cat_estatus_pres = 12 WHERE id_estatus_prestamo = ?", prestamo);
		PrestamoVO filtro = new PrestamoVO();
		// Only the delegación is set. The filter has no credit object at all.
		filtro.setIdDelegacion(FilasPrestamoVigente.CAT);
		List<Double> numeros = numeros(bean("BuscarPrestamoBean", BuscarPrestamoBeanLocal.class).buscarPrestamoCancelar(filtro));
		assertTrue(numeros.toString(), numeros.contains(Double.valueOf(prestamo)));
		assertFalse(numeros.contains(Double.valueOf(P1)));
	}

	/** The loans whose last status is the one asked for (catalog row of status 3): loan 81001 among them. */
	@Test
	public void buscarPrestamosListsTheLoansOfAStatus() throws Exception {
		// The catalog id of status code 3, which filtro puts into the catalog row of the filter's
		// status.
		int vigente = jdbc.queryForInt("SELECT id_cat_estatus_pres FROM cat_estatus_pres WHERE id_estatus_pres = 3");
		// Loan number 0 makes filtro leave the number unset, so only the status filters.
		List<Double> numeros = numeros(bean("BuscarPrestamoBean", BuscarPrestamoBeanLocal.class).buscarPrestamos(filtro(0, null, vigente)));
		assertTrue(numeros.toString(), numeros.contains(Double.valueOf(P1)));
	}

	/** The workspace's search by the holder's RFC gives loan 81001 with its status. */
	@Test
	public void theWorkspaceFindsALoanByTheHoldersRfc() throws Exception {
		// The RFC the fixtures give loan 81001's holder, matched by the workspace search through
		// the credit's holder.
		List<PrestamoVO> prestamos = bean("BuscarPrestamoBean", BuscarPrestamoBeanLocal.class).consultarPrestamoWorkspace(filtro(0, "BUNO" + P1, null));
		assertEquals(Arrays.asList(Double.valueOf(P1)), numeros(prestamos));
		assertEquals(Integer.valueOf(3), prestamos.get(0).getEstatusPrestamo().getCatEstatusPres().getIdEstatusPres());
	}

	/** The loans' workspace asked with no filter lists each loan once, 81001 among them. */
	@Test
	public void theWorkspaceWithNoFilterListsEachLoanOnce() throws Exception {
		List<Double> numeros = numeros(bean("BuscarPrestamoBean", BuscarPrestamoBeanLocal.class).consultarPrestamoWorkspace(new PrestamoVO()));
		// frequency counts the matching entries, so a loan returned twice fails even when it is
		// present.
		assertEquals(numeros.toString(), 1, java.util.Collections.frequency(numeros, Double.valueOf(P1)));
	}

	/** A loan's number gives its holder's. */
	@Test
	public void buscaPrestamoGivesTheHolder() throws Exception {
		// The seeded holder number equals the loan number, so loan 81002 gives 81002.
		assertEquals(P2, bean("BuscarPrestamoBean", BuscarPrestamoBeanLocal.class).buscaPrestamo(filtro(P2, null, null)));
	}

	/**
	 * Builds a search filter. A loan number of 0 or less, a null RFC or a null status leaves that
	 * part out. The credit object is always present, even when it is empty.
	 */
	private static PrestamoVO filtro(int prestamo, String rfc, Integer estatus) {
		PrestamoVO filtro = new PrestamoVO();
		filtro.setCreditoOtorgado(new CreditoOtorgado());
		if (prestamo > 0) {
			filtro.getCreditoOtorgado().setNumeroPrestamo(Double.valueOf(prestamo));
		}
		if (rfc != null) {
			filtro.getCreditoOtorgado().setDerechohabiente(new net.evdator.application.integration.entity.Derechohabiente());
			filtro.getCreditoOtorgado().getDerechohabiente().setRfc(rfc);
		}
		if (estatus != null) {
			filtro.setEstatusPrestamo(new net.evdator.application.integration.entity.EstatusPrestamo());
			filtro.getEstatusPrestamo().setCatEstatusPres(new net.evdator.application.integration.entity.CatEstatusPres());
			// estatus is a catalog id, not a status code.
			filtro.getEstatusPrestamo().getCatEstatusPres().setIdCatEstatusPres(estatus);
		}
		return filtro;
	}

	/**
	 * Maps each result to its loan number, keeping order and duplicates so tests can count
	 * repeats.
	 */
	private static List<Double> numeros(List<PrestamoVO> prestamos) {
		List<Double> numeros = new ArrayList<Double>();
		for (PrestamoVO prestamo : prestamos) {
			numeros.add(prestamo.getCreditoOtorgado().getNumeroPrestamo());
		}
		return numeros;
	}

	// BuscarPrestamoContinuaBean

	@Test
	public void continuaShowsALoansDataOrdersAndPayments() throws Exception {
		BuscarPrestamoContinuaBeanLocal continua = bean("BuscarPrestamoContinuaBean", BuscarPrestamoContinuaBeanLocal.class);
		// The loan's capital comes back as granted, and its single order is the 625 that other
		// tests also expect.
		assertEquals(10000.0, continua.consultaDatosPrestamo(Double.valueOf(P1)).getCapitalOriginal(), 0.001);
		assertEquals(1, continua.consultaOrdenDescuento(Double.valueOf(P1)).size());
		assertEquals(625.0, continua.consultaOrdenDescuento(Double.valueOf(P1)).get(0).getImporte(), 0.001);
	}

	/**
	 * Loan 81504 renewed loan 81503 twice (100 + 10 and 200 + 20; a third row names 81503 as the
	 * new loan): its original data carry the refinanced 330, the earlier loan, its status date and
	 * its document's delivery date.
	 */
	@Test
	public void continuaShowsTheOriginalDataOfARenewedLoan() throws Exception {
		// The refinancing and document rows are deleted by id range before they are inserted, so
		// reruns do not clash.
		jdbc.update("DELETE FROM cred_refinanciado WHERE id_cred_refinanciado BETWEEN 81501 AND 81503");
		jdbc.update("DELETE FROM documento WHERE id_documento = 81504");
		FilasPrestamoVigente.prestamo(jdbc, 81503, 3500);
		FilasPrestamoVigente.prestamo(jdbc, 81504, 4500);
		// Rows 81501 and 81502 name 81504 as the new loan: (100 + 10) + (200 + 20) = 330. Row
		// 81503 reverses the roles and must not be added in.
		jdbc.update("INSERT INTO cred_refinanciado (id_cred_refinanciado, id_credito_otorgado_anterior, id_credito_otorgado_nuevo, capital, interes)"
				+ " VALUES (81501, 81503, 81504, 100, 10), (81502, 81503, 81504, 200, 20), (81503, 81504, 81503, 50, 5)");
		FilasPrestamoVigente.fila(jdbc, "cat_estatus_doc", "id_cat_estatus_doc", 1, "descripcion", "EMITIDO", "eliminado", "0");
		// The document is delivered on 2024-01-15 and refers to catalog status row 1.
		jdbc.update("INSERT INTO documento (id_documento, id_credito_otorgado, id_cat_estatus_doc, estatus, monto, fecha_entrega) VALUES (81504, 81504, 1, 0, 4500, '2024-01-15')");
		PrestamoVO datos = bean("BuscarPrestamoContinuaBean", BuscarPrestamoContinuaBeanLocal.class).consultaDatosOriginalesPrestamo(81504.0);
		assertEquals(330.0, datos.getMontoRefinanciamiento(), 0.001);
		assertEquals(Integer.valueOf(81503), datos.getCreditoOtorgadoAnterior());
		// The status date is the loan's granting date, 2024-01-10, shown as dd/MM/yyyy.
		assertEquals("10/01/2024", datos.getFechaEstatusPrestamo());
		assertEquals("15/01/2024", datos.getFechaEntregaDocumento());
	}

	/** The payments of loan 81504 that are not cancelled: 150, not the cancelled 99. */
	@Test
	public void continuaListsALoansPayments() throws Exception {
		FilasPrestamoVigente.prestamo(jdbc, 81505, 5500);
		// Of loan 81505's payments, 150 is live and 99 is marked cancelled ('1').
		jdbc.update("INSERT INTO pago_prestamo (id_pago_prestamo, id_credito_otorgado, cancelado, monto, fecha, anio_inicio, quincena_inicio, anio_fin, quincena_fin)"
				+ " VALUES (81505, 81505, '0', 150, '2024-02-05', 2024, 3, 2024, 3), (81506, 81505, '1', 99, '2024-02-06', 2024, 3, 2024, 3)");
		List<net.evdator.application.integration.entity.PagoPrestamo> pagos = bean("BuscarPrestamoContinuaBean", BuscarPrestamoContinuaBeanLocal.class)
				.consultaPagosCaja(81505.0);
		assertEquals(1, pagos.size());
		assertEquals(150.0, pagos.get(0).getMonto(), 0.001);
	}

	/**
	 * The balance updates of a row: the last one of another module and the last one of a
	 * projection module.
	 */
	@Test
	public void continuaGivesTheLastRealAndProjectedBalanceUpdates() throws Exception {
		bitacoras();
		net.evdator.application.integration.entity.Bitacora ejemplo = new net.evdator.application.integration.entity.Bitacora();
		// The example sets only the table name, which matches the three movements from
		// bitacoras().
		ejemplo.setNombreTabla("B1_SALDO");
		List<net.evdator.application.integration.entity.Bitacora> ultimas = bean("BuscarPrestamoContinuaBean", BuscarPrestamoContinuaBeanLocal.class)
				.findBitacoraSaldo(ejemplo);
		// Module 81500's latest is 81502 (2031 beats 2030), and the projection module's is 81503.
		// The real one comes first.
		assertEquals(Arrays.asList(81502, 81503), Arrays.asList(ultimas.get(0).getIdBitacora(), ultimas.get(1).getIdBitacora()));
	}

	/** Three updates of table B1_SALDO, the first two of a real-balance module, the last of a projection module. */
	private static void bitacoras() {
		// Two modules are created. Their names tell a real-balance module from a projection one.
		FilasPrestamoVigente.fila(jdbc, "cat_modulo", "id_cat_modulo", 81500, "nombre_modulo", "B1 SALDO REAL", "eliminado", "0");
		FilasPrestamoVigente.fila(jdbc, "cat_modulo", "id_cat_modulo", 81501, "nombre_modulo", "B1 Proyeccion", "eliminado", "0");
		// The movement ids are cleared before they are inserted, so both tests that call this can
		// run in any order.
		jdbc.update("DELETE FROM bitacora WHERE id_bitacora BETWEEN 81501 AND 81503");
		jdbc.update("INSERT INTO bitacora (id_bitacora, id_cat_modulo, fecha, id_tabla_afectada, nombre_tabla, id_usuario) VALUES"
				+ " (81501, 81500, '2030-05-05', 81504, 'B1_SALDO', 1), (81502, 81500, '2031-05-05', 81504, 'B1_SALDO', 1),"
				+ " (81503, 81501, '2031-06-05', 81504, 'B1_SALDO', 1)");
	}

	// BuscarPrestamoInicialBean

	/** Loan 81003 goes to the history and comes back to production. */
	@Test
	public void aLoanMovesToTheHistoryAndBack() throws Exception {
		BuscarPrestamoInicialBeanLocal inicial = bean("BuscarPrestamoInicialBean", BuscarPrestamoInicialBeanLocal.class);
		FilasPrestamoVigente.prestamo(jdbc, 81003, 3000);
		// a loan without discount orders or statuses (the rows that name it keep it in production)
		jdbc.update("DELETE FROM orden_descuento WHERE id_credito_otorgado = 81003");
		jdbc.update("DELETE FROM estatus_prestamo WHERE id_credito_otorgado = 81003");
		// Each lookup takes the loan number as an int, while each move takes it as a Double.
		assertEquals(1, inicial.consultaPrestamosProduccion(81003).size());
		assertTrue(inicial.cambioProduccionHistorico(81003.0));
		// Once moved, the production lookup may answer null or an empty list, and vacia accepts
		// both.
		assertTrue(vacia(inicial.consultaPrestamosProduccion(81003)));
		assertEquals(1, inicial.consultaPrestamosHistorico(81003).size());
		assertTrue(inicial.cambioHistoricoProduccion(81003.0));
		assertEquals(1, inicial.consultaPrestamosProduccion(81003).size());
		assertTrue(vacia(inicial.consultaPrestamosHistorico(81003)));
	}

	/** The holder's deduction is that of the holder's plaza. */
	@Test
	public void inicialGivesTheHoldersDeduction() throws Exception {
		// The deduction is deleted first so the insert can run again on a rerun.
		jdbc.update("DELETE FROM deduccion WHERE id_deducciones = 81506");
		FilasPrestamoVigente.prestamo(jdbc, 81506, 6500);
		// Plaza 81506 matches the holder number the fixtures give loan 81506. The deduction is 640
		// for quincena 4 under the seeded pagaduría and ramo.
		jdbc.update("INSERT INTO deduccion (id_deducciones, id_plaza, id_cat_pagaduria, id_cat_ramo, quincena, deduccion_personal) VALUES (81506, 81506, ?, ?, 4, 640)",
				FilasPrestamoVigente.PAGADURIA, FilasPrestamoVigente.CAT);
		assertEquals(640.0, bean("BuscarPrestamoInicialBean", BuscarPrestamoInicialBeanLocal.class).consultaDeduccionDerechohabiente(81506).getDeduccionPersonal(), 0.001);
	}

	/**
	 * A loan's refund is that of the loan (66 of loan 81514, not 77 of loan 81507); a refund is
	 * also read by its id.
	 */
	@Test
	public void inicialGivesALoansRefund() throws Exception {
		FilasPrestamoVigente.prestamo(jdbc, 81507, 7500);
		FilasPrestamoVigente.prestamo(jdbc, 81514, 6500);
		// The refund ids equal their loans' numbers: 81507 holds 77 and 81514 holds 66.
		jdbc.update("INSERT INTO devolucion (id_devolucion, id_credito_otorgado, capital, interes) VALUES (81507, 81507, 77, 0), (81514, 81514, 66, 0)");
		BuscarPrestamoInicialBeanLocal inicial = bean("BuscarPrestamoInicialBean", BuscarPrestamoInicialBeanLocal.class);
		// The general lookup by loan 81514 must return only that loan's refund, not loan 81507's
		// as well.
		List<net.evdator.application.integration.entity.Devolucion> devoluciones = inicial.consultaDevolucionGeneral(81514);
		assertEquals(1, devoluciones.size());
		assertEquals(66.0, devoluciones.get(0).getCapital(), 0.001);
		assertEquals(77.0, inicial.consultaDevolucionParticular(81507).getCapital(), 0.001);
	}

	/** The lookups answer null or an empty list when nothing matches. */
	private static boolean vacia(List<?> lista) {
		// Treats a null answer like an empty one.
		return lista == null || lista.isEmpty();
	}

	// BusquedaPersonaBean

	@Test
	public void busquedaPersonaFindsAHolderByNumber() throws Exception {
		DerechohabienteVO datos = new DerechohabienteVO();
		// The holder's number is passed as a String. The fixtures give holder 81001 the name
		// "NOMBRE81001" and the RFC "BUNO81001".
		datos.setNumRENRIVAN(String.valueOf(P1));
		List<DerechohabienteVO> personas = bean("BusquedaPersonaBean", BusquedaPersonaBeanLocal.class).findByExample(datos);
		assertEquals(1, personas.size());
		assertEquals("NOMBRE" + P1, personas.get(0).getNombre());
		assertEquals("BUNO" + P1, personas.get(0).getRfc());
	}

	// BusquedaFOPIsPagadosBean

	/**
	 * A pending FOPI paid in the treasury (SIT status 2, SIPE 1) becomes a payment of the loan and
	 * SIPE status 3.
	 */
	@Test
	public void aPaidFopiBecomesAPaymentOfTheLoan() throws Exception {
		FilasPrestamoVigente.prestamo(jdbc, 81004, 4000);
		// the payment form (2) and cash type (1) that the process gives its payments
		FilasPrestamoVigente.fila(jdbc, "cat_tipo_pag_caja", "id_cat_tipo_pag_caja", 1, "id_tipo_pag_caja", 1, "descripcion", "B1 CAJA 1", "eliminado", "0");
		if (jdbc.queryForInt("SELECT COUNT(*) FROM forma_pago WHERE id_forma_pag = 2") == 0) {
			jdbc.update("INSERT INTO forma_pago (id_forma_pag, descripcion, id_forma_pago) VALUES (2, 'CAJA', 2)");
		}
		// The FOPI row is removed first so its key can be inserted again.
		jdbc.update("DELETE FROM paso_fopi WHERE llave = 'B1FOPI81004'");
		// SIT status 2 with SIPE status 1 is the pending-and-paid case. The holder number is
		// stored with surrounding spaces, and the amount is 250.
		jdbc.update("INSERT INTO paso_fopi (llave, estatus_sit, estatus_sipe, loan_nbr, num_renrivan, num_folio, importe_sit, pagaduria, ramo,"
				+ " cve_dele, pago_sit) VALUES ('B1FOPI81004', 2, 1, 81004, ' 81004 ', 8100401, 250, ?, ?, ?, '2024-03-20')", FilasPrestamoVigente.PAGADURIA,
				String.valueOf(FilasPrestamoVigente.CAT), FilasPrestamoVigente.ENTIDAD);
		// The process takes no arguments; it scans the pending FOPI rows itself.
		bean("BusquedaFOPIsPagadosBean", BusquedaFOPIsPagadosBeanLocal.class).buscarIncorporarFopisPagados();
		assertEquals(3.0, jdbc.queryForObject("SELECT estatus_sipe FROM paso_fopi WHERE llave = 'B1FOPI81004'", Double.class), 0.001);
		// Loan 81004 starts with no payment, so the sum equals the one payment of 250.
		assertEquals(250.0, jdbc.queryForObject("SELECT SUM(monto) FROM pago_prestamo WHERE id_credito_otorgado = 81004", Double.class), 0.001);
	}

	/**
	 * Resets the March 2030 portfolio: deletes detail and header 81001, then inserts them again.
	 * The portfolio's type and loan type are both CAT, which is the loan type 81000 the reserve
	 * rows report.
	 */
	private static void cartera() {
		jdbc.update("DELETE FROM cartera_detalle WHERE id_cartera_detalle = 81001");
		jdbc.update("DELETE FROM cartera WHERE id_cartera = 81001");
		FilasPrestamoVigente.fila(jdbc, "cat_tipo_cartera", "id_cat_tipo_cartera", FilasPrestamoVigente.CAT, "descripcion", "B1 CARTERA", "eliminado", "0");
		jdbc.update("INSERT INTO cartera (id_cartera, fecha, id_cat_tipo_cartera, id_cat_tipo_prestamo) VALUES (81001, '2030-03-20', ?, ?)",
				FilasPrestamoVigente.CAT, FilasPrestamoVigente.CAT);
		// Loan 81001 owes 1000 of capital, 20 of interest and 3 of moratorium, which the reserve
		// sums to 1023.
		jdbc.update("INSERT INTO cartera_detalle (id_cartera_detalle, id_cartera, id_credito_otorgado, saldo_capital, int_dev_no_pagado,"
				+ " interes_moratorio) VALUES (81001, 81001, ?, 1000, 20, 3)", P1);
	}

	/**
	 * Resets the two October 2030 payments of loan 81005 that the reserve's debt and recovery
	 * queries read.
	 */
	private static void pagos() {
		// the query names the cash types by catalog id (41); the type number, unique, may be another class's
		FilasPrestamoVigente.fila(jdbc, "cat_tipo_pag_caja", "id_cat_tipo_pag_caja", 41, "id_tipo_pag_caja", 81041, "descripcion", "B1 CAJA 41", "eliminado", "0");
		// Deleted by id before the inserts so reruns and tests that move payment 81011 start from
		// the same rows.
		jdbc.update("DELETE FROM pago_prestamo WHERE id_pago_prestamo IN (81011, 81012)");
		// of quincena 24 of 2024, the year of the loan's order
		jdbc.update("INSERT INTO pago_prestamo (id_pago_prestamo, id_credito_otorgado, cancelado, monto, fecha, anio_inicio, quincena_inicio, anio_fin,"
				+ " quincena_fin) VALUES (81011, ?, '1', 300, '2030-10-05', 2024, 24, 2024, 24)", P3);
		// Not cancelled, with cash type 41, so it counts only as a recovery of 200.
		jdbc.update("INSERT INTO pago_prestamo (id_pago_prestamo, id_credito_otorgado, cancelado, monto, fecha, id_cat_tipo_pag_caja, anio_inicio,"
				+ " quincena_inicio, anio_fin, quincena_fin) VALUES (81012, ?, '0', 200, '2030-10-06', 41, 2024, 24, 2024, 24)", P3);
	}
}
