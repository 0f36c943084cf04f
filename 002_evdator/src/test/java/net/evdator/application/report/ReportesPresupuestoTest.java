/*
 * Builds one shared fixture of catalog rows and loans, then runs each budget report through the
 * reporting service and checks the exported text for whole row strings. start wires the service,
 * FilasReporteAL and a JdbcTemplate over the same DataSource, and puts the catalogs before the
 * loans, because credito reads each delegación's entity back from cat_delegacion. The helpers
 * documento and cancelado add documents and cancellations, and only the tests that need them call
 * them. All tests share the database, so rows one test adds stay visible to the others, and some
 * ids are put again in more than one test.
 */
package net.evdator.application.report;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Date;
import java.util.Calendar;

import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.vo.FiltroVO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The budget reports (ejercicio presupuestal, resumen comparativo, otorgamiento por tipo, cancelación
 * actual, seguimiento, número de créditos), each asked for by its name through
 * ReportingServiceBeanServiceImpl.consultaReporte: the rows put here (ids 743xxx) come out in the
 * exported file, catalog rows without loans with zeros as Informix's OUTER gives them.
 */
public class ReportesPresupuestoTest {

	/** the year of the ejercicio reports' loans */
	private static final int EJERCICIO = 2019;
	/**
	 * Read once at class load; the cancellation test places its loan in HOY_ANIO - 1 so that it
	 * falls in a period before the current one.
	 */
	private static final int HOY_ANIO = Calendar.getInstance().get(Calendar.YEAR);

	private static ReportingServiceBeanService servicio;
	private static FilasReporteAL filas;
	private static JdbcTemplate jdbc;

	@BeforeClass
	public static void start() throws Exception {
		// This class takes the bean named beanReportingService, while ReportesVariosTest takes
		// reportingService.
		servicio = (ReportingServiceBeanService) Main.businessContext().getBean("beanReportingService");
		DataSource dataSource = (DataSource) Main.businessContext().getBean("dataSource");
		filas = new FilasReporteAL(dataSource);
		jdbc = new JdbcTemplate(dataSource);
		FilasReporteAL.carpetaDeExportacion();
		// Catalogs must exist first: credito runs queryForObject on cat_delegacion, and Spring's
		// queryForObject throws when no row matches.
		catalogos();
		// Loans of delegación A (entity 61): 1000.5 and 250.25 in March give 1250.75, and 100.0 in
		// May makes the year total 1350.75, the figures the importe reports expect.
		credito(743001, 743001, 743001, EJERCICIO + "-03-10", 1000.5);
		credito(743002, 743001, 743001, EJERCICIO + "-03-20", 250.25);
		credito(743003, 743001, 743001, EJERCICIO + "-05-05", 100.0);
		// The one loan of delegación B1 (entity 62), 300.0 in February, is the only figure on the
		// B1 rows.
		credito(743004, 743002, 743001, EJERCICIO + "-02-14", 300.0);
		// Granted in the year before EJERCICIO, so every ejercicio report has to leave its 999.0
		// out.
		credito(743005, 743001, 743001, (EJERCICIO - 1) + "-06-01", 999.0);
	}

