/*
 * Drives the reporting service end to end against real tables. A one-time setup takes the service
 * and data source from the business context, builds the shared row writer and JdbcTemplate on that
 * data source, and writes the place rows every test reuses. Each test then writes its own loans,
 * orders, payroll and status rows through the helpers, starts a FiltroVO from filtro(), and passes
 * the report name and filter to genera, which checks the exported text. The static state is shared
 * by all tests, so each test keeps to its own block of ids. Tests that need a signed-in user clear
 * the security context in a finally block.
 */
package net.evdator.application.report;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.example.ClienteEjemplo;
import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.vo.FiltroVO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.context.SecurityContextHolder;

/**
 * The reports whose SQL or lookups had slips in their Java (glued words, a missing comma, a doubled
 * AND, unquoted dates, parameters written into the text, result sets read without next()), asked
 * for by name through the reporting service as the program does: the rows put here (ids 745xxx,
 * ramo 745001, pagaduría "74501", state "45") come out in the exported file.
 */
public class ReportesEnmiendasTest {

	/**
	 * One number serves as the id of the shared delegation, unit, office and ramo, and most tests
	 * also use it as the loan type.
	 */
	private static final int ID = 745001;
	/**
	 * Kept as a String because the catalog rows and setIdRPagaduria take it as text, while
	 * setPagaduria gets it through Integer.parseInt.
	 */
	private static final String PAGADURIA = "74501";

	/**
	 * All three statics are set once in start and shared by every test, so none of them may be
	 * reassigned inside a test.
	 */
	private static ReportingServiceBeanService servicio;
	private static FilasReporteAL filas;
	private static JdbcTemplate jdbc;

	/**
	 * Runs once before any test. The order matters: filas and jdbc need the data source, and
	 * lugares needs filas.
	 */
	@BeforeClass
	public static void start() throws Exception {
		servicio = (ReportingServiceBeanService) Main.businessContext().getBean("beanReportingService");
		DataSource dataSource = (DataSource) Main.businessContext().getBean("dataSource");
		filas = new FilasReporteAL(dataSource);
		jdbc = new JdbcTemplate(dataSource);
		FilasReporteAL.carpetaDeExportacion();
		// These place rows must exist before any credito call, because every loan refers to this
		// delegation, unit, office, ramo and pagaduría.
		lugares();
	}

	/** state 45, delegation, its one administrative unit and office, ramo 745001 and pagaduría 74501 there */
	private static void lugares() throws Exception {
		// The state id is written as the text "45" wherever a row refers to it, while the other
		// shared ids are ints.
		filas.put("cat_entidad_fed", "id_cat_entidad_fed", "45", "nombre", "ENTIDAD H4A");
		filas.put("cat_delegacion", "id_cat_delegacion", ID, "id_cat_entidad_fed", "45", "descripcion", "DELEGACION H4A");
		// Both the surrogate id and id_unidad_admin take ID, so a join through either column
		// reaches the same unit.
		filas.put("cat_unidad_admin", "id_cat_unidad_admin", ID, "id_unidad_admin", ID, "id_cat_delegacion", ID,
				"id_cat_entidad_fed", "45", "descripcion_unidad_administrativa", "UNIDAD H4A");
		filas.put("cat_oficina", "id_cat_oficina", ID, "id_cat_unidad_admin", ID, "descripcion", "OFICINA H4A");
		filas.put("cat_ramo", "id_cat_ramo", ID, "denominacion", "RAMO H4A");
		// Ties the pagaduría to the same ramo, delegation and state, so reports that go from a
		// pagaduría to its places print these names.
		filas.put("cat_pagaduria", "id_cat_pagaduria", PAGADURIA, "id_cat_ramo", ID, "descripcion", "PAGADURIA H4A",
				"id_cat_delegacion", ID, "id_cat_entidad_fed", "45");
	}

	/** loan id of holder id (ANA LOPEZ RUIZ, RFC H4A + id) and type tipo, granted on fecha in those places */
	private static void credito(int id, int tipo, String fecha, Object... otorgado) throws Exception {
		// Holder rows are keyed by num_renrivan = id. The RFC is the text the tests search for;
		// for example, id 745101 gives H4A745101.
		filas.put("derechohabiente", "num_renrivan", id, "rfc", "H4A" + id, "curp", "CURPH4A" + id, "nombre", "ANA",
				"primer_apellido", "LOPEZ", "segundo_apellido", "RUIZ");
		// The request shares its id with the loan, which points back to it through id_credito_sol.
		filas.put("credito_sol", "id_credito_sol", id, "num_renrivan", id, "id_cat_tipo_prestamo", tipo,
				"id_cat_delegacion", ID, "id_cat_entidad_fed", "45", "id_cat_unidad_admin", ID);
		// These 16 default column/value pairs (32 entries) give every loan a total of 7450.5 +
		// 100.0 + 16.0 = 7566.5, the figure the conciliation test expects.
		Object[] columnas = { "id_credito_otorgado", id, "numero_prestamo", id, "num_renrivan", id, "id_credito_sol", id,
				"fecha_otorgamiento", fecha, "id_cat_ramo", ID, "id_cat_pagaduria", PAGADURIA, "id_cat_delegacion", ID,
				"id_cat_entidad_fed", "45", "id_cat_unidad_admin", ID, "id_cat_oficina", ID, "capital_original", 7450.5,
				"interes_original", 100.0, "iva_original", 16.0, "plazo", 24, "descuento", 745.25 };
		// copyOf pads the array with nulls up to the combined length, and arraycopy then fills the
		// tail. With one extra pair such as id_saldo, 32 + 2 = 34 entries. A column name that is
		// also a default appears twice in what put receives.
		Object[] todas = java.util.Arrays.copyOf(columnas, columnas.length + otorgado.length);
		System.arraycopy(otorgado, 0, todas, columnas.length, otorgado.length);
		filas.put("credito_otorgado", todas);
	}

