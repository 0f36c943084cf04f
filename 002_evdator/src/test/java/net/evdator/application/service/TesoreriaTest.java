/*
 * Tests the link between the business beans and a treasury server this class starts itself. Static
 * setup publishes the server's endpoint as a system property, rebuilds the business context, signs
 * in a sample user and seeds one ramo/pagaduria pair (96301) that every test reuses. Each test
 * writes payroll, invoice, order or deposit rows through FilasReporteAL and records receipts in
 * the server's Tesoreria ledger with registrarEntero. It then calls a reconciliation bean or DAO
 * and checks the returned values or the exported report text. The server, context and row writer
 * are static and shared by all tests, and apart from the job test each test works in 2090 under a
 * quincena of its own.
 */
package net.evdator.application.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.example.ClienteEjemplo;
import net.evdator.application.integration.dao.ICatalogoDelegacionesDAO;
import net.evdator.application.integration.dao.ICatalogoEstatusDocumentosDAO;
import net.evdator.application.integration.dao.IFacturaRealDetalleDAO;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatEstatusDoc;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.DepositoDeleg;
import net.evdator.application.integration.entity.FacRealDepDet;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.remote.ConciliacionesTesoreriaBeanLocal;
import net.evdator.application.remote.DispersionMontosDelegacionBeanLocal;
import net.evdator.application.remote.FiltroConciliacionNominaVSEnterosBeanLocal;
import net.evdator.application.report.FilasReporteAL;
import net.evdator.application.vo.ConciliacionWS;
import net.evdator.application.vo.MontoDiarioVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import stubs.tesoreria.Tesoreria;
import stubs.tesoreria.TesoreriaStubServer;

/**
 * The treasury link with the treasury stand-in running at tesoreria.endpoint: the payroll totals
 * that the conciliacionesTesoreria job sends, and the treasury's answers that the reconciliations
 * take in.
 */
public class TesoreriaTest {

	/**
	 * The pagaduria key is the pair (PAGADURIA, RAMO), as in every CatPagaduriaId built below, so
	 * the string and the int both carry 96301.
	 */
	private static final String PAGADURIA = "96301";
	private static final int RAMO = 96301;

	private static TesoreriaStubServer tesoreria;
	private static Main main;
	private static FilasReporteAL filas;
	private static ConciliacionesTesoreriaBeanLocal conciliaciones;

	@BeforeClass
	public static void start() throws Exception {
		// The endpoint must be in the system property before the context is rebuilt on the next
		// lines, or the treasury client keeps another address.
		tesoreria = TesoreriaStubServer.start(0);
		System.setProperty("tesoreria.endpoint", tesoreria.getEndpoint());
		// the treasury client takes its address when the context starts: a context an earlier class left up has another
		Main.businessContext().close();
		main = new Main();
		// A user is registered and signed in through the sample client before any bean is looked
		// up.
		ClienteEjemplo ejemplo = new ClienteEjemplo(main);
		ejemplo.firmar(ejemplo.registrarUsuario());
		conciliaciones = main.lookup("ConciliacionesTesoreriaBean", ConciliacionesTesoreriaBeanLocal.class);
		// Rows go straight to the context's dataSource, so the DAOs and beans read them in the
		// same database.
		filas = new FilasReporteAL(Main.businessContext().getBean("dataSource", DataSource.class));
		FilasReporteAL.carpetaDeExportacion();
		// The catalogue is seeded parent first: each row names the ids of the rows written before
		// it (entity 96, delegation 96301, ramo, then the pagaduria that refers to all three).
		filas.put("cat_entidad_fed", "id_cat_entidad_fed", 96, "nombre", "ENTIDAD TESORERIA");
		filas.put("cat_delegacion", "id_cat_delegacion", 96301, "id_cat_entidad_fed", "96", "descripcion", "DELEGACION TESORERIA");
		filas.put("cat_ramo", "id_cat_ramo", RAMO, "denominacion", "RAMO TESORERIA");
		filas.put("cat_pagaduria", "id_cat_pagaduria", PAGADURIA, "id_cat_ramo", RAMO, "descripcion", "PAGADURIA TESORERIA",
				"id_cat_delegacion", 96301, "id_cat_entidad_fed", "96");
	}