	/**
	 * entity A (61: the column holds two characters) with one delegación, entity B (62) with two,
	 * entity C (63) with one and no loans; loan types 743001 (with loans) and 743002 (none)
	 */
	private static void catalogos() throws Exception {
		filas.put("cat_ramo", "id_cat_ramo", 743001, "denominacion", "H3A RAMO");
		filas.put("cat_pagaduria", "id_cat_pagaduria", "P743", "id_cat_ramo", 743001, "descripcion", "H3A PAGADURIA");
		filas.put("cat_tipo_prestamo", "id_cat_tipo_prestamo", 743001, "descripcion", "H3A TIPO UNO", "eliminado", "0");
		filas.put("cat_tipo_prestamo", "id_cat_tipo_prestamo", 743002, "descripcion", "H3A TIPO SIN", "eliminado", "0");
		String[] entidades = { "H3A ENTIDAD A", "H3A ENTIDAD B", "H3A ENTIDAD C" };
		for (int e = 0; e < entidades.length; e++) {
			// Entities take ids 61, 62 and 63 from 61 + e, in the order of the names array.
			filas.put("cat_entidad_fed", "id_cat_entidad_fed", 61 + e, "nombre", entidades[e], "eliminado", "0");
		}
		String[] delegaciones = { "H3A DELEG A", "H3A DELEG B1", "H3A DELEG B2", "H3A DELEG C" };
		// Runs parallel to delegaciones: delegación 743001 belongs to 61, 743002 and 743003 to 62,
		// and 743004 to 63.
		int[] entidadDe = { 61, 62, 62, 63 };
		for (int d = 0; d < delegaciones.length; d++) {
			// Delegación, unidad and oficina of index d all share the id 743001 + d, which lets
			// credito pass deleg as the unidad and oficina id as well.
			filas.put("cat_delegacion", "id_cat_delegacion", 743001 + d, "id_cat_entidad_fed", String.valueOf(entidadDe[d]),
					"descripcion", delegaciones[d], "eliminado", "0");
			filas.put("cat_unidad_admin", "id_cat_unidad_admin", 743001 + d, "id_unidad_admin", 743001 + d, "id_cat_delegacion",
					743001 + d, "id_cat_entidad_fed", String.valueOf(entidadDe[d]), "descripcion_unidad_administrativa",
					delegaciones[d].replace("DELEG", "UNIDAD"), "eliminado", "0");
			filas.put("cat_oficina", "id_cat_oficina", 743001 + d, "id_cat_unidad_admin", 743001 + d, "descripcion",
					delegaciones[d].replace("DELEG", "OFICINA"), "eliminado", "0");
		}
		// its own code: id_tipo_presto is unique
		filas.put("cat_tipo_presto", "id_cat_tipo_presto", 743001, "id_tipo_presto", 743001, "descripcion", "H3A TIPO PRESTO");
		filas.put("cat_afectacion_p", "id_cat_afectacion_p", 743001, "descripcion", "H3A AFECTACION", "eliminado", "0",
				"id_cat_tipo_presto", 743001);
		filas.put("cat_nombramiento", "id_cat_nombramiento", 743001, "descripcion", "H3A NOMBRAMIENTO", "id_nombramiento", 743,
				"eliminado", "0");
		filas.put("cat_forma_pago", "id_cat_forma_pago", 743001, "descripcion", "H3A CHEQUE", "eliminado", "0");
		filas.put("derechohabiente", "num_renrivan", 743001, "rfc", "HTAR740101", "curp", "HTAR740101HDFXXX01", "nombre",
				"H3ANOMBRE", "primer_apellido", "H3APRIMERO", "segundo_apellido", "H3ASEGUNDO", "sexo", "M");
	}

	/**
	 * loan id (request id alike) of delegación deleg (its entity, unidad and oficina) and loan type
	 * tipo, granted on fecha for importe; its date set again when the row is left from a run before
	 */
	private static void credito(int id, int deleg, int tipo, String fecha, double importe) throws Exception {
		// The entity comes from the delegación's own row, so the loan's entity and delegación
		// always agree with the catalog.
		String entidad = jdbc.queryForObject("SELECT id_cat_entidad_fed FROM cat_delegacion WHERE id_cat_delegacion = ?",
				String.class, deleg);
		filas.put("credito_sol", "id_credito_sol", id, "id_cat_delegacion", deleg, "id_cat_entidad_fed", entidad,
				"id_cat_tipo_prestamo", tipo, "id_cat_unidad_admin", deleg, "id_cat_oficina", deleg, "num_renrivan", 743001,
				"id_cat_nombramiento", 743001, "numero_folio", id, "id_operador_autorizacion", 743071);
		filas.put("credito_otorgado", "id_credito_otorgado", id, "numero_prestamo", id, "id_cat_delegacion", deleg,
				"id_cat_entidad_fed", entidad, "id_cat_oficina", deleg, "id_cat_pagaduria", "P743", "id_cat_ramo", 743001,
				"id_cat_unidad_admin", deleg, "id_credito_sol", id, "num_renrivan", 743001, "id_cat_afectacion_p", 743001,
				"fecha_otorgamiento", fecha, "importe_liquido", importe, "capital_original", importe);
		// Date.valueOf accepts only the yyyy-mm-dd form, which is why callers build fecha as
		// EJERCICIO + "-03-10".
		jdbc.update("UPDATE credito_otorgado SET fecha_otorgamiento = ? WHERE id_credito_otorgado = ?", Date.valueOf(fecha), id);
	}