	/**
	 * status 5 (under a code of its own: id_estatus_pres is unique) of loan id, dated on the latest status
	 * date of the whole table, which these reports keep: the date is unique, so the row takes the day
	 * after the latest one of the other rows
	 */
	private static void ultimoEstatus(int id, String fecha) throws Exception {
		// The catalog row keeps id 5 but gets the code 745005, so it does not take any existing
		// code.
		filas.put("cat_estatus_pres", "id_cat_estatus_pres", 5, "id_estatus_pres", 745005, "descripcion_estatus", "ESTATUS H4A 5");
		filas.put("estatus_prestamo", "id_estatus_prestamo", id, "id_credito_otorgado", id, "id_cat_estatus_pres", 5,
				"fecha_estatus", fecha);
		// Moves the row only when its date is not already later than the latest date of every
		// other row; it then gets that latest day plus one (date + integer adds days in
		// PostgreSQL). If the row has no other rows to compare against, MAX gives NULL, the
		// comparison is not true, and the row keeps its own date.
		jdbc.update("UPDATE estatus_prestamo SET fecha_estatus = (SELECT MAX(fecha_estatus) + 1 FROM estatus_prestamo"
				+ " WHERE id_estatus_prestamo <> ?) WHERE id_estatus_prestamo = ? AND fecha_estatus <= (SELECT"
				+ " MAX(fecha_estatus) FROM estatus_prestamo WHERE id_estatus_prestamo <> ?)", id, id, id);
	}

	/**
	 * Every test starts from this PDF filter with the image path and adds only the fields its
	 * report reads.
	 */
	private static FiltroVO filtro() {
		FiltroVO filtro = new FiltroVO();
		filtro.setFormato("pdf");
		filtro.setReportPath("file:work/reports/images/");
		return filtro;
	}

	/** consultaReporte under the name; the text of the exported file, checked to hold each text */
	private static String genera(String nombre, FiltroVO filtro, String... textos) throws Exception {
		// Returns the exported text so that a test can also match or exclude strings beyond the
		// ones listed.
		return FilasReporteAL.contiene(nombre, servicio.consultaReporte(nombre, filtro), textos);
	}

	@Test
	public void conciliacionRamosManualesListsTheLoanWithOneOrderAgainstItsPayrollLine() throws Exception {
		// Type 745001 is the same number as ID; the grant falls in 1985, the year of the payroll
		// below.
		credito(745101, 745001, "1985-02-10");
		filas.put("cat_tipo_prestamo", "id_cat_tipo_prestamo", 745001, "descripcion", "TIPO H4A");
		// The payroll upload, payroll and payroll line for fortnight 7 all share id 745101. The
		// line's 745.25 equals both the order amount and the loan's descuento.
		filas.put("carga_nomina", "id_carga_nomina", 745101);
		filas.put("nomina", "id_nomina", 745101, "anio", 1985, "quincena", 7, "id_cat_ramo", ID, "id_cat_pagaduria", PAGADURIA,
				"id_carga_nomina", 745101);
		filas.put("nomina_detalle", "id_nomina_detalle", 745101, "fk_nomina", 745101, "desc_personal", 745.25,
				"clave_cobro", "CCH4A");
		filas.put("orden_descuento", "id_orden_descuento", 745101, "id_credito_otorgado", 745101, "id_cat_ramo", ID,
				"id_cat_pagaduria", PAGADURIA, "quincena_ini", 7, "quincena_fin", 30, "importe", 745.25);
		// The adjustment row sits on the same ramo and pagaduría as the order, so the conciliation
		// join can reach it.
		filas.put("regularizacion", "id_regularizacion", 745101, "id_credito_otorgado", 745101, "id_cat_ramo", ID,
				"id_cat_pagaduria", PAGADURIA, "capital", 1.0, "interes", 1.0, "iva", 1.0);
		FiltroVO filtro = filtro();
		filtro.setIdCatRamo(ID);
		filtro.setPagaduria(Integer.parseInt(PAGADURIA));
		filtro.setQuincena(7);
		// The value 7566.5 is the loan's original capital, interest and IVA from credito (7450.5 +
		// 100 + 16).
		genera("ReporteConciliacionRamosManuales", filtro, "ANA LOPEZ RUIZ", "H4A745101", "CCH4A", "PAGADURIA H4A",
				"DELEGACION H4A", "7566.5");
	}

	@Test
	public void emisionTipoPrestamoCountsTheLoansOfTheYearPerRamoAndMonth() throws Exception {
		filas.put("cat_tipo_prestamo", "id_cat_tipo_prestamo", 745201, "descripcion", "TIPO EMISION H4A");
		// Granted in the third month inside the filter's year, so only the March column should
		// count it.
		credito(745201, 745201, "1986-03-10");
		FiltroVO filtro = filtro();
		filtro.setFechaInicial(java.sql.Date.valueOf("1986-01-01"));
		filtro.setFechaFinal(java.sql.Date.valueOf("1986-12-31"));
		filtro.setDescripcionTipoPrestamo("TIPO EMISION H4A");
		// Both the ramo's name and its id 745001 must appear in the row.
		String texto = genera("ReporteEmisionTipoPrestamo", filtro, "RAMO H4A", "745001");
		// ESTA 1, ramo, the one loan in March (0 in January and February) and the total 1
		assertTrue(texto, texto.matches(".* 1 745001 RAMO H4A 0 0 1 0 0 0 0 0 0 0 0 0 1 .*"));
	}

