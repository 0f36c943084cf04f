/*
 * Runs the loan beans against a database filled with rows whose ids mostly start at 17201, and
 * checks each result through the bean or through direct SQL on the `jdbc` template. Each bean is
 * fetched with `FilasCreditos.bean` by its name and local interface. A few checks go through a
 * service or DAO taken from `Main.businessContext()`. Every test shares one database and one
 * context, opened once before the class and closed once after it. Tests that insert fixed ids
 * first delete any earlier row with that id, so a rerun or a different test order still finds a
 * single row. Tests that turn on discount orders turn them off again, because the invoice checks
 * count the active orders.
 */
package net.evdator.application.remote;

import static net.evdator.application.remote.FilasCreditos.jdbc;
import static net.evdator.application.remote.FilasCreditos.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Date;
import java.util.Arrays;
import java.util.List;

import jxl.Workbook;
import jxl.write.Number;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import net.evdator.application.Main;
import net.evdator.application.integration.entity.CredHipDet;
import net.evdator.application.integration.entity.CredRefinanciado;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.service.CreditoHipotecarioService;
import net.evdator.application.vo.ReporteVO;
import net.evdator.application.vo.SolicitudVO;
import net.evdator.application.vo.TableroControlVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The loan beans on loans 17201 to 17206 (FilasCreditos): searches of granted loans and of
 * requests (and their status and plaza), mortgage loan numbers from a request's folio (one by one
 * and from a workbook) and their saving, a loan read by number, blocked and moved to another
 * office, refinanced loans, the account statement, the external firms' candidates and the
 * invoice of issued credits; and a request saved and read.
 */
public class CreditosTest {

	/**
	 * A date range wide enough that the date filters of `buscarPrestamo` keep every seeded loan,
	 * so the other filters alone decide what each search returns.
	 */
	static final Date DESDE = Date.valueOf("2000-01-01"), HASTA = Date.valueOf("2099-12-31");

	/**
	 * Runs once for the whole class. It calls `FilasCreditos.start()` before any other
	 * `FilasCreditos` helper, seeds loans 17201 to 17203, and adds a discount order only for
	 * 17201. The invoice test counts exactly one credit because 17202 and 17203 have no order.
	 */
	@BeforeClass
	public static void start() throws Exception {
		FilasCreditos.start();
		FilasCreditos.prestamo(17201);
		FilasCreditos.prestamo(17202);
		FilasCreditos.prestamo(17203);
		FilasCreditos.orden(17201);
	}

	/**
	 * Runs once after all tests. The context is shared rather than rebuilt per test, which is why
	 * every test has to keep its rows apart by id.
	 */
	@AfterClass
	public static void stop() {
		FilasCreditos.main.close();
	}

	@Test
	public void grantedLoansAreFoundByHolder() throws Exception {
		CreditoOtorgadoBeanLocal bean = FilasCreditos.bean("CreditoOtorgadoBean", CreditoOtorgadoBeanLocal.class);
		// Only the sixth argument (the holder, as the test name says) and the date range carry
		// values. The single exact result holds only if the bean skips the zero and empty-string
		// filters.
		List<CreditoOtorgado> lista = bean.buscarPrestamo(0, 0, 0, 0.0, "", 17201, "", 0, 0, DESDE, HASTA);
		assertEquals(1, lista.size());
		// The seeded loan's number equals its id, which is why 17201 is expected. A tolerance of 0
		// makes every `double` comparison in this class exact.
		assertEquals(17201.0, lista.get(0).getNumeroPrestamo(), 0);
		lista = bean.consultaPrestamosProduccion(0, 17202, "", "", "");
		assertEquals(1, lista.size());
		assertEquals(17202.0, lista.get(0).getNumeroPrestamo(), 0);
	}

	/**
	 * Loans 17291 and 17292, each with the status of its own number (codes 17391 and 17392 under catalog
	 * rows 17291 and 17292) and the other's as alternate status: searched by status alone, or by
	 * alternate status (alone and of loan type 17201), each code finds only its loan.
	 */
	@Test
	public void grantedLoansAreFoundByStatusOrAlternateStatus() throws Exception {
		CreditoOtorgadoBeanLocal bean = FilasCreditos.bean("CreditoOtorgadoBean", CreditoOtorgadoBeanLocal.class);
		for (int n = 17291; n <= 17292; n++) {
			// Creates catalog rows 17291 and 17292, holding status codes 17391 and 17392 (n +
			// 100). The searches filter by these codes, not by the catalog ids.
			row("cat_estatus_pres", "id_cat_estatus_pres", n, "id_estatus_pres", n + 100, "descripcion_estatus", "B2 " + (n + 100), "eliminado", "0");
		}
		for (int n = 17291; n <= 17292; n++) {
			FilasCreditos.prestamo(n);
			// Main status: loan n points at catalog row n.
			FilasCreditos.estatus(n, n);
			// Alternate status: `17291 + 17292 - n` swaps the pair. For n = 17291 it gives 17292,
			// and for n = 17292 it gives 17291, so each loan's alternate status is the other
			// loan's main status.
			FilasCreditos.estatus("estatus_alt_cred", n, 17291 + 17292 - n);
		}
		for (int n = 17291; n <= 17292; n++) {
			// The ninth argument filters by main status code. For n = 17291, code 17391 belongs
			// only to loan 17291's main status, so the result is exactly [17291].
			assertEquals(Arrays.asList(n), ids(bean.buscarPrestamo(0, 0, 0, 0.0, "", 0, "", n + 100, 0, DESDE, HASTA)));
			// The tenth argument filters by alternate status code. Code 17391 is loan 17292's
			// alternate status, so n = 17291 expects [17292] and n = 17292 expects [17291].
			assertEquals(Arrays.asList(17291 + 17292 - n), ids(bean.buscarPrestamo(0, 0, 0, 0.0, "", 0, "", 0, n + 100, DESDE, HASTA)));
			// The same alternate-status search through the overload that adds loan type 17201.
			// Both loans must be of that type for the expected list to hold.
			assertEquals(Arrays.asList(17291 + 17292 - n), ids(bean.buscarPrestamo(0, 0, 0, 0.0, "", 0, "", 0, n + 100, DESDE, HASTA, 17201)));
		}
	}

	/**
	 * Collects ids in the order the bean returned them. The callers compare whole lists, so an
	 * extra row, a duplicate or a different order fails the assertion.
	 */
	private static List<Integer> ids(List<CreditoOtorgado> creditos) {
		List<Integer> ids = new java.util.ArrayList<Integer>();
		for (CreditoOtorgado credito : creditos) {
			ids.add(credito.getIdCreditoOtorgado());
		}
		return ids;
	}