	/** a document of the loan, emitted on fecha with status 2 */
	private static void documento(int id, int credito, String fecha, double monto) throws Exception {
		// Tests pass the loan's id as the document id, so numero_documento equals the loan number
		// as well.
		filas.put("documento", "id_documento", id, "id_credito_otorgado", credito, "id_cat_estatus_doc", 2, "id_cat_forma_pago",
				743001, "numero_documento", id, "fecha_emision", fecha, "monto", monto);
		jdbc.update("UPDATE documento SET fecha_emision = ? WHERE id_documento = ?", Date.valueOf(fecha), id);
	}

	/** the document cancelled on fecha by user 743072 */
	private static void cancelado(int documento, String fecha) throws Exception {
		// Keyed by id_documento, so a document has at most one cancellation row here.
		filas.put("doc_cancelado", "id_documento", documento, "fecha", fecha, "estatus", "1", "id_usuario", 743072);
		jdbc.update("UPDATE doc_cancelado SET fecha = ? WHERE id_documento = ?", Date.valueOf(fecha), documento);
	}

	/**
	 * Every report in this class is asked for the year EJERCICIO; each test narrows the filter
	 * further where it needs to.
	 */
	private static FiltroVO filtro() {
		FiltroVO filtro = new FiltroVO();
		filtro.setFormato("pdf");
		filtro.setReportPath("file:work/reports/images/");
		filtro.setAnio(EJERCICIO);
		return filtro;
	}

	/** the text of the file consultaReporte exports under the name */
	private static String genera(String reporte, FiltroVO filtro) throws Exception {
		// Passes no expected texts to FilasReporteAL.contiene and hands back the exported text,
		// which the test then checks with contiene below.
		return FilasReporteAL.contiene(reporte, servicio.consultaReporte(reporte, filtro));
	}

	private static void contiene(String texto, String... partes) {
		for (String parte : partes) {
			// The message carries the whole text, so a failure shows the row that was actually
			// printed.
			assertTrue("lacks [" + parte + "] in: " + texto, texto.contains(parte));
		}
	}

	@Test
	public void ejercicioPresupuestalPorPrestamos() throws Exception {
		// The columns are the twelve months plus a total: entity A shows 2 in March, 1 in May and
		// 3 in all, and its 999.0 loan of the year before is not counted.
		String texto = genera("EjercicioPresupuestalPorPrestamosReport", filtro());
		// entities of one delegación in one row each, the one without loans with zeros; the loan of
		// another year left out
		contiene(texto, "0 0 H3A ENTIDAD A 0 0 2 0 1 0 0 0 0 0 0 0 3", "0 0 H3A ENTIDAD C 0 0 0 0 0 0 0 0 0 0 0 0 0",
				// an entity of two delegaciones in rows of its unidades and delegaciones instead
				"743002 1 H3A UNIDAD B1 0 1 0 0 0 0 0 0 0 0 0 0 1", "743002 2 H3A DELEG B1 0 1 0 0 0 0 0 0 0 0 0 0 1",
				"743003 1 H3A UNIDAD B2 0 0 0 0 0 0 0 0 0 0 0 0 0", "743003 2 H3A DELEG B2 0 0 0 0 0 0 0 0 0 0 0 0 0");
		// Entity B appears only through its unidad and delegación rows, and delegación A only
		// inside its entity's row.
		assertFalse(texto, texto.contains("H3A ENTIDAD B"));
		assertFalse(texto, texto.contains("H3A DELEG A"));
	}

	@Test
	public void ejercicioPresupuestalPorImporte() throws Exception {
		FiltroVO filtro = filtro();
		filtro.setIdCatDelegacion(743001);
		// With delegación 743001 selected, A still sums 1000.5 + 250.25 = 1250.75 in March and
		// 100.0 in May, while B1's 300.0 drops to zero.
		String texto = genera("EjercicioPresupuestalPorImporteReport", filtro);
		contiene(texto, "0 0 H3A ENTIDAD A 0.0 0.0 1250.75 0.0 100.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 1350.75",
				"0 0 H3A ENTIDAD C 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0",
				// the loan of delegación B1 lies outside the filter's delegación
				"743002 1 H3A UNIDAD B1 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0",
				"743002 2 H3A DELEG B1 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0",
				"743003 2 H3A DELEG B2 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0");
		assertFalse(texto, texto.contains("H3A ENTIDAD B"));
	}