	@Test
	public void emisionTipoPrestamoCountsALoanWithTwoDocumentsOnce() throws Exception {
		filas.put("cat_tipo_prestamo", "id_cat_tipo_prestamo", 745202, "descripcion", "TIPO EMISION H4A 2");
		credito(745202, 745202, "1985-05-10");
		// The loop writes documents 745202 and 745203 for the same loan, issued on days 11 and 12
		// of its grant month ("1985-05-1" + i).
		for (int i = 1; i <= 2; i++) {
			filas.put("documento", "id_documento", 745201 + i, "id_credito_otorgado", 745202, "fecha_emision", "1985-05-1" + i);
		}
		FiltroVO filtro = filtro();
		filtro.setFechaInicial(java.sql.Date.valueOf("1985-01-01"));
		filtro.setFechaFinal(java.sql.Date.valueOf("1985-12-31"));
		filtro.setDescripcionTipoPrestamo("TIPO EMISION H4A 2");
		String texto = genera("ReporteEmisionTipoPrestamo", filtro, "RAMO H4A");
		// May is the fifth month, so four zeros come before the 1. The total is still 1, so the
		// two documents count as one loan.
		assertTrue(texto, texto.matches(".* 1 745001 RAMO H4A 0 0 0 0 1 0 0 0 0 0 0 0 1 .*"));
	}

	/**
	 * loan id granted on the day, with the address, order, latest status 5, alternate status and
	 * outside office that the report joins
	 */
	private static void gestion(int id, String otorgado) throws Exception {
		// the balance first: the loan names it
		filas.put("saldo", "id_saldo", id + 10, "capital_real", 7000.0, "interes_real", 400.0, "iva_real", 45.0);
		// The saldo row comes first because the loan points at it through the extra pair. Its
		// balance is 7000 + 400 + 45 = 7445.
		credito(id, 745001, otorgado, "id_saldo", id + 10);
		filas.put("cat_tipo_prestamo", "id_cat_tipo_prestamo", 745001, "descripcion", "TIPO H4A");
		// The postal code, colony, address and holder-address link tie the loan's holder to the
		// street and colony that the report prints.
		filas.put("cat_codigo_postal", "codigo_postal", "74530", "id_cat_entidad_fed", "45");
		filas.put("cat_colonia", "id_cat_colonia", id, "codigo_postal", "74530", "descripcion", "COLONIA H4A");
		filas.put("direccion", "id_direccion", id, "calle", "CALLE H4A", "num_ext", "5", "num_int", "1", "id_cat_colonia", id);
		filas.put("dh_direccion", "id_direccion", id, "num_renrivan", id);
		filas.put("orden_descuento", "id_orden_descuento", id, "id_credito_otorgado", id, "id_cat_ramo", ID,
				"id_cat_pagaduria", PAGADURIA);
		// Status 5 becomes the latest status date in the whole table, which this report keeps.
		ultimoEstatus(id, "1987-06-01");
		filas.put("estatus_alt_cred", "id_estatus_alt_cred", id, "id_credito_otorgado", id, "fecha_estatus", "1987-06-01");
		// Every gestion call writes the same external office row with id ID.
		filas.put("cat_desp_externo", "id_cat_desp_externo", ID);
		// one a day for the office
		filas.put("cred_despacho_ext", "id_cred_despacho_ext", id, "id_credito_otorgado", id, "id_cat_desp_externo", ID,
				"fecha", otorgado);
	}

	@Test
	public void estatusGestionesCobranzaListsTheLoanInItsBalanceRangePlacesTypeAndStatus() throws Exception {
		// Granted inside the May window that the filter sets below.
		gestion(745301, "1987-05-20");
		FiltroVO filtro = filtro();
		filtro.setFechaInicial(java.sql.Date.valueOf("1987-05-01"));
		filtro.setFechaFinal(java.sql.Date.valueOf("1987-05-31"));
		// each optional filter on the loan's own places, type and status (catalog id 5, not the status row's id)
		filtro.setIdCatEntidadFed(45);
		filtro.setIdCatDelegacion(ID);
		filtro.setIdCatUnidadAdmin(ID);
		filtro.setIdCatOficina(ID);
		filtro.setIdCatTipoPrestamo(745001);
		filtro.setIdCatEstatusPres(5);
		// The loan's balance of 7445 lies between these two bounds.
		filtro.setSaldoInicial(7000.0);
		filtro.setSaldoFinal(8000.0);
		genera("ReporteEstatusGestionesCobranzaAdministrativaPrestamos", filtro, "ANA LOPEZ RUIZ", "H4A745301",
				"CALLE H4A", "COLONIA H4A", "7445.0");
	}