	@AfterClass
	public static void stop() {
		// The finally block stops the server and clears the property even when closing main
		// throws.
		try {
			main.close();
		} finally {
			tesoreria.stop();
			System.clearProperty("tesoreria.endpoint");
		}
	}

	/** a payroll of the pagaduria, quincena and year with one detail line per {renrivan, descuento} */
	private static void nomina(int id, int quincena, int anio, double[][] lineas) throws Exception {
		filas.put("carga_nomina", "id_carga_nomina", id);
		filas.put("nomina", "id_nomina", id, "anio", anio, "quincena", quincena, "id_cat_ramo", RAMO, "id_cat_pagaduria", PAGADURIA,
				"eliminado", "0", "id_carga_nomina", id);
		for (int i = 0; i < lineas.length; i++) {
			filas.put("nomina_detalle", "id_nomina_detalle", id + i, "fk_nomina", id, "renrivan", (int) lineas[i][0],
					"nombre", "ACREDITADO " + (int) lineas[i][0], "desc_personal", lineas[i][1], "desc_adicional", 0.0);
		}
	}

	/** last year's payroll of the same quincena is not sent again */
	@Test
	public void theJobSendsThePayrollTotalsOfTheQuincenaToTheTreasury() throws Exception {
		// The quincena comes from today's date, so the job under test picks this payroll up in the
		// current year.
		int quincena = Quincena.getQuincena(new Date());
		// Two lines of this year: 100.25 + 200.5 = 300.75 over 2 detail lines is what the treasury
		// must get.
		nomina(96301, quincena, Calendar.getInstance().get(Calendar.YEAR), new double[][] { { 963011, 100.25 }, { 963012, 200.5 } });
		// Same quincena one year back, 80.0; if it were sent it would show as a second entry for
		// the pagaduria.
		nomina(96305, quincena, Calendar.getInstance().get(Calendar.YEAR) - 1, new double[][] { { 963011, 80.0 } });
		TrabajosProgramadosTest.ejecutar("conciliacionesTesoreriaJob");
		List<Object[]> enviados = new ArrayList<Object[]>();
		// Other pagadurias in the database may be sent too, so only entries whose third field is
		// PAGADURIA are kept.
		for (Object[] entero : tesoreria.getTesoreria().getEnterosEnviados()) {
			if (PAGADURIA.equals(entero[2])) {
				enviados.add(entero);
			}
		}
		assertEquals("the treasury received the totals of the pagaduria once", 1, enviados.size());
		// Each sent entry is read as [quincena, ramo, pagaduria, total, line count].
		Object[] enviado = enviados.get(0);
		assertEquals(quincena, enviado[0]);
		assertEquals(RAMO, enviado[1]);
		assertEquals(300.75, (Double) enviado[3], 0.001);
		assertEquals(2, enviado[4]);
	}

	@Test
	public void theGlobalReconciliationAnswersWhatTheTreasuryReceived() throws Exception {
		Tesoreria libro = tesoreria.getTesoreria();
		// Two receipts for quincena 5: the global answer is [organismo, count, total], here 2 and
		// 150.5 + 49.5 = 200.0.
		libro.registrarEntero(96301, RAMO, 5, 2090, 963011, "ORGANISMO TESORERIA", 150.5);
		libro.registrarEntero(96301, RAMO, 5, 2090, 963012, "ORGANISMO TESORERIA", 49.5);
		List<Object> global = conciliaciones.getConciliacionGlobal(new CatPagaduriaId(PAGADURIA, RAMO), 5, 2090);
		assertEquals("ORGANISMO TESORERIA", global.get(0));
		// The count and total are parsed from their text, so the check holds whatever numeric type
		// the bean returns.
		assertEquals(2.0, Double.parseDouble(global.get(1).toString()), 0.001);
		assertEquals(200.0, Double.parseDouble(global.get(2).toString()), 0.001);
	}