	@Test
	public void ejercicioPresupuestalPorImporteSinDelegacionSumaCadaPrestamoUnaVez() throws Exception {
		// Without a delegación filter, B1 shows its 300.0 in February, and A's totals stay at
		// 1250.75 and 1350.75; a loan summed once per joined row would raise them.
		String texto = genera("EjercicioPresupuestalPorImporteReport", filtro());
		contiene(texto, "0 0 H3A ENTIDAD A 0.0 0.0 1250.75 0.0 100.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 1350.75",
				"743002 2 H3A DELEG B1 0.0 300.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 300.0");
	}

	@Test
	public void resumenComparativoOtorgamientoCredito() throws Exception {
		// Only loans with a document count: March shows 1000.5 and not 1250.75, because loan
		// 743002 gets no document.
		documento(743001, 743001, EJERCICIO + "-03-10", 1000.5);
		documento(743003, 743003, EJERCICIO + "-05-05", 100.0);
		cancelado(743003, EJERCICIO + "-07-01");
		FiltroVO filtro = filtro();
		filtro.setIdCatDelegacion(743001);
		// The cancelled 100.0 appears as -100.0 in July on the OTORG row and as 100.0 in July on
		// the DIF and CANC rows.
		String texto = genera("ReporteResumenComparativoOtorgamientoCredito", filtro);
		// emitted in March and May, the May one cancelled in July; the loan type without loans in zeros
		contiene(texto, "EN EL EJERCICIO " + EJERCICIO,
				"1 OTORG 1 743001 H3A TIPO UNO 0.0 0.0 1000.5 0.0 100.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0",
				"2 OTORG 743001 H3A TIPO UNO 0.0 0.0 1000.5 0.0 100.0 0.0 -100.0 0.0 0.0 0.0 0.0 0.0",
				"3 DIF 1 743001 H3A TIPO UNO 0.0 0.0 0.0 0.0 0.0 0.0 100.0 0.0 0.0 0.0 0.0 0.0",
				"4 CANC 743001 H3A TIPO UNO 0.0 0.0 0.0 0.0 0.0 0.0 100.0 0.0 0.0 0.0 0.0 0.0",
				"1 OTORG 1 743002 H3A TIPO SIN 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0",
				"4 CANC 743002 H3A TIPO SIN 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0");
	}

	@Test
	public void otorgamientoPorTipoPrestamo() throws Exception {
		// Type 14 is one of the five types (14, 15, 17, 18, 19) whose columns the expected row is
		// built from below.
		filas.put("cat_tipo_prestamo", "id_cat_tipo_prestamo", 14, "descripcion", "ORDINARIO", "eliminado", "0");
		// Date.toString yields yyyy-mm-dd, the form that credito passes to Date.valueOf.
		credito(743006, 743001, 14, new Date(System.currentTimeMillis()).toString(), 743.5);
		String texto = genera("OtorgamientoPorTipoPrestamoParaIndicadoresBasicosDeGestion", filtro());
		// the month's row counts every loan of the five types granted this month, the one put here too
		Calendar hoy = Calendar.getInstance();
		Calendar inicio = (Calendar) hoy.clone();
		inicio.set(Calendar.DAY_OF_MONTH, 1);
		Calendar fin = (Calendar) hoy.clone();
		// getActualMaximum gives the month's real last day, for example 28 for February in a
		// non-leap year, so the window covers the whole month.
		fin.set(Calendar.DAY_OF_MONTH, hoy.getActualMaximum(Calendar.DAY_OF_MONTH));
		// Calendar.MONTH is zero-based, so index 0 is Enero.
		StringBuilder fila = new StringBuilder(new String[] { "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio",
				"Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre" }[hoy.get(Calendar.MONTH)]);
		// The expected row is read from the database itself, five counts and then five sums, so
		// loans other classes granted this month keep it correct.
		for (String columna : new String[] { "count(*)", "coalesce(sum(co.capital_original), 0)" }) {
			// Counts are read as Integer and sums as Double, so the appended text prints in the
			// same form as the report, for example 743.5.
			Class<?> clase = columna.startsWith("count") ? Integer.class : Double.class;
			for (int tipo : new int[] { 14, 15, 17, 18, 19 }) {
				fila.append(' ').append(jdbc.queryForObject("SELECT " + columna + " FROM credito_otorgado co, credito_sol cs"
						+ " WHERE co.id_credito_sol = cs.id_credito_sol AND cs.id_cat_tipo_prestamo = ?"
						+ " AND co.fecha_otorgamiento BETWEEN ? AND ?", clase, tipo, new Date(inicio.getTimeInMillis()),
						new Date(fin.getTimeInMillis())));
			}
		}
		contiene(texto, fila.toString());
	}