	/** the grant dates as the client sends them (java.util.Date): the loan granted in July, not the one of August */
	@Test
	public void estatusGestionesCobranzaKeepsToTheGrantDatesOfTheClient() throws Exception {
		gestion(745311, "1987-07-20");
		gestion(745312, "1987-08-20");
		FiltroVO filtro = filtro();
		// Parsed into plain java.util.Date values, as a client would send them, rather than
		// java.sql.Date.
		filtro.setFechaInicial(new SimpleDateFormat("yyyy-MM-dd").parse("1987-07-01"));
		filtro.setFechaFinal(new SimpleDateFormat("yyyy-MM-dd").parse("1987-07-31"));
		filtro.setIdCatEstatusPres(5);
		// With both balance bounds at 0, the July loan is still expected, so these zero bounds
		// must not exclude it.
		filtro.setSaldoInicial(0.0);
		filtro.setSaldoFinal(0.0);
		String texto = genera("ReporteEstatusGestionesCobranzaAdministrativaPrestamos", filtro, "H4A745311");
		// 745312 was granted in August, outside the July window.
		assertFalse(texto, texto.contains("H4A745312"));
	}

	/** each loan on its own latest status: 745321 (5, though other loans got statuses later), not 745322 (745007 after a 5) */
	@Test
	public void estatusGestionesCobranzaTakesEachLoansOwnLatestStatus() throws Exception {
		gestion(745321, "1987-09-10");
		gestion(745322, "1987-09-20");
		// A second status, 745007, for loan 745322, dated the 22nd.
		filas.put("cat_estatus_pres", "id_cat_estatus_pres", 745007, "id_estatus_pres", 745007, "descripcion_estatus", "ESTATUS H4A 7");
		filas.put("estatus_prestamo", "id_estatus_prestamo", 745323, "id_credito_otorgado", 745322, "id_cat_estatus_pres", 745007,
				"fecha_estatus", "1987-09-22");
		// Pins both status-5 rows to the 21st, overriding the dates ultimoEstatus gave them. Loan
		// 745321's own latest status stays 5, while 745322's latest becomes 745007.
		jdbc.update("UPDATE estatus_prestamo SET fecha_estatus = '1987-09-21' WHERE id_estatus_prestamo IN (745321, 745322)");
		FiltroVO filtro = filtro();
		filtro.setFechaInicial(java.sql.Date.valueOf("1987-09-01"));
		filtro.setFechaFinal(java.sql.Date.valueOf("1987-09-30"));
		// With status 0, the loan whose latest status is 5 is still expected in the listing.
		filtro.setIdCatEstatusPres(0);
		filtro.setSaldoInicial(0.0);
		filtro.setSaldoFinal(0.0);
		String texto = genera("ReporteEstatusGestionesCobranzaAdministrativaPrestamos", filtro, "H4A745321");
		assertFalse(texto, texto.contains("H4A745322"));
	}

	@Test
	public void oficioQuincenaVencidaNamesTheUnitAndDependencyOfThePagaduria() throws Exception {
		// This test writes no rows of its own; the letter reads only the places lugares wrote for
		// the pagaduría and ramo.
		FiltroVO filtro = filtro();
		filtro.setPagaduria(Integer.parseInt(PAGADURIA));
		filtro.setRamo(ID);
		filtro.setQuincena(7);
		filtro.setFechaOficio(java.sql.Date.valueOf("1988-01-15"));
		filtro.setFechaFinal(java.sql.Date.valueOf("1988-01-31"));
		// The unit, state and delegation names must come out together in this exact sequence.
		genera("OficioQuincenaVencida", filtro, "OFICIO DE QUINCENA VENCIDA", "PAGADURIA H4A",
				"UNIDAD_ADMIN UNIDAD H4A ENTIDAD ENTIDAD H4A DELEGACION DELEGACION H4A", "la quincena 7");
	}

	@Test
	public void oficioDeOrdenDeDescuentoCountsTheOrdersAndNamesTheSigner() throws Exception {
		// Loan type 13, the type the movement-2 letter leaves out.
		filas.put("cat_tipo_prestamo", "id_cat_tipo_prestamo", 13, "descripcion", "ADICIONAL");
		credito(745501, 13, "1989-01-10");
		filas.put("orden_descuento", "id_orden_descuento", 745501, "id_credito_otorgado", 745501, "id_cat_ramo", ID,
				"id_cat_pagaduria", PAGADURIA, "quincena_ini", 9, "anio_inicio", 1989, "importe", 745.75);
		// The signer is a holder with no loan. Name and surnames give the "FIRMA DE ORDENES" text
		// expected below.
		filas.put("derechohabiente", "num_renrivan", 745502, "nombre", "FIRMA", "primer_apellido", "DE", "segundo_apellido", "ORDENES");
		// The signature row is found through the same ramo and pagaduría as the order.
		filas.put("cat_firma_ramo", "id_cat_firma_ramo", 745501, "num_renrivan", 745502, "cargo_responsable_ramo",
				"RESPONSABLE DE ORDENES", "id_cat_ramo", ID, "id_cat_pagaduria", PAGADURIA);
		FiltroVO filtro = filtro();
		filtro.setIdTipoMovimiento(1);
		filtro.setIdRPagaduria(PAGADURIA);
		filtro.setIdCatRamo(ID);
		filtro.setQuincena(9);
		filtro.setAnio(1989);
		// The amount 745.75 is the single order's importe.
		genera("OficioDeOrdendeDescuento", filtro, "FIRMA DE ORDENES", "DELEGACION DELEGACION H4A", "745.75");
	}