	/** A holder's traditional requests, read with their office's unit (no fetch joins over catOficina's path, which Hibernate refuses). */
	@Test
	public void traditionalRequestsAreFoundByHolder() throws Exception {
		CreditoSolicitadoBeanLocal bean = FilasCreditos.bean("CreditoSolicitadoBean", CreditoSolicitadoBeanLocal.class);
		SolicitudVO solicitud = new SolicitudVO();
		// Holder 17202 owns the request seeded with loan 17202. That request's folio is 172020.
		solicitud.setNumRenrivan(17202);
		List<CreditoSol> lista = bean.findByExampleTradicional(solicitud);
		assertEquals(1, lista.size());
		assertEquals(172020.0, lista.get(0).getNumeroFolio(), 0);
		// The office and its administrative unit are navigated after the bean call has returned.
		// This checks that the request comes back with that chain already filled.
		assertEquals("B2 UNIDAD", lista.get(0).getCatOficina().getCatUnidadAdmin().getDescripcionUnidadAdministrativa());
		// A status list holding only "O" still finds the request, so the seeded request carries
		// status O.
		assertEquals(1, bean.findByExampleTradicionalEstatus(solicitud, Arrays.asList("O")).size());
	}

	/** The number of the loan granted on a folio's request, one by one and from LIBRO 2, column J from row 8. */
	@Test
	public void mortgageLoanNumbersComeFromTheFolio() throws Exception {
		CreditosHipotecariosBeanLocal bean = FilasCreditos.bean("CreditosHipotecariosBean", CreditosHipotecariosBeanLocal.class);
		// Folio 172010 is on loan 17201's request, so its loan number comes back as 17201.
		assertEquals(17201.0, bean.generarNumeroPrestamo(172010.0), 0);
		// A folio with no request yields 0.0 rather than an exception.
		assertEquals(0.0, bean.generarNumeroPrestamo(172999.0), 0);
		// Written under `target` and overwritten by `createWorkbook` on each run, so an earlier
		// run's cells never remain.
		File libro = new File("target/b2-hipotecarios.xls");
		WritableWorkbook escrito = Workbook.createWorkbook(libro);
		WritableSheet hoja = escrito.createSheet("LIBRO 2", 0);
		// JXL counts columns and rows from zero: column 9 is J, and row 7 is the eighth
		// spreadsheet row, where the reading starts. Row 8 is the ninth spreadsheet row.
		hoja.addCell(new Number(9, 7, 172020.0));
		hoja.addCell(new Number(9, 8, 172010.0));
		escrito.write();
		escrito.close();
		// Results follow sheet order: folio 172020 in the first row gives 17202, then folio 172010
		// gives 17201.
		assertEquals(Arrays.asList(17202.0, 17201.0), bean.generarNumeroPrestamoLote(libro.getPath()));
		// The upload reads the same column but returns the folios themselves, in the same order.
		assertEquals(Arrays.asList(172020.0, 172010.0), bean.cargarArchivoCreditoHipotecario(libro.getPath()));
	}

	/** The mortgage loan is stored. */
	@Test
	public void aMortgageLoanIsSaved() throws Exception {
		// Request 17209 with delegation (17201, "72"), loan type, unit and holder 17201. The saved
		// copy is attached to this request below.
		row("credito_sol", "id_credito_sol", 17209, "id_cat_delegacion", 17201, "id_cat_entidad_fed", "72", "id_cat_tipo_prestamo", 17201,
				"id_cat_unidad_admin", 17201, "num_renrivan", 17201);
		// Removes loan 17209 left by an earlier run or by `aLoanIsSavedReadAndUpdated`, so the
		// save below creates the row.
		jdbc.update("DELETE FROM credito_otorgado WHERE id_credito_otorgado = 17209");
		// Loan 17201 is read and re-keyed as 17209, so the copy keeps every other association of
		// the seeded loan.
		CreditoOtorgado credito = FilasCreditos.bean("CreditoOtorgadoBean", CreditoOtorgadoBeanLocal.class).findCreditoOtorgadoById(17201);
		credito.setIdCreditoOtorgado(17209);
		credito.setNumeroPrestamo(17209.0);
		// The copy drops the balance reference it carried over from loan 17201.
		credito.setSaldo(null);
		credito.setCreditoSol(FilasCreditos.bean("CreditoSolicitadoBean", CreditoSolicitadoBeanLocal.class).findCreditoSolById(17209));
		assertTrue(FilasCreditos.bean("CreditosHipotecariosBean", CreditosHipotecariosBeanLocal.class).guardarCreditoHipotecario(credito));
		// Looked up through the request id, which confirms that the saved loan is linked to
		// request 17209 and not to loan 17201's request.
		assertEquals(17209.0, jdbc.queryForObject("SELECT numero_prestamo FROM credito_otorgado WHERE id_credito_sol = 17209", Double.class), 0);
	}

	/**
	 * CreditoHipotecario's record is saved, read back into the given record and given the
	 * number of its folio's loan (asked of the service: the bean's view passes the record by value).
	 */
	@Test
	public void aMortgageRecordIsSavedReadAndNumbered() throws Exception {
		// Clears the detail row 17201 from an earlier run before saving it again.
		jdbc.update("DELETE FROM cred_hip_det WHERE id_cred_hip_det = 17201");
		CreditoOtorgado credito = FilasCreditos.bean("CreditoOtorgadoBean", CreditoOtorgadoBeanLocal.class).findCreditoOtorgadoById(17202);
		CredHipDet registro = new CredHipDet();
		registro.setIdCredHipDet(17201);
		registro.setCreditoOtorgado(credito);
		// The ramo comes from the loan's pagaduria, so the record's ramo matches the loan's.
		registro.setCatRamo(credito.getCatPagaduria().getCatRamo());
		registro.setObservacion("B2 HIPOTECA");
		// The return value is not checked. The direct SQL read below is what proves the write.
		FilasCreditos.bean("CreditoHipotecarioBean", CreditoHipotecarioBeanLocal.class).guardarCreditoHipotecario(registro);
		assertEquals("B2 HIPOTECA", jdbc.queryForObject("SELECT observacion FROM cred_hip_det WHERE id_credito_otorgado = 17202", String.class));

		CreditoHipotecarioService servicio = Main.businessContext().getBean("cCreditoHipotecarioService", CreditoHipotecarioService.class);
		CredHipDet consulta = new CredHipDet();
		consulta.setIdCredHipDet(17201);
		// `consultaCreditoHipotecario` fills the record it is given. The assertions below read
		// `consulta` itself, not a return value.
		servicio.consultaCreditoHipotecario(consulta);
		assertEquals("B2 HIPOTECA", consulta.getObservacion());
		assertEquals(17202.0, consulta.getCreditoOtorgado().getNumeroPrestamo(), 0);

		// Only the folio is filled in, two levels down. `generarNumeroPrestamo` finds the loan
		// from folio 172020 and writes its number 17202 back into the nested `CreditoOtorgado`.
		CredHipDet nuevo = new CredHipDet();
		nuevo.setCreditoOtorgado(new CreditoOtorgado());
		nuevo.getCreditoOtorgado().setCreditoSol(new CreditoSol());
		nuevo.getCreditoOtorgado().getCreditoSol().setNumeroFolio(172020.0);
		servicio.generarNumeroPrestamo(nuevo);
		assertEquals(17202.0, nuevo.getCreditoOtorgado().getNumeroPrestamo(), 0);
	}

	@Test
	public void theStatementOfALoanWithPayments() throws Exception {
		// The statement needs the payment, status and parameter rows that `pagos` seeds, along
		// with the export directory.
		pagos();
		ReporteVO reporte = FilasCreditos.bean("EstadoCuentaBean", EstadoCuentaBeanLocal.class).consultaEstadoCuentaActual(17201.0);
		// The report's name is a file name relative to `exportPath()`. A non-empty file shows that
		// the export ran.
		assertTrue(new File(FilasCreditos.exportPath() + reporte.getNombre()).length() > 0);
	}