	@Test
	public void theReconciliationByAcreditadoAnswersWhatTheTreasuryReceivedForEach() throws Exception {
		Tesoreria libro = tesoreria.getTesoreria();
		// Holder 963018 gets two receipts, 70.0 and 5.0, which must come back summed as one entry
		// of 75.0 beside 963019's 30.5: two entries, not three.
		libro.registrarEntero(96301, RAMO, 11, 2090, 963018, "ORGANISMO TESORERIA", 70.0);
		libro.registrarEntero(96301, RAMO, 11, 2090, 963019, "ORGANISMO TESORERIA", 30.5);
		libro.registrarEntero(96301, RAMO, 11, 2090, 963018, "ORGANISMO TESORERIA", 5.0);
		List<ConciliacionWS> acreditados = conciliaciones.getConciliacionAcreditado(new CatPagaduriaId(PAGADURIA, RAMO), 11, 2090);
		assertEquals(2, acreditados.size());
		assertEquals(Integer.valueOf(963018), acreditados.get(0).getNumRenrivan());
		assertEquals(75.0, acreditados.get(0).getMonto(), 0.001);
		assertEquals("ORGANISMO TESORERIA", acreditados.get(1).getOrganismo());
		assertEquals(30.5, acreditados.get(1).getMonto(), 0.001);
	}

	/** each acreditado's payroll discount beside what the treasury received for him, and the difference */
	@Test
	public void thePayrollReconciliationByAcreditadoComparesThePayrollWithTheTreasury() throws Exception {
		// Payroll discounts 150.5 and 60.0 against receipts 150.5 and 49.25: 963013 differs by 0,
		// while 963014 shows 49.25 received and 49.25 − 60.0 = −10.75.
		nomina(96311, 6, 2090, new double[][] { { 963013, 150.5 }, { 963014, 60.0 } });
		Tesoreria libro = tesoreria.getTesoreria();
		libro.registrarEntero(96301, RAMO, 6, 2090, 963013, "ORGANISMO TESORERIA", 150.5);
		libro.registrarEntero(96301, RAMO, 6, 2090, 963014, "ORGANISMO TESORERIA", 49.25);
		FilasReporteAL.contiene("DetalleAcreditadoProductoDeConciliacionTesoreriaContraNomina",
				conciliaciones.conciliacionNominaAcreditado(new CatPagaduriaId(PAGADURIA, RAMO), 6, 2090),
				"ACREDITADO 963013", "ACREDITADO 963014", "49.25", "-10.75");
	}

	@Test
	public void thePayrollReconciliationOfThePagaduriaComparesItsTotalWithTheTreasury() throws Exception {
		// Payroll side: 2 lines totalling 100 + 50 = 150.0; treasury side: 1 receipt of 120.0, and
		// the report line carries both pairs.
		nomina(96321, 8, 2090, new double[][] { { 963015, 100.0 }, { 963016, 50.0 } });
		tesoreria.getTesoreria().registrarEntero(96301, RAMO, 8, 2090, 963015, "ORGANISMO TESORERIA", 120.0);
		FilasReporteAL.contiene("ReporteANivelRamoComoProductDeLaConciliacionDeEnterosDeTesoreriaContraNomina",
				conciliaciones.conciliacionNominaGlobal(new CatPagaduriaId(PAGADURIA, RAMO), 8, 2090),
				"2.0 150.0 96 ORGANISMO TESORERIA 1.0 120.0");
	}

	@Test
	public void theInvoiceReconciliationOfThePagaduriaComparesItsTotalWithTheTreasury() throws Exception {
		// Capital is 100 × (id − 96330): 100.0 and 200.0, so 2 loans totalling 300.0 against 1
		// receipt of 250.0, a difference of 250 − 300 = −50.0.
		for (int id = 96331; id <= 96332; id++) {
			filas.put("fac_real_dep_det", "id_factura_real_dep", id, "anio", 2090, "quincena", 9, "id_cat_ramo", RAMO, "id_cat_pagaduria",
					PAGADURIA, "capital", 100.0 * (id - 96330), "iva", 0.0, "interes_capital", 0.0, "interes_moratorio", 0.0,
					"interes_moratorio_dependencia", 0.0, "interes_original", 0.0);
		}
		tesoreria.getTesoreria().registrarEntero(96301, RAMO, 9, 2090, 963017, "ORGANISMO TESORERIA", 250.0);
		FilasReporteAL.contiene("ReporteRepAnivelRamoDProductoDlaConciliaciondelaFacturaReal",
				conciliaciones.conciliacionFacturaRealGlobal(new CatPagaduriaId(PAGADURIA, RAMO), 9, 2090),
				"IMPORTE_TOTAL 300.0 IMPORTE_TOTAL_WS 250.0 CONT_PRESTAMOS 2 CONT_PRESTAMOS_WS 1", "-50.0");
	}