	/** movement type 2: the letter of the orders of every loan type but 13, on its own template */
	@Test
	public void oficioDeOrdenesDeDescuentoTipoDosSumsTheOtherLoansOrders() throws Exception {
		// Any type other than 13 goes into the movement-2 letter.
		filas.put("cat_tipo_prestamo", "id_cat_tipo_prestamo", 745601, "descripcion", "TIPO ORDENES H4A");
		credito(745601, 745601, "1990-01-10");
		filas.put("orden_descuento", "id_orden_descuento", 745601, "id_credito_otorgado", 745601, "id_cat_ramo", ID,
				"id_cat_pagaduria", PAGADURIA, "quincena_ini", 10, "anio_inicio", 1990, "importe", 745.6);
		FiltroVO filtro = filtro();
		filtro.setIdTipoMovimiento(2);
		filtro.setIdRPagaduria(PAGADURIA);
		filtro.setIdCatRamo(ID);
		filtro.setQuincena(10);
		filtro.setAnio(1990);
		genera("OficioDeOrdendeDescuento", filtro, "745.6");
	}

	/**
	 * the loans of a state whose delegation has one unit, whose payroll of the fortnight before the
	 * current one discounts nothing additional
	 */
	@Test
	public void globalCreditosSinAplicarDescuentoListsTheLoanWithoutAdditionalDiscount() throws Exception {
		int id = 745701;
		// State 48 gets a delegation and a single unit of its own, apart from state 45.
		filas.put("cat_entidad_fed", "id_cat_entidad_fed", 48, "nombre", "ENTIDAD H4A 48");
		filas.put("cat_delegacion", "id_cat_delegacion", 48, "id_cat_entidad_fed", "48", "descripcion", "DELEGACION H4A 48");
		filas.put("cat_unidad_admin", "id_cat_unidad_admin", 745048, "id_unidad_admin", 745048, "id_cat_delegacion", 48,
				"id_cat_entidad_fed", "48", "descripcion_unidad_administrativa", "UNIDAD H4A 48");
		// The balance is 7000 + 400 + 57.25 = 7457.25, the figure expected below.
		filas.put("saldo", "id_saldo", id, "capital_real", 7000.0, "interes_real", 400.0, "iva_real", 57.25);
		filas.put("cat_tipo_prestamo", "id_cat_tipo_prestamo", 745001, "descripcion", "TIPO H4A");
		// The extra pairs move the loan to state 48 and delegation 48, after the defaults that
		// named 45 and ID.
		credito(id, 745001, "1991-01-10", "id_saldo", id, "id_cat_entidad_fed", "48", "id_cat_delegacion", 48);
		ultimoEstatus(id, "1991-01-11");
		// Puts the loan's payroll one fortnight before the current one.
		nominaAnterior(id, 1);
		// A desc_adicional of 0 is what makes the loan count as having no additional discount.
		filas.put("nomina_detalle", "id_nomina_detalle", id, "fk_nomina", id, "renrivan", id, "desc_personal", 745.5,
				"desc_adicional", 0);
		// The filter has no place fields, so this run covers every delegation.
		genera("ReporteGlobalCreditosSinAplicarDescuento", filtro(), "745701", "RAMO H4A", "PAGADURIA H4A", "7457.25");
	}

	/** payroll id of ramo 745001 and pagaduría 74501 in the fortnight atras fortnights before the current one */
	private static void nominaAnterior(int id, int atras) throws Exception {
		// The fortnight depends on the day the test runs, so the payroll is written first and then
		// dated by UPDATE.
		Calendar hoy = Calendar.getInstance();
		// Calendar.MONTH counts from 0, hence the + 1. Each month has two fortnights, and the
		// first half of the month is one less. For example, day 20 of month 3 gives 6 − 0 − 1 = 5.
		// Day 10 of month 1 with atras 1 gives 2 − 1 − 1 = 0.
		int quincena = (hoy.get(Calendar.MONTH) + 1) * 2 - (hoy.get(Calendar.DAY_OF_MONTH) <= 15 ? 1 : 0) - atras;
		filas.put("nomina", "id_nomina", id, "id_cat_ramo", ID, "id_cat_pagaduria", PAGADURIA);
		// A value below 1 wraps into the previous year. For example, 0 becomes fortnight 24 of
		// last year, and −2 becomes 22. The year test uses the unwrapped value, so both parts
		// agree.
		jdbc.update("UPDATE nomina SET quincena = ?, anio = ? WHERE id_nomina = ?", quincena < 1 ? quincena + 24 : quincena,
				hoy.get(Calendar.YEAR) - (quincena < 1 ? 1 : 0), id);
	}

