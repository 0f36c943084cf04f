/*
 * Integration tests that run the DocumentoBean's single and batch print calls against rows seeded
 * through FilasCreditos, then check the documento table and the exported report file. start seeds
 * the document-status and discount-order catalogs once for the class, and stop closes
 * FilasCreditos.main after all tests. Each test first resets its loans through prestamo, so
 * documents left by earlier runs cannot make a number look already issued. imprime then reads the
 * exported report and checks that each expected document number appears in it.
 */
package net.evdator.application.remote;

import static net.evdator.application.remote.FilasCreditos.jdbc;
import static net.evdator.application.remote.FilasCreditos.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.ReporteVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Loans' documents printed (FilasCreditos rows, loans 17261 to 17263 starting this quincena, each given by
 * its id): one loan's document and a batch, each written as a new document (status 1, "not issued")
 * and read back by the print in the same call.
 */
public class DocumentoImpresionTest {

	@BeforeClass
	public static void start() throws Exception {
		FilasCreditos.start();
		// Seeds document statuses 1 to 6; the tests expect newly written documents to carry status
		// 1.
		for (int i = 1; i <= 6; i++) {
			row("cat_estatus_doc", "id_cat_estatus_doc", i, "descripcion", "ESTATUS " + i, "eliminado", "0");
		}
		row("cat_estatus_pres", "id_cat_estatus_pres", 1, "id_estatus_pres", 1, "descripcion_estatus", "B2 1", "eliminado", "0");
		// the catalogs of a loan's new discount order
		row("cat_estatus_od", "id_cat_estatus_od", 1, "descripcion", "ESTATUS OD 1", "eliminado", "0");
		// In these catalog rows the id and the code column hold the same value, 3.
		row("cat_tipo_od", "id_cat_tipo_od", 3, "id_tipo_od", 3, "descripcion", "TIPO OD 3", "eliminado", "0");
		row("cat_tipo_reg_od", "id_cat_tipo_reg_od", 3, "id_tipo_reg_od", 3, "descripcion", "TIPO REG OD 3", "eliminado", "0");
		row("concepto_od", "id_concepto_od", 3, "id_concepto", 3, "descripcion", "CONCEPTO OD 3");
	}

	@AfterClass
	public static void stop() {
		FilasCreditos.main.close();
	}

	/** Loan n starting this quincena, without documents or discount orders, given by its id (as the document screens name it). */
	private static CreditoOtorgado prestamo(int n) throws Exception {
		FilasCreditos.prestamo(n);
		// Removing the loan's old documents and discount orders keeps the later COUNT and status
		// checks exact when tests are rerun.
		jdbc.update("DELETE FROM documento WHERE id_credito_otorgado = ?", n);
		jdbc.update("DELETE FROM orden_descuento WHERE id_credito_otorgado = ?", n);
		// Sets the start year and quincena from today's date, so the loan starts in the current
		// quincena.
		jdbc.update("UPDATE credito_otorgado SET anio_inicial = ?, quincena_inicial = ? WHERE id_credito_otorgado = ?",
				Calendar.getInstance().get(Calendar.YEAR), Quincena.getQuincena(new Date()), n);
		// Only the id is set, so the bean must load everything else about the loan by that id.
		CreditoOtorgado credito = new CreditoOtorgado();
		credito.setIdCreditoOtorgado(n);
		return credito;
	}

	/** The exported report names each document number it prints. */
	private static void imprime(ReporteVO reporte, int... numeros) throws Exception {
		// The report name is appended to the export path as is; no separator is added here.
		String texto = new String(Files.readAllBytes(new File(FilasCreditos.exportPath() + reporte.getNombre()).toPath()), "UTF-8");
		for (int numero : numeros) {
			// This is a substring check, so for example 17261 would also pass inside 172610.
			assertTrue(texto.contains(String.valueOf(numero)));
		}
	}

	/** Loan 17261, given by its id (no NullPointerException): its document 172610 is written not issued and printed; the report comes back. */
	@Test
	public void aLoansDocumentIsPrinted() throws Exception {
		CreditoOtorgado credito = prestamo(17261);
		ReporteVO reporte = FilasCreditos.bean("DocumentoBean", DocumentoBeanLocal.class).imprimirDocumento(172610, credito, true, new ClientInfoVO());
		// The single print writes the given number 172610 for loan 17261 with status 1.
		assertEquals(1, jdbc.queryForInt("SELECT id_cat_estatus_doc FROM documento WHERE id_credito_otorgado = 17261 AND numero_documento = 172610"));
		imprime(reporte, 172610);
	}

	/**
	 * Loans 17262 and 17263, given by their id (not answered null), take documents 172620 and
	 * 172621, printed in one report; the same numbers again are already issued, refused.
	 */
	@Test
	public void aBatchOfDocumentsIsPrinted() throws Exception {
		List<CreditoOtorgado> creditos = new ArrayList<CreditoOtorgado>();
		creditos.add(prestamo(17262));
		creditos.add(prestamo(17263));
		DocumentoBeanLocal bean = FilasCreditos.bean("DocumentoBean", DocumentoBeanLocal.class);
		ReporteVO reporte = bean.imprimirDocumentoLote(172620, creditos, true, new ClientInfoVO());
		// Numbers follow list order: 17262 gets the starting number 172620, and 17263 gets the
		// next one, 172621.
		assertEquals(172621, jdbc.queryForInt("SELECT numero_documento FROM documento WHERE id_credito_otorgado = 17263 AND id_cat_estatus_doc = 1"));
		imprime(reporte, 172620, 172621);
		// The same starting number again is refused, and the call returns null instead of a
		// report.
		assertNull(bean.imprimirDocumentoLote(172620, creditos, true, new ClientInfoVO()));
		// Still two rows, which shows the refused call wrote no documents.
		assertEquals(2, jdbc.queryForInt("SELECT COUNT(*) FROM documento WHERE id_credito_otorgado IN (17262, 17263)"));
	}

	/**
	 * Loans 17371 and 17372 of unit 17371, whose own code is 17379 (as in a real catalog): loan 17371's
	 * document 173710 is printed; the same number for loan 17372, already issued in the unit, is refused.
	 */
	@Test
	public void aNumberIssuedInTheUnitIsRefusedForAnotherLoan() throws Exception {
		// The unit's id 17371 differs from its code 17379, so the two values cannot be confused.
		row("cat_unidad_admin", "id_cat_unidad_admin", 17371, "id_unidad_admin", 17379, "id_cat_delegacion", 17201, "id_cat_entidad_fed", "72",
				"descripcion_unidad_administrativa", "B2 UNIDAD 17379", "eliminado", "0");
		List<CreditoOtorgado> primero = Arrays.asList(prestamo(17371)), segundo = Arrays.asList(prestamo(17372));
		// prestamo sets no unit, so both loans are moved into unit 17371 after it runs.
		jdbc.update("UPDATE credito_otorgado SET id_cat_unidad_admin = 17371 WHERE id_credito_otorgado IN (17371, 17372)");
		DocumentoBeanLocal bean = FilasCreditos.bean("DocumentoBean", DocumentoBeanLocal.class);
		assertNotNull(bean.imprimirDocumentoLote(173710, primero, true, new ClientInfoVO()));
		// A second loan in the same unit cannot take a number already issued there.
		assertNull(bean.imprimirDocumentoLote(173710, segundo, true, new ClientInfoVO()));
		// Only one document with 173710 exists, so the refused call wrote nothing.
		assertEquals(1, jdbc.queryForInt("SELECT COUNT(*) FROM documento WHERE numero_documento = 173710"));
	}
}