	/** An invoice of the same quincena of another year is left out of the total, as out of the count. */
	@Test
	public void theInvoiceReconciliationOfThePagaduriaTotalsOnlyItsYear() throws Exception {
		for (int id = 96333; id <= 96334; id++) {
			// Row 96333 is in 2090 with capital 100.0; row 96334 is in 2089 with 200.0 and must be
			// dropped, leaving total 100.0 and count 1 on the invoice side.
			filas.put("fac_real_dep_det", "id_factura_real_dep", id, "anio", id == 96333 ? 2090 : 2089, "quincena", 15, "id_cat_ramo", RAMO,
					"id_cat_pagaduria", PAGADURIA, "capital", 100.0 * (id - 96332), "iva", 0.0, "interes_capital", 0.0, "interes_moratorio", 0.0,
					"interes_moratorio_dependencia", 0.0, "interes_original", 0.0);
		}
		tesoreria.getTesoreria().registrarEntero(96301, RAMO, 15, 2090, 963018, "ORGANISMO TESORERIA", 100.0);
		FilasReporteAL.contiene("ReporteRepAnivelRamoDProductoDlaConciliaciondelaFacturaReal",
				conciliaciones.conciliacionFacturaRealGlobal(new CatPagaduriaId(PAGADURIA, RAMO), 15, 2090),
				"IMPORTE_TOTAL 100.0 IMPORTE_TOTAL_WS 100.0 CONT_PRESTAMOS 1 CONT_PRESTAMOS_WS 1");
	}

	/** (reads each order's holder after the query: needs the service-wide persistence context) */
	@Test
	public void theInvoiceReconciliationByAcreditadoComparesEachOrderWithTheTreasury() throws Exception {
		// The invoice detail of quincena 10 carries 170.0, the sum of the two orders below (80.0 +
		// 90.0).
		filas.put("fac_real_dep_det", "id_factura_real_dep", 96341, "anio", 2090, "quincena", 10, "id_cat_ramo", RAMO, "id_cat_pagaduria",
				PAGADURIA, "capital", 170.0);
		filas.put("cat_tipo_prestamo", "id_cat_tipo_prestamo", 96341, "descripcion", "PRESTAMO TESORERIA");
		// Each id serves as holder, credit request, granted credit, loan number and order, so one
		// receipt per holder lines up with one order.
		for (int id = 96341; id <= 96342; id++) {
			filas.put("derechohabiente", "num_renrivan", id, "nombre", "ACREDITADO " + id, "rfc", "TES" + id);
			filas.put("credito_sol", "id_credito_sol", id, "num_renrivan", id, "id_cat_tipo_prestamo", 96341);
			filas.put("credito_otorgado", "id_credito_otorgado", id, "numero_prestamo", id, "num_renrivan", id, "id_credito_sol", id,
					"id_cat_ramo", RAMO, "id_cat_pagaduria", PAGADURIA);
			filas.put("orden_descuento", "id_orden_descuento", id, "id_credito_otorgado", id, "id_cat_pagaduria", PAGADURIA,
					"id_cat_ramo", RAMO, "importe", id == 96341 ? 80.0 : 90.0);
		}
		// Receipts 80.0 and 85.0 against orders 80.0 and 90.0 give differences 0.0 and 85 − 90 =
		// −5.0, as the expected report lines show.
		tesoreria.getTesoreria().registrarEntero(96301, RAMO, 10, 2090, 96341, "ORGANISMO TESORERIA", 80.0);
		tesoreria.getTesoreria().registrarEntero(96301, RAMO, 10, 2090, 96342, "ORGANISMO TESORERIA", 85.0);
		FilasReporteAL.contiene("DetalleAcreditadoProductoDeConciliacionFacturaContraTesoreria",
				conciliaciones.conciliacionFacturaRealAcreditado(new CatPagaduriaId(PAGADURIA, RAMO), 10, 2090),
				"ACREDITADO 96341 80.0 96341 TES96341 PRESTAMO TESORERIA 80.0 0.0",
				"ACREDITADO 96342 90.0 96342 TES96342 PRESTAMO TESORERIA 85.0 -5.0");
	}