	/**
	 * the delegation filter (745001, whose id is no state's, with its one unit) keeps its loans whose own latest
	 * status is 3, 5 or 8 and whose payroll discounts nothing additional: 745711, not 745712 (latest status
	 * 745007 after a 5), nor 745713 of delegation 745702
	 */
	@Test
	public void globalCreditosSinAplicarDescuentoKeepsToTheDelegationAndEachLoansLatestStatus() throws Exception {
		// A second delegation in the same state, with its own unit, holds the loan the filter must
		// leave out.
		filas.put("cat_delegacion", "id_cat_delegacion", 745702, "id_cat_entidad_fed", "45", "descripcion", "DELEGACION H4A 2");
		filas.put("cat_unidad_admin", "id_cat_unidad_admin", 745702, "id_unidad_admin", 745702, "id_cat_delegacion", 745702,
				"id_cat_entidad_fed", "45", "descripcion_unidad_administrativa", "UNIDAD H4A 2");
		filas.put("cat_tipo_prestamo", "id_cat_tipo_prestamo", 745001, "descripcion", "TIPO H4A");
		// Status 5 and status 745007 are both written here because this test does not call
		// ultimoEstatus.
		filas.put("cat_estatus_pres", "id_cat_estatus_pres", 5, "id_estatus_pres", 745005, "descripcion_estatus", "ESTATUS H4A 5");
		filas.put("cat_estatus_pres", "id_cat_estatus_pres", 745007, "id_estatus_pres", 745007, "descripcion_estatus", "ESTATUS H4A 7");
		// One payroll, 745711, carries the lines of all three loans.
		nominaAnterior(745711, 1);
		for (int id = 745711; id <= 745713; id++) {
			// IVA is id − 745000, so each balance differs: 745711 gives 7000 + 400 + 711 = 8111.
			filas.put("saldo", "id_saldo", id, "capital_real", 7000.0, "interes_real", 400.0, "iva_real", id - 745000.0);
			// Only 745713 goes to delegation 745702; the others stay in ID.
			credito(id, 745001, "1991-02-10", "id_saldo", id, "id_cat_delegacion", id == 745713 ? 745702 : ID);
			// Every loan gets a status on the 12th; 745712's is 745007.
			filas.put("estatus_prestamo", "id_estatus_prestamo", id, "id_credito_otorgado", id, "id_cat_estatus_pres",
					id == 745712 ? 745007 : 5, "fecha_estatus", "1991-02-12");
			filas.put("nomina_detalle", "id_nomina_detalle", id, "fk_nomina", 745711, "renrivan", id, "desc_personal", 745.5,
					"desc_adicional", 0);
		}
		// Loan 745712 also has a status 5, but a day earlier, so its latest status is still
		// 745007.
		filas.put("estatus_prestamo", "id_estatus_prestamo", 745714, "id_credito_otorgado", 745712, "id_cat_estatus_pres", 5,
				"fecha_estatus", "1991-02-11");
		FiltroVO filtro = filtro();
		filtro.setIdCatDelegacion(ID);
		String texto = genera("ReporteGlobalCreditosSinAplicarDescuento", filtro, "745711", "8111.0");
		assertFalse(texto, texto.contains("745712") || texto.contains("745713"));
	}

	/**
	 * the second and third fortnights before the current one are read too: 745721, whose only payroll line is of the
	 * second and discounts nothing additional, is listed; 745722, whose line of the third discounts 30, is not
	 */
	@Test
	public void globalCreditosSinAplicarDescuentoReadsTheThreeFortnights() throws Exception {
		filas.put("cat_tipo_prestamo", "id_cat_tipo_prestamo", 745001, "descripcion", "TIPO H4A");
		filas.put("cat_estatus_pres", "id_cat_estatus_pres", 5, "id_estatus_pres", 745005, "descripcion_estatus", "ESTATUS H4A 5");
		// Two loans of the same type and status, differing only in payroll fortnight and
		// additional discount.
		for (int id = 745721; id <= 745722; id++) {
			// The IVA gives balances of 8121 for 745721 and 8122 for 745722.
			filas.put("saldo", "id_saldo", id, "capital_real", 7000.0, "interes_real", 400.0, "iva_real", id - 745000.0);
			credito(id, 745001, "1991-03-10", "id_saldo", id);
			filas.put("estatus_prestamo", "id_estatus_prestamo", id, "id_credito_otorgado", id, "id_cat_estatus_pres", 5,
					"fecha_estatus", "1991-03-12");
			// id − 745719 gives atras 2 for 745721 and 3 for 745722, the second and third
			// fortnights back.
			nominaAnterior(id, id - 745719);
			filas.put("nomina_detalle", "id_nomina_detalle", id, "fk_nomina", id, "renrivan", id, "desc_personal", 745.5,
					"desc_adicional", id == 745721 ? 0 : 30);
		}
		FiltroVO filtro = filtro();
		filtro.setIdCatDelegacion(ID);
		String texto = genera("ReporteGlobalCreditosSinAplicarDescuento", filtro, "745721", "8121.0");
		assertFalse(texto, texto.contains("745722"));
	}

