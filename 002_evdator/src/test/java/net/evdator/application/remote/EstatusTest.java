/*
 * Exercises the loan status beans, looked up through FilasCreditos.bean, against database rows
 * that the tests write with jdbc and row. Each test then checks the result through the beans or by
 * querying the tables directly. The class setup seeds three catalog statuses and gives loans 17201
 * and 17202 one status and one alternate status each. The first two tests rely on those seeded
 * rows, while the later tests prepare their own loans. All tests share one database through the
 * static jdbc handle, so tests that write status rows usually delete those of their loans first.
 */
package net.evdator.application.remote;

import static net.evdator.application.remote.FilasCreditos.jdbc;
import static net.evdator.application.remote.FilasCreditos.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Date;
import java.util.List;

import net.evdator.application.integration.entity.EstatusPrestamo;

import net.evdator.application.integration.entity.CatEstatusPres;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.EstatusAltCred;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The statuses of loans 17201 and 17202 (FilasCreditos), each with a status 17201 and an alternate
 * status 17201 of 1999-07-11 and 1999-07-12: the latest status and alternate status of a loan
 * are changed by its number and read back, and the status history is listed (two loans' new
 * alternate status on one day, cambiarEstatusPrestamos, is ContextoNegocioTest's); loans 17501 to
 * 17504 are authorized or rejected and read as a credit history.
 */
public class EstatusTest {

	@BeforeClass
	public static void start() throws Exception {
		// FilasCreditos.start() is called before the row and jdbc calls that follow, which all
		// work through FilasCreditos.
		FilasCreditos.start();
		for (int estatus : new int[] { 17201, 17202, 17203 }) {
			// Each catalog row uses the same number as both id_cat_estatus_pres and
			// id_estatus_pres, with the description "B2 " plus that number. The description test
			// later looks statuses up by that text.
			row("cat_estatus_pres", "id_cat_estatus_pres", estatus, "id_estatus_pres", estatus, "descripcion_estatus", "B2 " + estatus,
					"eliminado", "0");
		}
		for (int n : new int[] { 17201, 17202 }) {
			FilasCreditos.prestamo(n);
			// Deleting by loan id or by row id clears rows left by an earlier run, along with any
			// row already holding the id about to be inserted, so the inserts below do not collide
			// on the key.
			jdbc.update("DELETE FROM estatus_prestamo WHERE id_credito_otorgado = ? OR id_estatus_prestamo = ?", n, n);
			jdbc.update("DELETE FROM estatus_alt_cred WHERE id_credito_otorgado = ? OR id_estatus_alt_cred = ?", n, n);
			// The status row reuses the loan number as its own id and points at catalog status
			// 17201. Its day of month is n - 17190, which gives 11 for loan 17201 and 12 for loan
			// 17202.
			row("estatus_prestamo", "id_estatus_prestamo", n, "id_credito_otorgado", n, "id_cat_estatus_pres", 17201, "fecha_estatus",
					Date.valueOf("1999-07-" + (n - 17190)));
			// The alternate status follows the same scheme as the status row: same id, catalog
			// 17201 and the same day.
			row("estatus_alt_cred", "id_estatus_alt_cred", n, "id_credito_otorgado", n, "id_cat_estatus_pres", 17201, "fecha_estatus",
					Date.valueOf("1999-07-" + (n - 17190)));
		}
	}

	@AfterClass
	public static void stop() {
		// Closes FilasCreditos.main once every test in the class has run.
		FilasCreditos.main.close();
	}

	@Test
	public void theLatestStatusOfALoanIsChangedByItsNumber() throws Exception {
		EstatusCreditoBeanLocal bean = FilasCreditos.bean("EstatusCreditoBean", EstatusCreditoBeanLocal.class);
		// The loan number is passed as a double. Setup gave loan 17201 the status row with id
		// 17201, so the change is read back from that row's catalog column.
		assertTrue(bean.actualizarEstatusPrestamo(17201.0, 17202));
		assertEquals(17202, jdbc.queryForInt("SELECT id_cat_estatus_pres FROM estatus_prestamo WHERE id_estatus_prestamo = 17201"));
		// The alternate status is checked through the bean's own query instead of SQL.
		assertTrue(bean.actualizarEstatusAlternoPrestamo(17201.0, 17203));
		assertEquals(Integer.valueOf(17203), bean.consultarEstatusAlternoPrestamo(17201.0));
	}

	@Test
	public void theStatusHistoryOfALoan() throws Exception {
		// Setup left loan 17202 with exactly one status row, whose id equals the loan number, and
		// no test here changes that loan.
		List<EstatusPrestamo> lista = FilasCreditos.bean("EstatusPrestamoBean", EstatusPrestamoBeanLocal.class).consultaEstatusPrestamo(17202.0);
		assertEquals(1, lista.size());
		assertEquals(Integer.valueOf(17202), lista.get(0).getIdEstatusPrestamo());
	}

	/** A status of loan 17217 is saved, read, changed and found by its loan. */
	@Test
	public void aLoanStatusIsSavedReadAndUpdated() throws Exception {
		FilasCreditos.prestamo(17217);
		// Clearing the loan's status rows leaves room for exactly one match in the find-by-loan
		// search below.
		jdbc.update("DELETE FROM estatus_prestamo WHERE id_credito_otorgado = 17217");
		// above the ids the program numbers its own status rows from
		int id = jdbc.queryForInt("SELECT COALESCE(MAX(id_estatus_prestamo), 0) + 1000 FROM estatus_prestamo");
		// As a worked case, if the largest status id is 17505, the new row gets id 18505.
		EstatusPrestamoBeanLocal bean = FilasCreditos.bean("EstatusPrestamoBean", EstatusPrestamoBeanLocal.class);
		EstatusPrestamo estatus = new EstatusPrestamo();
		estatus.setIdEstatusPrestamo(id);
		estatus.setCreditoOtorgado(new CreditoOtorgado());
		estatus.getCreditoOtorgado().setIdCreditoOtorgado(17217);
		estatus.setCatEstatusPres(new CatEstatusPres());
		estatus.getCatEstatusPres().setIdCatEstatusPres(17202);
		// Both catalog ids are set to 17202, matching the seeded rows, where the two values are
		// equal.
		estatus.getCatEstatusPres().setIdEstatusPres(17202);
		estatus.setFechaEstatus(Date.valueOf("1999-08-01"));
		// The record is saved under the id chosen by the test, so findEstatusPrestamoById(id) can
		// read it back.
		assertTrue(bean.saveEstatusPrestamo(estatus));
		EstatusPrestamo leido = bean.findEstatusPrestamoById(id);
		assertEquals(Integer.valueOf(17202), leido.getCatEstatusPres().getIdCatEstatusPres());
		// A fresh CatEstatusPres carrying only catalog id 17203 replaces the one on the record
		// that was read. The table is then checked under the same row id.
		leido.setCatEstatusPres(new CatEstatusPres());
		leido.getCatEstatusPres().setIdCatEstatusPres(17203);
		assertTrue(bean.updateEstatusPrestamo(leido));
		assertEquals(17203, jdbc.queryForInt("SELECT id_cat_estatus_pres FROM estatus_prestamo WHERE id_estatus_prestamo = ?", id));
		// The search example carries only the loan, so the expected count of 1 depends on the
		// delete done earlier.
		EstatusPrestamo ejemplo = new EstatusPrestamo();
		ejemplo.setCreditoOtorgado(estatus.getCreditoOtorgado());
		assertEquals(1, bean.findEstatusPrestamo(ejemplo).size());
		List<Integer> ids = new java.util.ArrayList<Integer>();
		// The full list also holds rows from other tests, so the check is only that the new id
		// appears in it.
		for (EstatusPrestamo uno : bean.findEstatusPrestamos()) {
			ids.add(uno.getIdEstatusPrestamo());
		}
		assertTrue(ids.contains(id));
	}

	/** An alternate status of loan 17217 is saved (numbered by the program), found by its loan, read and changed. */
	@Test
	public void anAlternateStatusIsSavedReadAndUpdated() throws Exception {
		FilasCreditos.prestamo(17217);
		// With no alternate status left for loan 17217, the query by loan below returns exactly
		// the row the bean numbers and saves.
		jdbc.update("DELETE FROM estatus_alt_cred WHERE id_credito_otorgado = 17217");
		EstatusAlternoPrestamoBeanLocal bean = FilasCreditos.bean("EstatusAlternoPrestamoBean", EstatusAlternoPrestamoBeanLocal.class);
		EstatusAltCred estatus = new EstatusAltCred();
		estatus.setCreditoOtorgado(new CreditoOtorgado());
		estatus.getCreditoOtorgado().setIdCreditoOtorgado(17217);
		estatus.setCatEstatusPres(new CatEstatusPres());
		estatus.getCatEstatusPres().setIdCatEstatusPres(17202);
		estatus.setFechaEstatus(Date.valueOf("1999-08-02"));
		assertTrue(bean.saveEstatusAltCred(estatus));
		int id = jdbc.queryForInt("SELECT id_estatus_alt_cred FROM estatus_alt_cred WHERE id_credito_otorgado = 17217");
		EstatusAltCred ejemplo = new EstatusAltCred();
		ejemplo.setCreditoOtorgado(estatus.getCreditoOtorgado());
		assertEquals(1, bean.findEstatusAltCred(ejemplo).size());
		EstatusAltCred leido = bean.findEstatusAltCredById(id);
		// The date that comes back is rewrapped as a java.sql.Date from its millisecond time, so
		// equals compares values of the same type.
		assertEquals(Date.valueOf("1999-08-02"), new Date(leido.getFechaEstatus().getTime()));
		leido.setFechaEstatus(Date.valueOf("1999-08-03"));
		assertTrue(bean.updateEstatusAltCred(leido));
		// The updated date is read straight from the table as a Date, under the id found earlier.
		assertEquals(Date.valueOf("1999-08-03"), jdbc.queryForObject("SELECT fecha_estatus FROM estatus_alt_cred WHERE id_estatus_alt_cred = ?", Date.class, id));
		// read into the given record (the bean's local view passes the record by reference)
		EstatusAltCred consulta = new EstatusAltCred();
		consulta.setIdEstatusAltCred(id);
		bean.consultaEstatusAlterno(consulta);
		// Both links come back filled in. The catalog id is still 17202 because only the date was
		// changed.
		assertEquals(Integer.valueOf(17217), consulta.getCreditoOtorgado().getIdCreditoOtorgado());
		assertEquals(Integer.valueOf(17202), consulta.getCatEstatusPres().getIdCatEstatusPres());
		List<Integer> ids = new java.util.ArrayList<Integer>();
		// As with the status list, other tests' rows are present too, so only membership of the
		// new id is checked.
		for (EstatusAltCred uno : bean.findEstatusAltCreds()) {
			ids.add(uno.getIdEstatusAltCred());
		}
		assertTrue(ids.contains(id));
	}

	/**
	 * Loan 17501 is authorized (a new status of code 7) and loan 17502 rejected (code 5, on a catalog
	 * whose row 5 is another status, as ReportesEnmiendasTest puts it).
	 */
	@Test
	public void aLoanIsAuthorizedOrRejected() throws Exception {
		// The assertions compare against the catalog id that catalogoEstatus(7) returns, not
		// against the number 7 itself.
		int siete = FilasCreditos.catalogoEstatus(7);
		// Catalog row 5 is given a different id_estatus_pres, so catalog id 5 and status code 5
		// are not the same row. The test expects whatever id catalogoEstatus(5) returns.
		row("cat_estatus_pres", "id_cat_estatus_pres", 5, "id_estatus_pres", 745005, "descripcion_estatus", "ESTATUS H4A 5");
		int cinco = FilasCreditos.catalogoEstatus(5);
		EstatusPrestamoBeanLocal bean = FilasCreditos.bean("EstatusPrestamoBean", EstatusPrestamoBeanLocal.class);
		for (int n : new int[] { 17501, 17502 }) {
			FilasCreditos.prestamo(n);
			jdbc.update("DELETE FROM estatus_prestamo WHERE id_credito_otorgado = ?", n);
			EstatusPrestamo estatus = new EstatusPrestamo();
			// The record is given row id 0, so the result is looked up later by loan alone.
			estatus.setIdEstatusPrestamo(0);
			estatus.setCreditoOtorgado(new CreditoOtorgado());
			estatus.getCreditoOtorgado().setIdCreditoOtorgado(n);
			estatus.setFechaEstatus(Date.valueOf("1999-09-01"));
			// n - 17500 gives 1 for loan 17501 and 2 for loan 17502. The assertions below expect 1
			// to lead to the code 7 status and 2 to the code 5 status.
			assertTrue(bean.autorizarPrestamoEstatusPrestamo(estatus, n - 17500));
		}
		// queryForInt needs exactly one row per loan, which holds because the loop cleared each
		// loan's rows before the call.
		assertEquals(siete, jdbc.queryForInt("SELECT id_cat_estatus_pres FROM estatus_prestamo WHERE id_credito_otorgado = 17501"));
		assertEquals(cinco, jdbc.queryForInt("SELECT id_cat_estatus_pres FROM estatus_prestamo WHERE id_credito_otorgado = 17502"));
	}

	/** The credit history of loans 17503 (statuses 17201, then 17202) and 17504 (17203, between the two): each loan's own latest status, in order. */
	@Test
	public void theCreditHistorysLatestStatuses() throws Exception {
		for (int n : new int[] { 17503, 17504 }) {
			FilasCreditos.prestamo(n);
			jdbc.update("DELETE FROM estatus_prestamo WHERE id_credito_otorgado = ?", n);
		}
		// Loan 17503 gets catalog 17201 dated the 1st and catalog 17202 dated the 3rd. Loan 17504
		// gets catalog 17203 dated the 2nd, which falls between them. So 17202 is latest for 17503
		// only if dates are compared within that loan.
		row("estatus_prestamo", "id_estatus_prestamo", 17503, "id_credito_otorgado", 17503, "id_cat_estatus_pres", 17201, "fecha_estatus", Date.valueOf("1999-10-01"));
		row("estatus_prestamo", "id_estatus_prestamo", 17504, "id_credito_otorgado", 17503, "id_cat_estatus_pres", 17202, "fecha_estatus", Date.valueOf("1999-10-03"));
		row("estatus_prestamo", "id_estatus_prestamo", 17505, "id_credito_otorgado", 17504, "id_cat_estatus_pres", 17203, "fecha_estatus", Date.valueOf("1999-10-02"));
		List<net.evdator.application.integration.entity.CredOtHistorico> historial = new java.util.ArrayList<net.evdator.application.integration.entity.CredOtHistorico>();
		for (int n : new int[] { 17503, 17504 }) {
			net.evdator.application.integration.entity.CredOtHistorico historico = new net.evdator.application.integration.entity.CredOtHistorico();
			// Only the history id is set, using the loan number as its value, and the bean maps
			// each entry to a status.
			historico.setIdCredOtHistorico(n);
			historial.add(historico);
		}
		List<Integer> ultimos = new java.util.ArrayList<Integer>();
		for (EstatusPrestamo estatus : FilasCreditos.bean("EstatusPrestamoBean", EstatusPrestamoBeanLocal.class).consultaHistorialCrediticio(historial)) {
			ultimos.add(estatus.getCatEstatusPres().getIdCatEstatusPres());
		}
		// The expected order follows the history list: loan 17503 first, then loan 17504.
		assertEquals(java.util.Arrays.asList(17202, 17203), ultimos);
	}

	/** Loan 17218's status and alternate status are changed by the catalog's description (any case). */
	@Test
	public void aLoansStatusesAreChangedByTheirDescription() throws Exception {
		FilasCreditos.prestamo(17218);
		// Loan 17218 starts with catalog 17201 in both the status table and the alternate status
		// table.
		FilasCreditos.estatus(17218, 17201);
		FilasCreditos.estatus("estatus_alt_cred", 17218, 17201);
		EstatusCreditoBeanLocal bean = FilasCreditos.bean("EstatusCreditoBean", EstatusCreditoBeanLocal.class);
		// The lower-case text "b2 17203" is expected to find the catalog row described "B2 17203".
		assertTrue(bean.actualizarEstatusPrestamo(17218.0, "b2 17203"));
		// queryForInt needs the loan to have a single status row after the change.
		assertEquals(17203, jdbc.queryForInt("SELECT id_cat_estatus_pres FROM estatus_prestamo WHERE id_credito_otorgado = 17218"));
		assertTrue(bean.actualizarEstatusAlternoPrestamo(17218.0, "B2 17202"));
		assertEquals(Integer.valueOf(17202), bean.consultarEstatusAlternoPrestamo(17218.0));
	}

	/** Loans 17219 and 17220, listed in a file, take status 17203 and alternate status 17202. */
	@Test
	public void theLoansOfAFileChangeStatus() throws Exception {
		// The beans receive only the file name. The file is written under
		// work/cambiosestatusalterno, with mkdirs creating the folder if it is absent.
		java.io.File carpeta = new java.io.File("work/cambiosestatusalterno");
		carpeta.mkdirs();
		java.io.FileWriter archivo = new java.io.FileWriter(new java.io.File(carpeta, "b2-lote.txt"));
		// The file holds one loan number per line.
		archivo.write("17219\n17220\n");
		// Closing the writer flushes the content before the beans read the file.
		archivo.close();
		for (int n : new int[] { 17219, 17220 }) {
			FilasCreditos.prestamo(n);
			FilasCreditos.estatus(n, 17201);
			FilasCreditos.estatus("estatus_alt_cred", n, 17201);
		}
		EstatusCreditoBeanLocal bean = FilasCreditos.bean("EstatusCreditoBean", EstatusCreditoBeanLocal.class);
		// Both calls read the same file, one setting catalog 17203 on the status and the other
		// 17202 on the alternate status.
		assertTrue(bean.actualizarEstatusPrestamo("b2-lote.txt", 17203));
		assertTrue(bean.actualizarEstatusAlternoPrestamo("b2-lote.txt", 17202));
		// A count of 2 in each table shows that every listed loan was changed, not just the first
		// line.
		assertEquals(2, jdbc.queryForInt("SELECT COUNT(*) FROM estatus_prestamo WHERE id_credito_otorgado IN (17219, 17220) AND id_cat_estatus_pres = 17203"));
		assertEquals(2, jdbc.queryForInt("SELECT COUNT(*) FROM estatus_alt_cred WHERE id_credito_otorgado IN (17219, 17220) AND id_cat_estatus_pres = 17202"));
	}
}