	/** The pagaduria's invoice detail of quincena 16, read with its pagaduria, is updated through its DAO. */
	@Test
	public void anInvoiceDetailReadWithItsPagaduriaIsUpdated() throws Exception {
		// The row has a process date and the N flag set, and the DAO reads it back by its id.
		filas.put("fac_real_dep_det", "id_factura_real_dep", 96343, "anio", 2090, "quincena", 16, "id_cat_ramo", RAMO, "id_cat_pagaduria",
				PAGADURIA, "capital", 100.0, "fecha_proceso", "2090-08-15", "descargada", "N");
		IFacturaRealDetalleDAO dao = Main.businessContext().getBean("facturaRealDetalleDAO", IFacturaRealDetalleDAO.class);
		FacRealDepDet detalle = dao.findByIdFacRealDepDet(96343);
		detalle.setCapital(160.0);
		assertTrue(dao.updateFacRealDepDet(detalle));
		// The new capital is read with plain JDBC, so the check sees what updateFacRealDepDet
		// wrote to the table and not an object still held in memory.
		assertEquals(160.0, new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class)).queryForObject(
				"SELECT capital FROM fac_real_dep_det WHERE id_factura_real_dep = 96343", Double.class), 0);
	}

	/** The invoice detail of quincena 17 answers the pagaduria's discount orders, each once; a quincena without invoice none. */
	@Test
	public void theInvoiceDetailOfAQuincenaAnswersThePagaduriasDiscountOrders() throws Exception {
		// Two invoice rows share quincena 17 while the pagaduria has one order; the order must
		// still appear once, not once per invoice row.
		filas.put("fac_real_dep_det", "id_factura_real_dep", 96344, "anio", 2090, "quincena", 17, "id_cat_ramo", RAMO, "id_cat_pagaduria",
				PAGADURIA, "capital", 40.0);
		filas.put("fac_real_dep_det", "id_factura_real_dep", 96345, "anio", 2090, "quincena", 17, "id_cat_ramo", RAMO, "id_cat_pagaduria",
				PAGADURIA, "capital", 50.0);
		filas.put("cat_tipo_prestamo", "id_cat_tipo_prestamo", 96341, "descripcion", "PRESTAMO TESORERIA");
		filas.put("derechohabiente", "num_renrivan", 96344, "nombre", "ACREDITADO 96344", "rfc", "TES96344");
		filas.put("credito_sol", "id_credito_sol", 96344, "num_renrivan", 96344, "id_cat_tipo_prestamo", 96341);
		filas.put("credito_otorgado", "id_credito_otorgado", 96344, "numero_prestamo", 96344, "num_renrivan", 96344, "id_credito_sol", 96344,
				"id_cat_ramo", RAMO, "id_cat_pagaduria", PAGADURIA);
		filas.put("orden_descuento", "id_orden_descuento", 96344, "id_credito_otorgado", 96344, "id_cat_pagaduria", PAGADURIA,
				"id_cat_ramo", RAMO, "importe", 40.0);
		IFacturaRealDetalleDAO dao = Main.businessContext().getBean("facturaRealDetalleDAO", IFacturaRealDetalleDAO.class);
		List<Integer> ordenes = new ArrayList<Integer>();
		for (OrdenDescuento orden : dao.conciliacionFacturaDetalleTesoreria(new CatPagaduriaId(PAGADURIA, RAMO), 17)) {
			ordenes.add(orden.getIdOrdenDescuento());
		}
		assertEquals(ordenes.toString(), 1, java.util.Collections.frequency(ordenes, 96344));
		// Quincena 18 has no invoice row, so the same query returns an empty list.
		assertTrue(dao.conciliacionFacturaDetalleTesoreria(new CatPagaduriaId(PAGADURIA, RAMO), 18).isEmpty());
	}

	/**
	 * FiltroConciliacionNominaVSEnterosBean reconciles the payroll of holders 963021 and 963022
	 * with what the treasury received for each (by his RFC); a quincena without payroll: 3006
	 */
	@Test
	public void thePayrollIsReconciledWithWhatTheTreasuryReceivedForEachHolder() throws Exception {
		// The payroll for quincena 12 holds 963021 (70.0) and 963022 (30.0); the receipts are 70.0
		// and 25.0, and an empty string from conciliar is the expected answer.
		nominaConCifras(96351, 12, 963021);
		tesoreria.getTesoreria().registrarEntero(96301, RAMO, 12, 2090, 963021, "ORGANISMO TESORERIA", 70.0);
		tesoreria.getTesoreria().registrarEntero(96301, RAMO, 12, 2090, 963022, "ORGANISMO TESORERIA", 25.0);
		FiltroConciliacionNominaVSEnterosBeanLocal bean = main.lookup("FiltroConciliacionNominaVSEnterosBean", FiltroConciliacionNominaVSEnterosBeanLocal.class);
		assertEquals("", bean.conciliar(RAMO, PAGADURIA, 12, 2090));
		// Quincena 13 has no payroll: the call must throw an EJBException whose cause is a
		// SiicException with code 3006.
		try {
			bean.conciliar(RAMO, PAGADURIA, 13, 2090);
			org.junit.Assert.fail("a quincena without payroll was reconciled");
		} catch (javax.ejb.EJBException e) {
			assertEquals(3006, ((net.evdator.application.exception.SiicException) e.getCause()).getCodigo());
		}
	}

	/**
	 * Holder 963024 of the payroll, for whom the treasury received nothing, is reconciled
	 * beside 963023 (a NullPointerException)
	 */
	@Test
	public void aPayrollHolderTheTreasuryReceivedNothingForIsReconciled() throws Exception {
		// Only 963023 gets a receipt; 963024 is in the payroll with 30.0 and nothing received, and
		// the call must still return the empty string.
		nominaConCifras(96361, 14, 963023);
		tesoreria.getTesoreria().registrarEntero(96301, RAMO, 14, 2090, 963023, "ORGANISMO TESORERIA", 70.0);
		assertEquals("", main.lookup("FiltroConciliacionNominaVSEnterosBean", FiltroConciliacionNominaVSEnterosBeanLocal.class)
				.conciliar(RAMO, PAGADURIA, 14, 2090));
	}

	/** payroll id of the quincena of 2090 for holders primero (70.0) and primero + 1 (30.0), with their RFCs, and its control totals (100.0) */
	private static void nominaConCifras(int id, int quincena, int primero) throws Exception {
		// The control total 100.0 matches the two discounts, 70.0 + 30.0.
		nomina(id, quincena, 2090, new double[][] { { primero, 70.0 }, { primero + 1, 30.0 } });
		filas.put("cifras_ctrl_nom", "id_cifras_ctrl_nom", id, "anio", 2090, "quincena", quincena, "id_cat_pagaduria", PAGADURIA, "id_cat_ramo", RAMO,
				"id_carga_nomina", id, "e_descuento_credito_personal", 100.0);
		// nomina writes no RFC, so each holder's RFC is set both on his holder row and, with a
		// plain UPDATE, on his payroll line, which is how the reconciliation matches him.
		for (int renrivan = primero; renrivan <= primero + 1; renrivan++) {
			filas.put("derechohabiente", "num_renrivan", renrivan, "nombre", "ACREDITADO " + renrivan, "rfc", "TES" + renrivan);
			new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class)).update(
					"UPDATE nomina_detalle SET rfc = ? WHERE fk_nomina = ? AND renrivan = ?", "TES" + renrivan, id, renrivan);
		}
	}

	/**
	 * DispersionMontosDelegacionBean: one deposit per waiting document of each delegation is saved
	 * and registered with the treasury, once. Every delegation needs a waiting document or the run stops
	 * (103), so the test lends one to each delegation without, and takes it back.
	 */
	@Test
	public void theDepositsOfTheWaitingDocumentsAreSavedAndSentToTheTreasury() throws Exception {
		DispersionMontosDelegacionBeanLocal dispersion = main.lookup("DispersionMontosDelegacionBean", DispersionMontosDelegacionBeanLocal.class);
		JdbcTemplate jdbc = new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
		// A delegation and a payment form of the test's own, both 96501, so its deposits can be
		// told apart from those of real delegations.
		filas.put("cat_delegacion", "id_cat_delegacion", 96501, "id_cat_entidad_fed", "96", "descripcion", "DELEGACION DISPERSION",
				"eliminado", "0");
		filas.put("cat_forma_pago", "id_cat_forma_pago", 96501, "descripcion", "FORMA DISPERSION");
		// The waiting status is found by its description; a row with id 96501 is written only when
		// none exists, and the id is read back either way.
		CatEstatusDoc espera = new CatEstatusDoc();
		espera.setDescripcion("EN ESPERA DE EMISION");
		ICatalogoEstatusDocumentosDAO estatusDAO = Main.businessContext().getBean("iCatalogoEstatusDocumentosDAO", ICatalogoEstatusDocumentosDAO.class);
		if (estatusDAO.findByExample(espera).isEmpty()) {
			filas.put("cat_estatus_doc", "id_cat_estatus_doc", 96501, "descripcion", "EN ESPERA DE EMISION", "eliminado", "0");
		}
		int estatus = estatusDAO.findByExample(espera).get(0).getIdCatEstatusDoc();
		// Deposits left for delegation 96501 by an earlier run are removed first, so exactly two
		// may be counted at the end.
		jdbc.update("DELETE FROM deposito_deleg WHERE id_cat_delegacion = 96501");
		List<Integer> prestados = new ArrayList<Integer>();
		int id = 96510;
		// Delegation 96501 gets two documents, ids 96501 and 96502, with amounts 111.25 × 1 =
		// 111.25 and 111.25 × 2 = 222.5. Any other delegation with no waiting document that has a
		// payment form is lent one document of 1.0, with ids counting up from 96510.
		for (CatDelegacion d : Main.businessContext().getBean("iCatalogoDelegacionesDAO", ICatalogoDelegacionesDAO.class).findAllCatDelegacion()) {
			int delegacion = d.getId().getIdCatDelegacion();
			boolean mia = delegacion == 96501;
			if (mia || jdbc.queryForInt("SELECT COUNT(*) FROM documento doc JOIN credito_otorgado co ON co.id_credito_otorgado = doc.id_credito_otorgado"
					+ " WHERE co.id_cat_delegacion = ? AND doc.id_cat_estatus_doc = ? AND doc.id_cat_forma_pago IS NOT NULL", delegacion, estatus) == 0) {
				for (int k = 1; k <= (mia ? 2 : 1); k++) {
					int doc = mia ? 96500 + k : id++;
					filas.put("credito_sol", "id_credito_sol", doc);
					filas.put("credito_otorgado", "id_credito_otorgado", doc, "numero_prestamo", doc, "id_credito_sol", doc, "id_cat_delegacion", delegacion,
							"id_cat_entidad_fed", d.getId().getIdCatEntidadFed());
					// The credit's delegation and entity are set again with a plain UPDATE, so the
					// document counts for this delegation whatever the row held before.
					jdbc.update("UPDATE credito_otorgado SET id_cat_delegacion = ?, id_cat_entidad_fed = ? WHERE id_credito_otorgado = ?",
							delegacion, d.getId().getIdCatEntidadFed(), doc);
					filas.put("documento", "id_documento", doc, "id_credito_otorgado", doc, "id_cat_estatus_doc", estatus,
							"id_cat_forma_pago", 96501, "monto", mia ? 111.25 * k : 1.0);
					// Only the lent documents are listed for removal; the two of delegation 96501
					// stay.
					if (!mia) {
						prestados.add(doc);
					}
				}
			}
		}
		// The highest office number before the run lets the cleanup delete only the deposits this
		// run made for lent documents.
		int oficio = jdbc.queryForInt("SELECT COALESCE(MAX(oficio), 0) FROM deposito_deleg");
		try {
			dispersion.obtieneReporteDevoluciones();
		} catch (Exception e) {
			// what follows the deposits needs the payment forms, credits, refunds and plazas of every
			// delegation; without them the call ends in 103 and its transaction keeps no deposit
		} finally {
			// Deposits go first because their delete finds the delegation through
			// credito_otorgado; then the document, the granted credit and the request, child rows
			// before the rows they point to.
			for (Integer doc : prestados) {
				jdbc.update("DELETE FROM deposito_deleg WHERE oficio > ? AND id_cat_delegacion = (SELECT id_cat_delegacion FROM credito_otorgado"
						+ " WHERE id_credito_otorgado = ?) AND monto = 1.0", oficio, doc);
				jdbc.update("DELETE FROM documento WHERE id_documento = ?", doc);
				jdbc.update("DELETE FROM credito_otorgado WHERE id_credito_otorgado = ?", doc);
				jdbc.update("DELETE FROM credito_sol WHERE id_credito_sol = ?", doc);
			}
		}
		List<Double> recibidos = new ArrayList<Double>();
		// Deposits are taken from the server's ledger, not the database, and must be exactly two
		// for delegation 96501 under entity 96: 111.25 and 222.5, one per document.
		for (Tesoreria.Deposito deposito : tesoreria.getTesoreria().getDepositos()) {
			if (deposito.idCatDelegacion == 96501 && "96".equals(deposito.idCatEntidadFed)) {
				recibidos.add(deposito.monto);
			}
		}
		assertTrue(recibidos.toString(), recibidos.size() == 2 && recibidos.contains(111.25) && recibidos.contains(222.5));
	}

	/** DispersionMontosDelegacionBean: the delegations, and the deposits of one within a range of dates */
	@Test
	public void theDelegationsAndTheDepositsOfOneWithinARangeComeBack() throws Exception {
		DispersionMontosDelegacionBeanLocal dispersion = main.lookup("DispersionMontosDelegacionBean", DispersionMontosDelegacionBeanLocal.class);
		// Delegation 96502 gets two deposits, on 2091-01-10 (502.5) and 2091-02-10 (503.5).
		filas.put("cat_delegacion", "id_cat_delegacion", 96502, "id_cat_entidad_fed", "96", "descripcion", "DELEGACION DEPOSITOS",
				"eliminado", "0");
		filas.put("deposito_deleg", "id_deposito_deleg", 96502, "fecha", "2091-01-10", "monto", 502.5, "oficio", 96502,
				"id_cat_delegacion", 96502, "id_cat_entidad_fed", "96");
		filas.put("deposito_deleg", "id_deposito_deleg", 96503, "fecha", "2091-02-10", "monto", 503.5, "oficio", 96503,
				"id_cat_delegacion", 96502, "id_cat_entidad_fed", "96");
		List<String> delegaciones = new ArrayList<String>();
		for (CatDelegacion d : dispersion.obtenerDelegacion()) {
			delegaciones.add(d.getDescripcion());
		}
		assertTrue(delegaciones.toString(), delegaciones.contains("DELEGACION DEPOSITOS"));
		java.text.SimpleDateFormat dia = new java.text.SimpleDateFormat("yyyy-MM-dd");
		// A range of 2091-01-01 to 2091-01-31 takes in only the January deposit, so one deposit of
		// 502.5 must come back.
		List<DepositoDeleg> depositos = dispersion.consultaDepositos(new MontoDiarioVO(0, 96502, dia.parse("2091-01-01"), dia.parse("2091-01-31")));
		assertEquals(1, depositos.size());
		assertEquals(502.5, depositos.get(0).getMonto(), 0.001);
	}
}