	/**
	 * one row per state, read under the names its query gives, asked for each of two delegations:
	 * states 91 and 92, each with the delegation of its id (the query takes the state's id as the
	 * delegation's), with loan orders rejected in June
	 * 1959, 20 times to once in the first fortnight for 91 and 40 times to once in the second for 92;
	 * one payroll line of 1000 against orders of 500 (fortnight 11) and 250 (fortnight 12); portfolios
	 * 625, 250 overdue and 125 in arrears. No pagaduría of the delegations: their acciones score -1.
	 */
	@Test
	public void evaluacionMensualScoresEachDelegationFromItsRows() throws Exception {
		// This pagaduría belongs to delegation ID, not to 91 or 92, so neither evaluated
		// delegation has one.
		String pagaduria = "74591";
		filas.put("cat_pagaduria", "id_cat_pagaduria", pagaduria, "id_cat_ramo", ID, "descripcion", "PAGADURIA H4A 91",
				"id_cat_delegacion", ID, "id_cat_entidad_fed", "45");
		for (int estado = 91; estado <= 92; estado++) {
			// The loans are 745901 for state 91 and 745902 for state 92; the payroll and portfolio
			// rows below use 745901.
			int id = 745810 + estado;
			filas.put("cat_entidad_fed", "id_cat_entidad_fed", estado, "nombre", "ENTIDAD H4A " + estado);
			filas.put("cat_delegacion", "id_cat_delegacion", estado, "id_cat_entidad_fed", "" + estado, "descripcion",
					"DELEGACION H4A " + estado, "eliminado", "0");
			credito(id, 745001, "1959-01-10", "id_cat_delegacion", estado, "id_cat_entidad_fed", "" + estado);
			// Fortnight 11 (first half of June) for 91 and fortnight 12 (second half) for 92, with
			// orders of 500 and 250.
			filas.put("orden_descuento", "id_orden_descuento", id, "id_credito_otorgado", id, "id_cat_ramo", ID,
					"id_cat_pagaduria", pagaduria, "anio_inicio", 1959, "quincena_ini", estado == 91 ? 11 : 12,
					"importe", estado == 91 ? 500.0 : 250.0);
			String dia = estado == 91 ? "1959-06-05" : "1959-06-20";
			int rechazos = estado == 91 ? 20 : 40;
			// generate_series(0, rechazos) writes rechazos + 1 rows with ids id*100 + g. Row g = 0
			// has status '0' and the rest '1', so 91 gets 20 rejected and 1 not rejected. Rows
			// whose id already exists are skipped.
			jdbc.update("INSERT INTO od_rechazada (id_od_rechazada, estatus, fecha, id_orden_descuento) SELECT ? * 100 + g,"
					+ " CASE WHEN g = 0 THEN '0' ELSE '1' END, CAST(? AS date), ? FROM generate_series(0, ?) g"
					+ " ON CONFLICT DO NOTHING", id, dia, id, rechazos);
		}
		// A single payroll line of 1000 on the shared pagaduría serves both delegations' ratios.
		filas.put("nomina", "id_nomina", 745901, "id_cat_ramo", ID, "id_cat_pagaduria", pagaduria);
		filas.put("nomina_detalle", "id_nomina_detalle", 745901, "fk_nomina", 745901, "desc_personal", 1000.0,
				"desc_adicional", 0.0);
		double[] saldos = { 625.0, 250.0, 125.0 };
		// Portfolio types 1 to 3 on the same loan and month-end total 625 + 250 + 125 = 1000;
		// types 2 and 3 are the overdue and arrears shares.
		for (int tipo = 1; tipo <= 3; tipo++) {
			filas.put("cat_tipo_cartera", "id_cat_tipo_cartera", tipo, "descripcion", "TIPO " + tipo, "eliminado", "0");
			filas.put("cartera", "id_cartera", 745900 + tipo, "fecha", "1959-06-30", "id_cat_tipo_cartera", tipo);
			filas.put("cartera_detalle", "id_cartera_detalle", 745900 + tipo, "id_cartera", 745900 + tipo,
					"id_credito_otorgado", 745901, "saldo_capital", saldos[tipo - 1], "int_dev_no_pagado", 0.0,
					"interes_moratorio", 0.0);
		}
		// the acciones de cobranza service wants a signed-in user
		ClienteEjemplo cliente = new ClienteEjemplo(null);
		// The user is registered and signed in before the report asks the acciones service.
		cliente.firmar(cliente.registrarUsuario());
		try {
			// delegation, orders beyond the rejected (20/1 and 40/1, /20, *100) in each fortnight, acciones,
			// payroll over orders (1000/500 and 1000/250, /20, *100), overdue and arrears over the portfolio
			// (25% and 12.5%, /20, *100), and their sum
			String[] esperadas = { " 91.0 100.0 0.0 -1.0 -1.0 10.0 20.0 125.0 62.5 315.5 ",
					" 92.0 0.0 200.0 -1.0 -1.0 10.0 20.0 125.0 62.5 415.5 " };
			for (int estado = 91; estado <= 92; estado++) {
				FiltroVO filtro = filtro();
				filtro.setMes("6");
				filtro.setAnio(1959);
				filtro.setIdCatDelegacion(estado);
				genera("ReporteEvaluacionMensual", filtro, esperadas[estado - 91]);
			}
		} finally {
			// Clears the signed-in user so that it does not carry into tests that run later on
			// this thread.
			SecurityContextHolder.clearContext();
		}
	}