	/** Loan 17201's statement up to a past date, and the statements of a batch of loans (17201, 17210) and of holder 17201's loans. */
	@Test
	public void pastAndBatchStatements() throws Exception {
		pagos();
		// Loan 17210 gets a discount order and is then switched off at once. Without that, the
		// invoice test would count two credits instead of one.
		FilasCreditos.prestamo(17210);
		FilasCreditos.orden(17210);
		// an order the invoice of 72P does not add
		jdbc.update("UPDATE orden_descuento SET estatus = 0 WHERE id_orden_descuento = 17210");
		row("cat_estatus_pres", "id_cat_estatus_pres", 17201, "id_estatus_pres", 17201, "descripcion_estatus", "B2 17201", "eliminado", "0");
		// Loan 17210 gets the same status row as 17201 so the batch statement can read a latest
		// status for both loans.
		FilasCreditos.estatus(17210, 17201);
		// A payment for loan 17210 built like loan 17201's, so the batch has one payment per loan.
		row("pago_prestamo", "id_pago_prestamo", 17210, "id_credito_otorgado", 17210, "id_forma_pag", 1, "id_cat_pagaduria", "72P", "id_cat_ramo", 17201,
				"anio_inicio", 2026, "quincena_inicio", 3, "anio_fin", 2026, "quincena_fin", 3, "monto", 500.0, "capital", 400.0,
				"interes", 90.0, "iva", 10.0, "cancelado", "0", "fecha", Date.valueOf("2026-02-15"));
		EstadoCuentaBeanLocal bean = FilasCreditos.bean("EstadoCuentaBean", EstadoCuentaBeanLocal.class);
		// Statement of loan 17201 cut at a past date.
		assertTrue(new File(FilasCreditos.exportPath() + bean.consultaEstadoCuentaPeriodosAnteriores(17201.0, Date.valueOf("2026-06-30")).getNombre()).length() > 0);
		// Batch statement for loans 17201 and 17210, with the flag argument set to false.
		assertTrue(new File(FilasCreditos.exportPath() + bean.consultaEstadoCuentaLote(Arrays.asList(17201.0, 17210.0), false).getNombre()).length() > 0);
		// Batch by holder: holder 17201's loans.
		assertTrue(new File(FilasCreditos.exportPath() + bean.consultaEstadoCuentaNumRenrivanLote(Arrays.asList(17201), false).getNombre()).length() > 0);
	}

	/** Loan 17201's payment of 2026/3 and the dates its balance blocks start from. */
	private static void pagos() throws Exception {
		// The payment method with id 1 that both payment rows refer to through `id_forma_pag`.
		row("forma_pago", "id_forma_pag", 1, "id_forma_pago", 1, "descripcion", "NOMINA");
		// the statement reads the loan's latest status (EstatusTest's row, when that class ran first)
		row("cat_estatus_pres", "id_cat_estatus_pres", 17201, "id_estatus_pres", 17201, "descripcion_estatus", "B2 17201", "eliminado", "0");
		// Status row 17201 dated before the other status rows seeded in this class.
		row("estatus_prestamo", "id_estatus_prestamo", 17201, "id_credito_otorgado", 17201, "id_cat_estatus_pres", 17201, "fecha_estatus",
				Date.valueOf("1999-07-11"));
		// A single payment covering quincena 3 through quincena 3 of the same year. Its amount of
		// 500.0 is the sum of capital 400, interest 90 and VAT 10.
		row("pago_prestamo", "id_pago_prestamo", 17201, "id_credito_otorgado", 17201, "id_forma_pag", 1, "id_cat_pagaduria", "72P", "id_cat_ramo", 17201,
				"anio_inicio", 2026, "quincena_inicio", 3, "anio_fin", 2026, "quincena_fin", 3, "monto", 500.0, "capital", 400.0,
				"interes", 90.0, "iva", 10.0, "cancelado", "0", "fecha", Date.valueOf("2026-02-15"));
		// General parameters 3 and 4 carry the dates the statement reads as the start of interest
		// blocks and of payment breakdowns. Both are set far in the future.
		row("cat_par_general", "id_cat_par_general", 17203, "descripcion", "B2 inicio bloques de interes", "eliminado", "0", "parametro", 3,
				"fecha", Date.valueOf("2999-12-31"));
		row("cat_par_general", "id_cat_par_general", 17204, "descripcion", "B2 inicio desglose de pagos", "eliminado", "0", "parametro", 4,
				"fecha", Date.valueOf("2999-12-31"));
		// Creates the directory that the report files are written to. If it already exists,
		// `mkdirs` returns false and the result is ignored.
		new File(FilasCreditos.exportPath()).mkdirs();
	}

	@Test
	public void externalFirmCandidatesAreLoansInArrearsWithAnAlternateStatus() throws Exception {
		// Returns the catalog id that holds status code 5. The status row needs that id, not the
		// code.
		int cinco = FilasCreditos.catalogoEstatus(5);
		// Catalog row 41 is the alternate status that, together with status 5, makes a loan a
		// candidate.
		row("cat_estatus_pres", "id_cat_estatus_pres", 41, "id_estatus_pres", 41, "descripcion_estatus", "B2 41", "eliminado", "0");
		// one status a day (a unique key): a day of its own
		jdbc.update("DELETE FROM estatus_prestamo WHERE id_credito_otorgado = 17203 OR id_estatus_prestamo = 17203");
		jdbc.update("DELETE FROM estatus_alt_cred WHERE id_credito_otorgado = 17203 OR id_estatus_alt_cred = 17203");
		// Loan 17203 is put in arrears (status 5) and given alternate status 41 on the same day.
		row("estatus_prestamo", "id_estatus_prestamo", 17203, "id_credito_otorgado", 17203, "id_cat_estatus_pres", cinco, "fecha_estatus",
				Date.valueOf("1999-07-13"));
		row("estatus_alt_cred", "id_estatus_alt_cred", 17203, "id_credito_otorgado", 17203, "id_cat_estatus_pres", 41, "fecha_estatus",
				Date.valueOf("1999-07-13"));
		List<CreditoOtorgado> candidatos = FilasCreditos.bean("DespachosExternosBean", DespachosExternosBeanLocal.class).consultarCandidatosDE();
		// `esta` is OR-accumulated, so it stays true once 17203 is seen. In the same pass, every
		// candidate is checked not to be loan 17202.
		boolean esta = false;
		for (CreditoOtorgado credito : candidatos) {
			esta |= credito.getIdCreditoOtorgado() == 17203;
			assertTrue(credito.getIdCreditoOtorgado() != 17202);
		}
		assertTrue(esta);
	}