	@Test
	public void cancelacionActualDeDocumentosDePeriodosAnteriores() throws Exception {
		// Granted and documented last year and cancelled today, which is what places it among the
		// documents of earlier periods.
		credito(743007, 743001, 743001, (HOY_ANIO - 1) + "-06-15", 5000.75);
		documento(743007, 743007, (HOY_ANIO - 1) + "-06-20", 5000.75);
		cancelado(743007, new Date(System.currentTimeMillis()).toString());
		// The log row points at the DOC_CANCELADO row of document 743007 with user 743073; the
		// expected line lists 743071 from the request, then 743073, then 743072 from the
		// cancellation.
		filas.put("bitacora", "id_bitacora", 743007, "id_cat_operacion", 1, "id_cat_modulo", 2, "nombre_tabla", "DOC_CANCELADO",
				"id_tabla_afectada", 743007, "id_usuario", 743073);
		FiltroVO filtro = filtro();
		filtro.setIdCatDelegacion(743001);
		String texto = genera("ReporteDeCancelacionActualDeDocumentoDePrestamosOtorgadosEnPeriodosAnterioresReport", filtro);
		// granted last year, cancelled this year: the document, its operators and holder
		contiene(texto, "PERIODO_INI " + HOY_ANIO + "-01-01", "743007 743071 743073 743072 743007 2 743001 H3A CHEQUE",
				"5000.75 743001 HTAR740101 HTAR740101HDFXXX01 H3ANOMBRE H3APRIMERO H3ASEGUNDO M",
				"H3A OFICINA A 743001 H3A UNIDAD A 743001 H3A DELEG A 61 H3A ENTIDAD A 743001 H3A AFECTACION");
	}

	@Test
	public void seguimientoEjercicioPresupuestal() throws Exception {
		// its "not in (select id_documento from devolucion)" is empty while a refund has no document:
		// those that other classes left are taken out
		jdbc.update("DELETE FROM devolucion WHERE id_documento IS NULL");
		documento(743001, 743001, EJERCICIO + "-03-10", 1000.5);
		FiltroVO filtro = filtro();
		// The filter narrows to the fixture's loan type, unidad, afectación and nombramiento, over
		// the whole of EJERCICIO.
		filtro.setDescripcionTipoPrestamo("H3A TIPO UNO");
		filtro.setIdCatUnidadAdmin(743001);
		filtro.setIdCatAfectacionP(743001);
		filtro.setIdCatNombramiento(743001);
		filtro.setFechaInicial(Date.valueOf(EJERCICIO + "-01-01"));
		filtro.setFechaFinal(Date.valueOf(EJERCICIO + "-12-31"));
		String texto = genera("SeguimientoEjercicioPresupuestalReport", filtro);
		// the document counts once, whatever the entities and ramos of the database
		contiene(texto, "1000.5 1000.5 1 H3A DELEG A H3A AFECTACION H3A TIPO UNO 743");
	}

	@Test
	public void presupuestalNumeroCreditos() throws Exception {
		// All three fall in 2010: two in March and one in November, so the row expects 2 in the
		// March column and 1 in November.
		credito(743008, 743001, 743001, "2010-03-15", 10.0);
		credito(743009, 743001, 743001, "2010-03-20", 10.0);
		credito(743010, 743001, 743001, "2010-11-02", 10.0);
		FiltroVO filtro = filtro();
		// the loan type's id, as the class reads it (Long.valueOf of the description field)
		filtro.setDescripcionTipoPrestamo("743001");
		String texto = genera("ReportePresupuestalNumeroCreditosReport", filtro);
		contiene(texto, "1 61 743001 H3A DELEG A 0 0 2 0 0 0 0 0 0 0 1 0");
	}

	@Test
	public void presupuestalNumeroCreditosDeUnaDelegacion() throws Exception {
		credito(743008, 743001, 743001, "2010-03-15", 10.0);
		credito(743010, 743001, 743001, "2010-11-02", 10.0);
		FiltroVO filtro = filtro();
		filtro.setDescripcionTipoPrestamo("743001");
		// With delegación 743001 also set, the row expects one loan in March and one in November.
		filtro.setIdCatDelegacion(743001);
		contiene(genera("ReportePresupuestalNumeroCreditosReport", filtro), "1 61 743001 H3A DELEG A 0 0 1 0 0 0 0 0 0 0 1 0");
	}
}