	/**
	 * delegation 94 (a state's id, as the query takes it) with a pagaduría: its two loans' orders rejected
	 * in June 1958's first fortnight 20 and 40 times against one not rejected ((60/1)/20*100), orders of
	 * 500 in fortnight 11 and 250 in 12 against a payroll line of 1000, and no collection rows (acciones 0)
	 */
	@Test
	public void evaluacionMensualCountsTheDelegationsLoansTogether() throws Exception {
		String pagaduria = "74594";
		filas.put("cat_entidad_fed", "id_cat_entidad_fed", 94, "nombre", "ENTIDAD H4A 94");
		filas.put("cat_delegacion", "id_cat_delegacion", 94, "id_cat_entidad_fed", "94", "descripcion", "DELEGACION H4A 94",
				"eliminado", "0");
		// Unlike the previous test, this pagaduría belongs to the evaluated delegation itself.
		filas.put("cat_pagaduria", "id_cat_pagaduria", pagaduria, "id_cat_ramo", ID, "descripcion", "PAGADURIA H4A 94",
				"id_cat_delegacion", 94, "id_cat_entidad_fed", "94");
		filas.put("nomina", "id_nomina", 745941, "id_cat_ramo", ID, "id_cat_pagaduria", pagaduria);
		filas.put("nomina_detalle", "id_nomina_detalle", 745941, "fk_nomina", 745941, "desc_personal", 1000.0,
				"desc_adicional", 0.0);
		for (int i = 1; i <= 2; i++) {
			int id = 745940 + i;
			credito(id, 745001, "1958-01-10", "id_cat_delegacion", 94, "id_cat_entidad_fed", "94");
			filas.put("orden_descuento", "id_orden_descuento", id, "id_credito_otorgado", id, "id_cat_ramo", ID,
					"id_cat_pagaduria", pagaduria, "anio_inicio", 1958, "quincena_ini", 10 + i, "importe", 1000.0 / (2 * i));
			// For i = 1 the series runs 0..20: one not rejected and 20 rejected. For i = 2 it runs
			// 1..40: 40 rejected and no status-'0' row. All rows fall on the 5th, in the first
			// fortnight.
			jdbc.update("INSERT INTO od_rechazada (id_od_rechazada, estatus, fecha, id_orden_descuento) SELECT ? * 100 + g,"
					+ " CASE WHEN g = 0 THEN '0' ELSE '1' END, CAST('1958-06-05' AS date), ? FROM generate_series(?, ?) g"
					+ " ON CONFLICT DO NOTHING", id, id, i - 1, 20 * i);
		}
		ClienteEjemplo cliente = new ClienteEjemplo(null);
		cliente.firmar(cliente.registrarUsuario());
		try {
			FiltroVO filtro = filtro();
			filtro.setMes("6");
			filtro.setAnio(1958);
			filtro.setIdCatDelegacion(94);
			// The delegation's total is 300 + 0 + 0 + 0 + 10 + 20 + 0 + 0 = 330.
			genera("ReporteEvaluacionMensual", filtro, " 94.0 300.0 0.0 0.0 0.0 10.0 20.0 0.0 0.0 330.0 ");
		} finally {
			SecurityContextHolder.clearContext();
		}
	}

	/**
	 * delegation 93 (a state's id) with a pagaduría and no loans, asked for June 1957: its acciones score, weighing only
	 * the share of the balance paid (AR_PON_CAC, AR_PON_SAL, AR_PON_SALJ 1), reads the loans in status 91 granted in that
	 * year's window, 745931 and 745932 owing 1000 each, and their payments of 150 and 350 (500/2000)
	 */
	@Test
	public void evaluacionMensualScoresTheAccionesOfTheFiltersYear() throws Exception {
		filas.put("cat_entidad_fed", "id_cat_entidad_fed", 93, "nombre", "ENTIDAD H4A 93", "eliminado", "0");
		filas.put("cat_delegacion", "id_cat_delegacion", 93, "id_cat_entidad_fed", "93", "descripcion", "DELEGACION H4A 93",
				"eliminado", "0");
		filas.put("cat_pagaduria", "id_cat_pagaduria", "74593", "id_cat_ramo", ID, "descripcion", "PAGADURIA H4A 93",
				"id_cat_delegacion", 93, "id_cat_entidad_fed", "93");
		String[] pesos = { "AR_PON_CAC", "AR_PON_SAL", "AR_PON_SALJ" };
		for (int i = 0; i < 3; i++) {
			// Every weight is 1.0, so each weighted part keeps its raw share.
			filas.put("cat_variable", "id_cat_variable", 745931 + i, "identificador", pesos[i], "valor", 1.0, "eliminado", "0");
		}
		filas.put("cat_estatus_pres", "id_cat_estatus_pres", 745091, "id_estatus_pres", 91, "descripcion_estatus", "ESTATUS H4A 91");
		// Reads the catalog id by code 91 instead of assuming 745091. queryForObject requires
		// exactly one row with that code.
		int noventaYUno = jdbc.queryForObject("SELECT id_cat_estatus_pres FROM cat_estatus_pres WHERE id_estatus_pres = 91", Integer.class);
		for (int i = 1; i <= 2; i++) {
			int id = 745930 + i;
			// Each loan owes 800 + 150 + 50 = 1000, making 2000 across both.
			filas.put("saldo", "id_saldo", id, "capital_real", 800.0, "interes_real", 150.0, "iva_real", 50.0);
			credito(id, 745001, "1957-03-05", "id_saldo", id);
			filas.put("estatus_prestamo", "id_estatus_prestamo", id, "id_credito_otorgado", id, "id_cat_estatus_pres", noventaYUno,
					"fecha_estatus", "1957-03-05");
			// 200*i − 50 gives payments of 150 and 350, so 500/2000 = 0.25 is paid.
			filas.put("pago_prestamo", "id_pago_prestamo", id, "id_credito_otorgado", id, "anio_inicio", 1957, "anio_fin", 1957,
					"quincena_inicio", 5, "quincena_fin", 5, "monto", 200.0 * i - 50, "cancelado", "0", "id_cat_pagaduria",
					PAGADURIA, "id_cat_ramo", ID);
		}
		ClienteEjemplo cliente = new ClienteEjemplo(null);
		cliente.firmar(cliente.registrarUsuario());
		try {
			FiltroVO filtro = filtro();
			filtro.setMes("6");
			filtro.setAnio(1957);
			filtro.setIdCatDelegacion(93);
			// Both acciones columns show 0.25 and their sum is 0.5; the delegation has no orders,
			// payroll or portfolio, so the other parts are 0.
			genera("ReporteEvaluacionMensual", filtro, " 93.0 0.0 0.0 0.25 0.25 0.0 0.0 0.0 0.0 0.5 ");
		} finally {
			SecurityContextHolder.clearContext();
			// Removes the weight rows so that they do not reach other tests' evaluation runs,
			// whatever the outcome.
			jdbc.update("DELETE FROM cat_variable WHERE id_cat_variable BETWEEN 745931 AND 745933");
		}
	}
}