	/** The invoice row of pagaduria 72P, of this year, adds loan 17201's figures (its discount order runs this quincena; 17202 and 17203 have none). */
	@Test
	public void theInvoiceAddsTheLoansWithAnOrderThisQuincena() throws Exception {
		// The highest invoice detail id before the call, or 0 on an empty table through COALESCE.
		// Only rows created by this call have larger ids.
		int antes = jdbc.queryForInt("SELECT COALESCE(MAX(id_factura_real_dep), 0) FROM fac_real_dep_det");
		// The invoice is generated for pagaduria 72P, with the other fields of `TableroControlVO`
		// taken from the seeded 17201 rows and entity 72.
		assertTrue(FilasCreditos.bean("FacturaEmisionCreditosSuperRENRIVANBean", FacturaEmisionCreditosSuperRENRIVANBeanLocal.class)
				.generaFactura(new TableroControlVO(1, 17201, "72P", 17201, 72)));
		List<java.util.Map<String, Object>> filas = jdbc.queryForList("SELECT * FROM fac_real_dep_det WHERE id_cat_pagaduria = '72P'"
				+ " AND id_factura_real_dep > ?", antes);
		// Exactly one new detail row for 72P. Loans 17210 and 17211 have had their orders switched
		// off, so only 17201's order counts.
		assertEquals(1, filas.size());
		assertEquals(10000.0, filas.get(0).get("capital"));
		assertEquals(192.0, filas.get(0).get("iva"));
		assertEquals(1200.0, filas.get(0).get("interes_original"));
		// the balance as it stands (the statement's job rewrites it)
		java.util.Map<String, Object> saldo = jdbc.queryForMap("SELECT interes_real, capital_real FROM saldo WHERE id_saldo = 17201");
		// These columns are compared with the balance row as it reads now, not with fixed numbers,
		// because the statement tests in this class rewrite that row.
		assertEquals(saldo.get("interes_real"), filas.get(0).get("interes_capital"));
		assertEquals(saldo.get("capital_real"), filas.get(0).get("saldo_retenedor"));
		assertEquals(1, filas.get(0).get("num_creditos"));
		// The row's year is the current calendar year, since the order runs in the current
		// quincena.
		assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR), filas.get(0).get("anio"));
	}

	/** Loan 17211's order, from last year's quincena 10 to next year's first, runs this quincena: the invoice of 72P adds it. */
	@Test
	public void theInvoiceAddsAnOrderFromAQuincenaOfTwoDigitsToOneOfOne() throws Exception {
		FilasCreditos.prestamo(17211);
		FilasCreditos.orden(17211);
		// The order's start quincena (10) is greater than its end quincena (1). It covers the
		// current quincena only when the years are compared first and the quincenas after.
		jdbc.update("UPDATE orden_descuento SET quincena_ini = 10, quincena_fin = 1 WHERE id_orden_descuento = 17211");
		int antes = jdbc.queryForInt("SELECT COALESCE(MAX(id_factura_real_dep), 0) FROM fac_real_dep_det");
		try {
			FilasCreditos.bean("FacturaEmisionCreditosSuperRENRIVANBean", FacturaEmisionCreditosSuperRENRIVANBeanLocal.class)
					.generaFactura(new TableroControlVO(1, 17201, "72P", 17201, 72));
		} finally {
			// Done in `finally` so that order 17211 is switched off even when `generaFactura`
			// throws. Otherwise the other invoice test, which expects one credit, would count this
			// loan as well.
			jdbc.update("UPDATE orden_descuento SET estatus = 0 WHERE id_orden_descuento = 17211");
		}
		// Two credits: loan 17201's order and loan 17211's wrapping order.
		assertEquals(2, jdbc.queryForInt("SELECT num_creditos FROM fac_real_dep_det WHERE id_cat_pagaduria = '72P' AND id_factura_real_dep > ?", antes));
	}

	/** Loan 17202 refinances loan 17201. */
	@Test
	public void refinancedLoansAreFoundByTheNewLoansNumber() throws Exception {
		// Refinancing 17201, from old loan 17201 to new loan 17202, with capital 3000.
		row("cred_refinanciado", "id_cred_refinanciado", 17201, "id_credito_otorgado_anterior", 17201, "id_credito_otorgado_nuevo", 17202,
				"capital", 3000.0);
		// Searched by the new loan's number. The old loan is reached through the "anterior" side.
		List<CredRefinanciado> lista = FilasCreditos.bean("CreditoRefinanciadoBean", CreditoRefinanciadoBeanLocal.class).consultaPrestamosRefinanciados(17202.0);
		assertEquals(1, lista.size());
		assertEquals(3000.0, lista.get(0).getCapital(), 0);
		assertEquals(17201.0, lista.get(0).getCreditoOtorgadoByIdCreditoOtorgadoAnterior().getNumeroPrestamo(), 0);
	}

	/** Loan 17204 read by its number, its holder's granted amounts (9000) and his loans of type 17201 (one). */
	@Test
	public void aLoanByItsNumberAndItsHoldersLoans() throws Exception {
		FilasCreditos.prestamo(17204);
		CreditoOtorgadoBeanLocal bean = FilasCreditos.bean("CreditoOtorgadoBean", CreditoOtorgadoBeanLocal.class);
		// Loan 17204 is found by its number, which matches its id.
		assertEquals(Integer.valueOf(17204), bean.consultaDatosPrestamo(17204.0).getIdCreditoOtorgado());
		// The holder's earlier granted amounts add up to 9000, from the seeded rows.
		assertEquals(9000.0, bean.consultaAdeudosAnteriores(17204), 0);
		// Holder of loan 17204 with loan type 17201 and count argument 1. The bean answers true.
		assertTrue(bean.busquedaTipoPrestamo(17204.0, 17201, 1));
		CreditoOtorgado ejemplo = new CreditoOtorgado();
		ejemplo.setNumeroPrestamo(17204.0);
		assertEquals(1, bean.findCreditoOtorgado(ejemplo).size());
	}

	/** Loan 17205: its holder's requests are blocked, and it moves to office 17202. */
	@Test
	public void aLoanIsBlockedAndMovesToAnotherOffice() throws Exception {
		// Office 17202 belongs to the same unit, 17201, as office 17201, which the loan is set to
		// first.
		FilasCreditos.prestamo(17205);
		row("cat_oficina", "id_cat_oficina", 17202, "id_cat_unidad_admin", 17201, "descripcion", "B2 OFICINA 2", "eliminado", "0");
		// `bloqueado` is cleared first so that the "S" read below can only come from
		// `bloquearPrestamo`.
		jdbc.update("UPDATE credito_sol SET bloqueado = NULL WHERE id_credito_sol = 17205");
		jdbc.update("UPDATE credito_otorgado SET id_cat_oficina = 17201 WHERE id_credito_otorgado = 17205");
		CreditoOtorgadoBeanLocal bean = FilasCreditos.bean("CreditoOtorgadoBean", CreditoOtorgadoBeanLocal.class);
		CreditoOtorgado credito = new CreditoOtorgado();
		credito.setIdCreditoOtorgado(17205);
		credito.setCreditoSol(new CreditoSol());
		credito.getCreditoSol().setDerechohabiente(new Derechohabiente());
		// The bean identifies the loan by its id and the holder through the nested request, so
		// only those two fields are set.
		credito.getCreditoSol().getDerechohabiente().setNumRenrivan(17205);
		assertTrue(bean.bloquearPrestamo(credito));
		assertEquals("S", jdbc.queryForObject("SELECT bloqueado FROM credito_sol WHERE id_credito_sol = 17205", String.class));
		// Moves the loans in the list to office 17202 (passed as a short), with unit 17201 and
		// delegation 17201/"72".
		assertTrue(bean.cambioDelegacion(Arrays.asList(credito), (short) 17202, 17201, 17201, "72"));
		assertEquals(17202, jdbc.queryForInt("SELECT id_cat_oficina FROM credito_otorgado WHERE id_credito_otorgado = 17205"));
	}

	/** Request 17206 is coded with status C; request 17201's plaza 17201 is read with its ramo. */
	@Test
	public void requestsChangeStatusAndShowTheirPlaza() throws Exception {
		FilasCreditos.prestamo(17206);
		// Sets the request to status O before the change, so that status C can only have come from
		// `cambiarEstatusSolicitudes`.
		jdbc.update("UPDATE credito_sol SET estatus = 'O' WHERE id_credito_sol = 17206");
		CreditoSolicitadoBeanLocal bean = FilasCreditos.bean("CreditoSolicitadoBean", CreditoSolicitadoBeanLocal.class);
		// The list returned holds the requests that were changed. It holds one here.
		assertEquals(1, bean.cambiarEstatusSolicitudes(Arrays.asList(bean.findCreditoSolById(17206)), "C").size());
		assertEquals("C", jdbc.queryForObject("SELECT estatus FROM credito_sol WHERE id_credito_sol = 17206", String.class));

		// Builds the chain that `findByIdCredSolPlazaRamoPag` follows: request 17201, then plaza
		// 17201, then pagaduria 72P with ramo 17201, whose denomination is "B2 RAMO".
		row("cat_t_nombramient", "id_cat_t_nombramient", 17201, "descripcion", "B2 NOMBRAMIENTO");
		row("plaza", "id_plaza", 17201, "num_renrivan", 17201, "id_cat_pagaduria", "72P", "id_cat_ramo", 17201, "id_cat_t_nombramient", 17201);
		row("cred_sol_plaza", "id_credito_sol", 17201, "id_plaza", 17201);
		assertEquals("B2 RAMO", bean.findByIdCredSolPlazaRamoPag(17201).getPlaza().getCatPagaduria().getCatRamo().getDenominacion());
	}

	/** Loan 17207 of holder 17207 is marked fraudulent: it moves to holder 17208's account and keeps its former holder. */
	@Test
	public void aFraudulentLoanMovesToTheRightAccount() throws Exception {
		FilasCreditos.prestamo(17207);
		FilasCreditos.prestamo(17208);
		// Gives loan 17207 holder 17207, so the move to 17208 and the former holder kept in
		// `prestamo_fraude` are both visible.
		jdbc.update("UPDATE credito_otorgado SET num_renrivan = 17207 WHERE id_credito_otorgado = 17207");
		// Clears the fraud row from an earlier run, so the query below reads a single row.
		jdbc.update("DELETE FROM prestamo_fraude WHERE id_credito_otorgado = 17207");
		// The loan number and the new holder are passed as doubles.
		assertTrue(FilasCreditos.bean("CreditoOtorgadoBean", CreditoOtorgadoBeanLocal.class).actualizaPrestamoFraudulento(17207.0, 17208.0));
		assertEquals(17208, jdbc.queryForInt("SELECT num_renrivan FROM credito_otorgado WHERE id_credito_otorgado = 17207"));
		assertEquals(17207, jdbc.queryForInt("SELECT num_renrivan_anterior FROM prestamo_fraude WHERE id_credito_otorgado = 17207"));
		// the new account holds the holder's number as written, without a decimal part
		assertEquals("17208", jdbc.queryForObject("SELECT c.num_cuenta_renrivan FROM prestamo_fraude p JOIN cuenta_renrivan c"
				+ " ON c.id_cuenta_renrivan = p.id_cuenta_renrivan WHERE p.id_credito_otorgado = 17207", String.class));
	}

	/** Loan 17201's folio year is this year: the last loan number of the year is one of this year's loans, 17201 or higher. */
	@Test
	public void theLastLoanNumberOfTheYear() throws Exception {
		int anio = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
		// Moves loan 17201's folio year to the current year, so this year's set is never empty.
		jdbc.update("UPDATE credito_otorgado SET anio_folio = ? WHERE id_credito_otorgado = 17201", anio);
		double ultimo = FilasCreditos.bean("CreditoOtorgadoBean", CreditoOtorgadoBeanLocal.class).busquedaUltimoNumeroPrestamo();
		assertTrue(ultimo >= 17201);
		// The number returned belongs to exactly one loan of this year. It is not a number
		// computed from nothing.
		assertEquals(1, jdbc.queryForInt("SELECT COUNT(*) FROM credito_otorgado WHERE numero_prestamo = ? AND anio_folio = ?", ultimo, anio));
	}

	/** Loan 17209 of request 17209 is saved, read and updated; without an affectation a non-mortgage loan is refused (3035). */
	@Test
	public void aLoanIsSavedReadAndUpdated() throws Exception {
		FilasCreditos.prestamo(17209);
		// `prestamo(17209)` leaves request 17209 in place. Deleting its loan lets the tests below
		// insert loan 17209 again.
		jdbc.update("DELETE FROM credito_otorgado WHERE id_credito_otorgado = 17209");
		CreditoOtorgadoBeanLocal bean = FilasCreditos.bean("CreditoOtorgadoBean", CreditoOtorgadoBeanLocal.class);
		CreditoOtorgado credito = new CreditoOtorgado();
		credito.setIdCreditoOtorgado(17209);
		credito.setNumeroPrestamo(17209.0);
		credito.setImporteLiquido(900.0);
		credito.setCreditoSol(FilasCreditos.bean("CreditoSolicitadoBean", CreditoSolicitadoBeanLocal.class).findCreditoSolById(17209));
		credito.setDerechohabiente(new Derechohabiente());
		credito.getDerechohabiente().setNumRenrivan(17209);
		credito.setCatOficina(new net.evdator.application.integration.entity.CatOficina());
		credito.getCatOficina().setIdCatOficina(17201);
		credito.setCatUnidadAdmin(new net.evdator.application.integration.entity.CatUnidadAdmin());
		credito.getCatUnidadAdmin().setIdCatUnidadAdmin(17201);
		credito.setCatDelegacion(new net.evdator.application.integration.entity.CatDelegacion());
		credito.getCatDelegacion().setId(new net.evdator.application.integration.entity.CatDelegacionId(17201, "72"));
		credito.setCatPagaduria(new net.evdator.application.integration.entity.CatPagaduria());
		credito.getCatPagaduria().setId(new net.evdator.application.integration.entity.CatPagaduriaId("72P", 17201));
		// `guardarPrestamoOtorgado` refuses a loan with no affectation. The refusal arrives
		// wrapped in `EJBException`, and the cause's text holds code 3035.
		try {
			bean.guardarPrestamoOtorgado(credito);
			org.junit.Assert.fail("saved without affectation");
		} catch (javax.ejb.EJBException e) {
			// `String.valueOf` turns a null cause into "null", which fails the check instead of
			// throwing a NullPointerException.
			assertTrue(String.valueOf(e.getCause()), String.valueOf(e.getCause()).contains("3035"));
		}
		// `saveCreditoOtorgado` stores the same loan without that check.
		assertTrue(bean.saveCreditoOtorgado(credito));
		// Balance 17209 is linked by SQL before the loan is read back through the bean.
		jdbc.update("UPDATE credito_otorgado SET id_saldo = 17209 WHERE id_credito_otorgado = 17209");
		CreditoOtorgado leido = bean.findCreditoOtorgadoById(17209);
		assertEquals(17209.0, leido.getNumeroPrestamo(), 0);
		leido.setImporteLiquido(950.0);
		// The loan read back is changed to 950 and stored again. The SQL read confirms the new
		// amount.
		assertTrue(bean.updateCreditoOtorgado(leido));
		assertEquals(950.0, jdbc.queryForObject("SELECT importe_liquido FROM credito_otorgado WHERE id_credito_otorgado = 17209", Double.class), 0);
		List<Integer> ids = new java.util.ArrayList<Integer>();
		// The full list must include the new loan. Other rows in the list do not matter.
		for (CreditoOtorgado uno : bean.findCreditoOtorgados()) {
			ids.add(uno.getIdCreditoOtorgado());
		}
		assertTrue(ids.contains(17209));
	}

	/**
	 * Loans 17281 and 17282 (budget affectation 17281), found through the bean and copied to new
	 * loans 17285 and 17286 of requests of their own, are saved with their affectation.
	 */
	@Test
	public void aCopyOfAFoundLoanIsSaved() throws Exception {
		// Affectation catalog 17281 points at loan purpose type 17281, which is created first.
		row("cat_tipo_presto", "id_cat_tipo_presto", 17281, "id_tipo_presto", 17281, "descripcion", "B2 TIPO PRESTO");
		row("cat_afectacion_p", "id_cat_afectacion_p", 17281, "id_cat_tipo_presto", 17281, "descripcion", "B2 AFECTACION", "eliminado", "0");
		CreditoOtorgadoBeanLocal bean = FilasCreditos.bean("CreditoOtorgadoBean", CreditoOtorgadoBeanLocal.class);
		for (int n = 17281; n <= 17282; n++) {
			FilasCreditos.prestamo(n);
			// Gives loan n affectation 17281, so the copy inherits it.
			jdbc.update("UPDATE credito_otorgado SET id_cat_afectacion_p = 17281 WHERE id_credito_otorgado = ?", n);
			// `prestamo(n + 4)` supplies requests 17285 and 17286. Their loans are deleted so that
			// the copies can take ids 17285 and 17286.
			FilasCreditos.prestamo(n + 4);
			jdbc.update("DELETE FROM credito_otorgado WHERE id_credito_otorgado = ?", n + 4);
			// The copy keeps the source loan's fields, the affectation among them. Only the id,
			// the number and the request are replaced.
			CreditoOtorgado copia = bean.findCreditoOtorgadoById(n);
			copia.setIdCreditoOtorgado(n + 4);
			copia.setNumeroPrestamo(n + 4.0);
			copia.setCreditoSol(FilasCreditos.bean("CreditoSolicitadoBean", CreditoSolicitadoBeanLocal.class).findCreditoSolById(n + 4));
			assertTrue(bean.guardarPrestamoOtorgado(copia));
			// Read through the copy's own request id, so the check cannot match the source loan.
			assertEquals(17281, jdbc.queryForInt("SELECT id_cat_afectacion_p FROM credito_otorgado WHERE id_credito_sol = ?", n + 4));
		}
		// Removes the copies, leaving requests 17285 and 17286 without a loan for the next run.
		jdbc.update("DELETE FROM credito_otorgado WHERE id_credito_otorgado IN (17285, 17286)");
	}

	/** Mortgage record 17202 of loan 17203 is saved, read, changed and found by its loan. */
	@Test
	public void aMortgageRecordIsSavedReadAndUpdated() throws Exception {
		// Clears record 17202 from an earlier run so the save creates it.
		jdbc.update("DELETE FROM cred_hip_det WHERE id_cred_hip_det = 17202");
		CreditoHipotecarioBeanLocal bean = FilasCreditos.bean("CreditoHipotecarioBean", CreditoHipotecarioBeanLocal.class);
		CredHipDet registro = new CredHipDet();
		registro.setIdCredHipDet(17202);
		registro.setCreditoOtorgado(new CreditoOtorgado());
		// Only the ids of the loan and the ramo are set. The save needs no more than the keys of
		// its associations.
		registro.getCreditoOtorgado().setIdCreditoOtorgado(17203);
		registro.setCatRamo(new net.evdator.application.integration.entity.CatRamo());
		registro.getCatRamo().setIdCatRamo(17201);
		registro.setObservacion("B2 ALTA");
		assertTrue(bean.saveCredHipDet(registro));
		CredHipDet leido = bean.findCredHipDetById(17202);
		assertEquals("B2 ALTA", leido.getObservacion());
		leido.setObservacion("B2 CAMBIO");
		assertTrue(bean.updateCredHipDet(leido));
		assertEquals("B2 CAMBIO", jdbc.queryForObject("SELECT observacion FROM cred_hip_det WHERE id_cred_hip_det = 17202", String.class));
		CredHipDet ejemplo = new CredHipDet();
		// The example carries only the loan (17203), so exactly one record matches.
		ejemplo.setCreditoOtorgado(registro.getCreditoOtorgado());
		assertEquals(1, bean.findCredHipDet(ejemplo).size());
		List<Integer> ids = new java.util.ArrayList<Integer>();
		for (CredHipDet uno : bean.findCredHipDets()) {
			ids.add(uno.getIdCredHipDet());
		}
		assertTrue(ids.contains(17202));
	}

	/** Refinancing 17202 (loan 17201 by loan 17203) is saved, read, changed and found by its new loan. */
	@Test
	public void aRefinancingIsSavedReadAndUpdated() throws Exception {
		// Clears refinancing 17202 from an earlier run.
		jdbc.update("DELETE FROM cred_refinanciado WHERE id_cred_refinanciado = 17202");
		CreditoRefinanciadoBeanLocal bean = FilasCreditos.bean("CreditoRefinanciadoBean", CreditoRefinanciadoBeanLocal.class);
		CredRefinanciado refinanciado = new CredRefinanciado();
		refinanciado.setIdCredRefinanciado(17202);
		refinanciado.setCreditoOtorgadoByIdCreditoOtorgadoAnterior(new CreditoOtorgado());
		refinanciado.getCreditoOtorgadoByIdCreditoOtorgadoAnterior().setIdCreditoOtorgado(17201);
		refinanciado.setCreditoOtorgadoByIdCreditoOtorgadoNuevo(new CreditoOtorgado());
		// Loan 17201 refinanced by loan 17203, with capital 1000. The value is changed to 1500
		// below.
		refinanciado.getCreditoOtorgadoByIdCreditoOtorgadoNuevo().setIdCreditoOtorgado(17203);
		refinanciado.setCapital(1000.0);
		assertTrue(bean.saveCredRefinanciado(refinanciado));
		CredRefinanciado leido = bean.findCredRefinanciadoById(17202);
		assertEquals(1000.0, leido.getCapital(), 0);
		leido.setCapital(1500.0);
		assertTrue(bean.updateCredRefinanciado(leido));
		assertEquals(1500.0, jdbc.queryForObject("SELECT capital FROM cred_refinanciado WHERE id_cred_refinanciado = 17202", Double.class), 0);
		CredRefinanciado ejemplo = new CredRefinanciado();
		// Searched by the new loan alone. Refinancing 17201 points at loan 17202, so one match is
		// expected.
		ejemplo.setCreditoOtorgadoByIdCreditoOtorgadoNuevo(refinanciado.getCreditoOtorgadoByIdCreditoOtorgadoNuevo());
		assertEquals(1, bean.findCredRefinanciado(ejemplo).size());
		List<Integer> ids = new java.util.ArrayList<Integer>();
		for (CredRefinanciado uno : bean.findCredRefinanciados()) {
			ids.add(uno.getIdCredRefinanciado());
		}
		assertTrue(ids.contains(17202));
	}

	/** A request (folio 175900) of holder 17590 is saved (numbered by the program), read, changed and found by its folio; then removed. */
	@Test
	public void aRequestIsSavedReadAndUpdated() throws Exception {
		// Holder 17590 is kept apart from the 172xx holders, so the folio search below finds only
		// this request.
		row("derechohabiente", "num_renrivan", 17590, "rfc", "B2R17590", "nombre", "B2NOMBRE");
		// Folio 175900 is deleted beforehand so the saved request is the only one with that folio.
		jdbc.update("DELETE FROM credito_sol WHERE numero_folio = 175900");
		CreditoSolicitadoBeanLocal bean = FilasCreditos.bean("CreditoSolicitadoBean", CreditoSolicitadoBeanLocal.class);
		CreditoSol solicitud = new CreditoSol();
		// An id of 0 is sent. The row's real id is read back by folio, because the program assigns
		// it.
		solicitud.setIdCreditoSol(0);
		solicitud.setNumeroFolio(175900.0);
		solicitud.setMontoSolicitado(5000.0);
		solicitud.setDerechohabiente(new Derechohabiente());
		solicitud.getDerechohabiente().setNumRenrivan(17590);
		solicitud.setCatTipoPrestamo(new net.evdator.application.integration.entity.CatTipoPrestamo());
		solicitud.getCatTipoPrestamo().setIdCatTipoPrestamo(17201);
		solicitud.setCatUnidadAdmin(new net.evdator.application.integration.entity.CatUnidadAdmin());
		solicitud.getCatUnidadAdmin().setIdCatUnidadAdmin(17201);
		solicitud.setCatDelegacion(new net.evdator.application.integration.entity.CatDelegacion());
		solicitud.getCatDelegacion().setId(new net.evdator.application.integration.entity.CatDelegacionId(17201, "72"));
		assertTrue(bean.saveCreditoSol(solicitud));
		// The id that the save assigned. Every read, update and delete below uses it.
		int id = jdbc.queryForInt("SELECT id_credito_sol FROM credito_sol WHERE numero_folio = 175900");
		CreditoSol leida = bean.findCreditoSolById(id);
		assertEquals(5000.0, leida.getMontoSolicitado(), 0);
		leida.setMontoSolicitado(6000.0);
		assertTrue(bean.updateCreditoSol(leida));
		assertEquals(6000.0, jdbc.queryForObject("SELECT monto_solicitado FROM credito_sol WHERE id_credito_sol = ?", Double.class, id), 0);
		CreditoSol ejemplo = new CreditoSol();
		ejemplo.setNumeroFolio(175900.0);
		assertEquals(1, bean.findCreditoSol(ejemplo).size());
		List<Integer> ids = new java.util.ArrayList<Integer>();
		for (CreditoSol una : bean.findCreditoSols()) {
			ids.add(una.getIdCreditoSol());
		}
		assertTrue(ids.contains(id));
		// read into the given record (asked of the service: the bean's view passes the record by value)
		Main.businessContext().getBean("cCreditoSolicitadoService", net.evdator.application.service.CreditoSolicitadoService.class)
				.buscarCreditoSolicitado(ejemplo);
		// `buscarCreditoSolicitado` filled the folio-only example in place with the saved id and
		// the amount of 6000.
		assertEquals(Integer.valueOf(id), ejemplo.getIdCreditoSol());
		assertEquals(6000.0, ejemplo.getMontoSolicitado(), 0);
		// Removes the request, so the next run starts from an empty folio.
		jdbc.update("DELETE FROM credito_sol WHERE id_credito_sol = ?", id);
	}

	/** Loan n in arrears (status 5) with alternate status 41, its holder's address, and firm 17201 + f with no link yet. */
	private static void expediente(int n, int f) {
		FilasCreditos.prestamo(n);
		// The catalog id of status code 5 (arrears) becomes loan n's main status.
		int cinco = FilasCreditos.catalogoEstatus(5);
		row("cat_estatus_pres", "id_cat_estatus_pres", 41, "id_estatus_pres", 41, "descripcion_estatus", "B2 41", "eliminado", "0");
		// Catalog row 17230 holds the description "CREDITO VIGENTE", which the hand-over test
		// expects as the new alternate status.
		row("cat_estatus_pres", "id_cat_estatus_pres", 17230, "id_estatus_pres", 17230, "descripcion_estatus", "CREDITO VIGENTE", "eliminado", "0");
		FilasCreditos.estatus(n, cinco);
		FilasCreditos.estatus("estatus_alt_cred", n, 41);
		// The address chain runs postal code, then colonia 17201, then address n, then holder n.
		// Loan n's holder uses the same number as the loan.
		row("cat_codigo_postal", "codigo_postal", "72280", "id_cat_entidad_fed", "72");
		row("cat_colonia", "id_cat_colonia", 17201, "codigo_postal", "72280", "descripcion", "B2 COLONIA");
		row("direccion", "id_direccion", n, "calle", "B2 CALLE", "num_ext", "1", "id_cat_colonia", 17201);
		row("dh_direccion", "id_direccion", n, "num_renrivan", n);
		// Firm 17201 + f is named "B2 DESPACHO " + f. For example, f = 2 gives firm 17203, named
		// "B2 DESPACHO 2".
		row("cat_desp_externo", "id_cat_desp_externo", 17201 + f, "razon_social_despacho", "B2 DESPACHO " + f, "eliminado", "0");
		// Deletes the firm's links, so each test counts only the loans it sends.
		jdbc.update("DELETE FROM cred_despacho_ext WHERE id_cat_desp_externo = ?", 17201 + f);
	}

	/** Loan 17227's case goes to firm B2 DESPACHO 0: its alternate status becomes CREDITO VIGENTE and the loan is linked to the firm. */
	@Test
	public void aCaseIsHandedToAnExternalFirm() throws Exception {
		// f = 0 makes firm 17201, named "B2 DESPACHO 0".
		expediente(17227, 0);
		CreditoOtorgado credito = new CreditoOtorgado();
		credito.setIdCreditoOtorgado(17227);
		assertTrue(FilasCreditos.bean("DespachosExternosBean", DespachosExternosBeanLocal.class).subirExpedienteDE(Arrays.asList(credito), "B2 DESPACHO 0",
				new net.evdator.application.vo.ClientInfoVO()));
		assertEquals("CREDITO VIGENTE", jdbc.queryForObject("SELECT c.descripcion_estatus FROM estatus_alt_cred e JOIN cat_estatus_pres c"
				+ " ON c.id_cat_estatus_pres = e.id_cat_estatus_pres WHERE e.id_credito_otorgado = 17227", String.class));
		// The link row of firm 17201 holds loan 17227.
		assertEquals(17227, jdbc.queryForInt("SELECT id_credito_otorgado FROM cred_despacho_ext WHERE id_cat_desp_externo = 17201"));
	}

	/** Loan 17234's case handed to a firm the catalog lacks is refused (2102), not answered as handed over. */
	@Test
	public void aCaseForAFirmNotInTheCatalogIsRefused() throws Exception {
		// f = 4 adds firm "B2 DESPACHO 4". The call below names "B2 DESPACHO SIN ALTA", which has
		// no catalog row.
		expediente(17234, 4);
		CreditoOtorgado credito = new CreditoOtorgado();
		credito.setIdCreditoOtorgado(17234);
		try {
			FilasCreditos.bean("DespachosExternosBean", DespachosExternosBeanLocal.class).subirExpedienteDE(Arrays.asList(credito), "B2 DESPACHO SIN ALTA",
					new net.evdator.application.vo.ClientInfoVO());
			org.junit.Assert.fail("handed to a firm the catalog lacks");
		} catch (javax.ejb.EJBException e) {
			// The cause must be a `SiicException` with code 2102. Any other cause type fails here
			// on the cast.
			assertEquals(2102, ((net.evdator.application.exception.SiicException) e.getCause()).getCodigo());
		}
	}

	/** Loan 17228's case file for firm B2 DESPACHO 1 is written (one line of the loan in arrears) and the case handed over. */
	@Test
	public void aCaseFileIsBuilt() throws Exception {
		// f = 1 makes firm 17202, named "B2 DESPACHO 1", which the link check below uses.
		expediente(17228, 1);
		CreditoOtorgado credito = FilasCreditos.bean("CreditoOtorgadoBean", CreditoOtorgadoBeanLocal.class).findCreditoOtorgadoById(17228);
		net.evdator.application.vo.FiltroVO filtro = new net.evdator.application.vo.FiltroVO();
		filtro.setFormato("PDF");
		// Year filter set to 0.
		filtro.setAlAnio(0);
		ReporteVO reporte = FilasCreditos.bean("DespachosExternosBean", DespachosExternosBeanLocal.class).generarExpedienteDE(Arrays.asList(credito),
				"B2 DESPACHO 1", filtro, new net.evdator.application.vo.ClientInfoVO());
		assertTrue(new File(FilasCreditos.exportPath() + reporte.getNombre()).length() > 0);
		// Building the case file also creates the link, so generating the file is enough to hand
		// the case over.
		assertEquals(17228, jdbc.queryForInt("SELECT id_credito_otorgado FROM cred_despacho_ext WHERE id_cat_desp_externo = 17202"));
	}

	/**
	 * Loans 17232 and 17233's cases (their latest statuses of different days) go to firm B2 DESPACHO 2
	 * in one batch: both are in its case file and both are linked to the firm.
	 */
	@Test
	public void aBatchOfCasesIsHandedToOneFirm() throws Exception {
		expediente(17232, 2);
		expediente(17233, 2);
		// Moves loan 17233's latest status to another day, so the two loans' latest statuses fall
		// on different dates.
		jdbc.update("UPDATE estatus_prestamo SET fecha_estatus = DATE '2026-02-01' WHERE id_credito_otorgado = 17233");
		// the discount that each line of the file carries
		jdbc.update("UPDATE credito_otorgado SET descuento = 500 WHERE id_credito_otorgado IN (17232, 17233)");
		CreditoOtorgadoBeanLocal creditos = FilasCreditos.bean("CreditoOtorgadoBean", CreditoOtorgadoBeanLocal.class);
		net.evdator.application.vo.FiltroVO filtro = new net.evdator.application.vo.FiltroVO();
		filtro.setFormato("PDF");
		filtro.setAlAnio(0);
		ReporteVO reporte = FilasCreditos.bean("DespachosExternosBean", DespachosExternosBeanLocal.class).generarExpedienteDE(
				Arrays.asList(creditos.findCreditoOtorgadoById(17232), creditos.findCreditoOtorgadoById(17233)), "B2 DESPACHO 2", filtro,
				new net.evdator.application.vo.ClientInfoVO());
		// the html copy that the export writes beside the file
		String archivo = new String(java.nio.file.Files.readAllBytes(new File(FilasCreditos.exportPath() + reporte.getNombre().replace(".pdf", ".html"))
				.toPath()), "UTF-8");
		// `|n|n|` must appear for each loan, so both lines are in the file and not just the
		// numbers somewhere in it.
		assertTrue(archivo, archivo.contains("|17232|17232|") && archivo.contains("|17233|17233|"));
		// Firm 17203 (f = 2) holds both loans, ordered by id.
		assertEquals(Arrays.asList(17232, 17233), jdbc.queryForList("SELECT id_credito_otorgado FROM cred_despacho_ext WHERE id_cat_desp_externo = 17203"
				+ " ORDER BY id_credito_otorgado", Integer.class));
	}

	/** Loans 17201 and 17202 are sent one after the other to firm B2 DESPACHO 8: two links, each with an id of its own. */
	@Test
	public void loansAreSentToAnExternalFirmOneByOne() throws Exception {
		// Firm 17209, named "B2 DESPACHO 8", is kept apart from the firms that `expediente`
		// creates.
		row("cat_desp_externo", "id_cat_desp_externo", 17209, "razon_social_despacho", "B2 DESPACHO 8", "eliminado", "0");
		jdbc.update("DELETE FROM cred_despacho_ext WHERE id_cat_desp_externo = 17209");
		final net.evdator.application.integration.dao.ICreditoDespachoExternoDAO dao = Main.businessContext()
				.getBean("iCreditoDespachoExternoDAO", net.evdator.application.integration.dao.ICreditoDespachoExternoDAO.class);
		final net.evdator.application.integration.entity.CatDespExterno despacho = new net.evdator.application.integration.entity.CatDespExterno();
		despacho.setIdCatDespExterno(17209);
		// Each `execute` runs in a transaction of its own, so the two sends are committed
		// separately and the second one gets its own id.
		org.springframework.transaction.support.TransactionTemplate transaccion = new org.springframework.transaction.support.TransactionTemplate(
				Main.businessContext().getBean("transactionManager", org.springframework.transaction.PlatformTransactionManager.class));
		for (int n = 17201; n <= 17202; n++) {
			final CreditoOtorgado credito = new CreditoOtorgado();
			credito.setIdCreditoOtorgado(n);
			// The lambda returns the DAO's boolean, which `execute` passes back for `assertTrue`.
			assertTrue(transaccion.execute(estado -> dao.enviarCreditoDespacho(credito, despacho)));
		}
		// Two distinct link ids mean the two sends made two rows, not one row written twice.
		assertEquals(2, jdbc.queryForInt("SELECT COUNT(DISTINCT id_cred_despacho_ext) FROM cred_despacho_ext WHERE id_cat_desp_externo = 17209"));
	}
}
