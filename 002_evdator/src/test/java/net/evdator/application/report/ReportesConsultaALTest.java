/*
 * Runs a series of database reports by name through ReportingServiceBeanService.consultaReporte
 * and checks that rows put into the database come out in each exported file. casos builds one
 * parameter row per case through caso: the report name, a Datos lambda that puts the rows, a
 * Filtro lambda that fills the filter, and the strings the export must contain. JUnit's
 * Parameterized runner builds one instance per row and runs exportaLasFilasDeLaBase on it. That
 * method puts the data, builds a pdf filter, lets the case adjust it, calls the report and
 * searches the extracted text. start fills the static servicio and filas once before any case
 * runs. The static helpers build the catalogs and loans the cases share, and several cases put the
 * same catalog rows again.
 */
package net.evdator.application.report;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.vo.CambioDelegacion;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The reports A to L that read the database through their connection, each asked for by its name
 * through ReportingServiceBeanServiceImpl.consultaReporte as the program asks for them: the rows put
 * here (ids 731xxx) come out in the exported file.
 */
@RunWith(Parameterized.class)
public class ReportesConsultaALTest {

	/**
	 * Lets each case put its rows as a lambda or method reference. The throws clause lets lambda
	 * bodies call the helpers below, which all declare Exception, without wrapping them.
	 */
	interface Datos {
		void en(FilasReporteAL filas) throws Exception;
	}

	/**
	 * Fills the case's own fields on the FiltroVO. It runs after exportaLasFilasDeLaBase has set
	 * format, path and report name, so a case could also replace those.
	 */
	interface Filtro {
		void en(FiltroVO filtro);
	}

	/**
	 * Static because start sets them once for the whole class, and every parameter instance then
	 * shares the same service bean and row writer.
	 */
	private static ReportingServiceBeanService servicio;
	private static FilasReporteAL filas;

	/**
	 * Filled from one row of casos. The Parameterized runner passes each Object[] built by caso to
	 * the constructor by position.
	 */
	private final String reporte;
	private final Datos datos;
	private final Filtro filtro;
	private final String[] esperados;

	/**
	 * The parameter order must match the array caso builds: name, Datos, Filtro, expected strings.
	 * A mismatch fails when the runner builds the instance, not when casos is evaluated.
	 */
	public ReportesConsultaALTest(String reporte, Datos datos, Filtro filtro, String[] esperados) {
		this.reporte = reporte;
		this.datos = datos;
		this.filtro = filtro;
		this.esperados = esperados;
	}

	/**
	 * Runs once for the class, before the first parameter row, so every case already has the
	 * service and the row writer it uses.
	 */
	@BeforeClass
	public static void start() throws Exception {
		servicio = (ReportingServiceBeanService) Main.businessContext().getBean("beanReportingService");
		filas = new FilasReporteAL((DataSource) Main.businessContext().getBean("dataSource"));
		FilasReporteAL.carpetaDeExportacion();
	}

	/** the loan type, ramo and pagaduria that the loans of these tests name */
	static void catalogos(FilasReporteAL f) throws Exception {
		// Every loan from credito names these three ids. The reports join them to show the type
		// description "PRESTAMO ORDINARIO AL", "RAMO AL" and "PAGADURIA AL", which several cases
		// expect.
		f.put("cat_tipo_prestamo", "id_cat_tipo_prestamo", 731001, "descripcion", "PRESTAMO ORDINARIO AL");
		f.put("cat_ramo", "id_cat_ramo", 731, "denominacion", "RAMO AL");
		f.put("cat_pagaduria", "id_cat_pagaduria", "P731", "id_cat_ramo", 731, "descripcion", "PAGADURIA AL");
	}

	/** a loan 731xxx of ramo 731 / pagaduria P731 granted on the given day, with its holder and request */
	static void credito(FilasReporteAL f, int id, String rfc, String fecha) throws Exception {
		// The short form: no bank account (null) and loan type 731001. Most cases here only need a
		// plain loan with its holder and request.
		credito(f, id, rfc, fecha, null, 731001);
	}

	/**
	 * the same loan of the given loan type, its request paid into the holder's bank account cuenta
	 * (when not null); more columns of credito_otorgado may follow
	 */
	static void credito(FilasReporteAL f, int id, String rfc, String fecha, Integer cuenta, int tipo,
			Object... otorgado) throws Exception {
		// Catalogs go first so that the type, ramo 731 and pagaduria P731 the loan names are in
		// place before the loan rows that point to them.
		catalogos(f);
		f.put("derechohabiente", "num_renrivan", id, "rfc", rfc, "curp", "CURP" + id, "nombre", "ANA",
				"primer_apellido", "LOPEZ", "segundo_apellido", "RUIZ");
		// The bank and account rows are put only when an account id is given. Otherwise the
		// request below carries null in id_cuenta_bancaria.
		if (cuenta != null) {
			f.put("cat_banco", "id_cat_banco", 731001, "descripcion_banco", "BANCO AL");
			// The clabe joins the fixed prefix and the id. For example, id 731401 gives
			// "731000000000731401", which the ArchivoDispersionesBancariasReport case looks for in
			// its export.
			f.put("cuenta_bancaria", "id_cuenta_bancaria", cuenta, "clabe", "731000000000" + id,
					"num_cta_bancaria", "C" + id, "id_cat_banco", 731001, "num_renrivan", id);
		}
		// The request shares its id with the loan and the holder, so a single id ties
		// derechohabiente, credito_sol and credito_otorgado together.
		f.put("credito_sol", "id_credito_sol", id, "num_renrivan", id, "id_cat_tipo_prestamo", tipo,
				"id_cuenta_bancaria", cuenta);
		// The 22 fixed elements are 11 column/value pairs. capital_original 7310.5 is the figure
		// DetalleCifrasControlReport expects back.
		Object[] columnas = {"id_credito_otorgado", id, "numero_prestamo", id, "num_renrivan", id,
				"id_credito_sol", id, "fecha_otorgamiento", fecha, "id_cat_ramo", 731, "id_cat_pagaduria", "P731",
				"capital_original", 7310.5, "importe_liquido", 7000, "plazo", 24, "descuento", 310.25};
		// Arrays.copyOf pads the copy with nulls up to the combined length, and arraycopy then
		// writes the extra pairs after the fixed ones. For example, 22 fixed elements plus
		// "id_saldo", 733601 give 24. creditoLugar relies on this to name id_cat_ramo and
		// id_cat_pagaduria again after the defaults 731 and P731.
		Object[] todas = Arrays.copyOf(columnas, columnas.length + otorgado.length);
		System.arraycopy(otorgado, 0, todas, columnas.length, otorgado.length);
		f.put("credito_otorgado", todas);
	}

	/** an additional loan (type 13) of a supplier, and the invoice detail of its ramo and pagaduria */
	static void adicionales(FilasReporteAL f) throws Exception {
		// Loan type 13 is the one the additional-loan rows use. The supplier, state 73 and
		// delegation 731 are the values the four facturaSuperRENRIVANReport cases filter on.
		f.put("cat_tipo_prestamo", "id_cat_tipo_prestamo", 13, "descripcion", "ADICIONAL");
		f.put("proveedor", "id_proveedor", 732701, "razon_social", "PROVEEDOR AL");
		f.put("cat_entidad_fed", "id_cat_entidad_fed", 73, "nombre", "ENTIDAD AL");
		f.put("cat_delegacion", "id_cat_delegacion", 731, "id_cat_entidad_fed", "73", "descripcion", "DELEGACION AL");
		// The supplier, state and delegation columns are appended to the loan through credito's
		// extra pairs. The loan still takes ramo 731 and pagaduria P731 from the fixed columns.
		credito(f, 732701, "RFCADI732701", "2025-06-10", null, 13, "id_proveedor", 732701, "id_cat_entidad_fed", "73",
				"id_cat_delegacion", 731);
		// The invoice detail is for fortnight 13 of 2026 on ramo 731 and pagaduria P731, matching
		// the fortnight, ramo and pagaduria set by the facturaSuperRENRIVANReport filters.
		f.put("fac_real_dep_det", "id_factura_real_dep", 732701, "anio", 2026, "quincena", 13, "id_cat_ramo", 731,
				"id_cat_pagaduria", "P731");
	}

	/** the places 734 (state 74) not deleted, the ramo 734 of modality 2, its pagaduria "734" and loan type 734001 */
	static void lugares(FilasReporteAL f) throws Exception {
		// Each place row is marked eliminado "0" where it has that column, so reports that read
		// only rows not deleted still see them.
		f.put("cat_entidad_fed", "id_cat_entidad_fed", 74, "nombre", "ENTIDAD REPA", "eliminado", "0");
		// cuenta_banco "CTA734" on the delegation is the account ArchivoPrestamosCanceladosReport
		// expects to print.
		f.put("cat_delegacion", "id_cat_delegacion", 734, "id_cat_entidad_fed", "74", "descripcion", "DELEGACION REPA",
				"eliminado", "0", "cuenta_banco", "CTA734");
		f.put("cat_unidad_admin", "id_cat_unidad_admin", 734, "id_unidad_admin", 734, "id_cat_delegacion", 734,
				"id_cat_entidad_fed", "74", "descripcion_unidad_administrativa", "UNIDAD REPA", "eliminado", "0");
		f.put("cat_oficina", "id_cat_oficina", 734, "id_cat_unidad_admin", 734, "descripcion", "OFICINA REPA", "eliminado", "0");
		f.put("cat_afectacion_p", "id_cat_afectacion_p", 734, "descripcion", "AFECTACION REPA", "eliminado", "0");
		f.put("cat_tipo_prestamo", "id_cat_tipo_prestamo", 734001, "descripcion", "PRESTAMO REPA", "eliminado", "0");
		f.put("cat_nombramiento", "id_cat_nombramiento", 734, "descripcion", "BASE REPA", "id_nombramiento", 734, "eliminado", "0");
		// The ramo carries modality 2, and the pagaduria id is the string "734" rather than a
		// P-prefixed code like P731.
		f.put("cat_ramo", "id_cat_ramo", 734, "denominacion", "RAMO REPA", "id_cat_modalidad_r", 2);
		f.put("cat_pagaduria", "id_cat_pagaduria", "734", "id_cat_ramo", 734, "descripcion", "PAGADURIA REPA",
				"id_cat_delegacion", 734, "id_cat_entidad_fed", "74");
	}

	/** a loan of type 734001 in those places, its request (status 3) of office 734; more columns may follow */
	static void creditoLugar(FilasReporteAL f, int id, String rfc, String fecha, Object... otorgado) throws Exception {
		// The places go in first, so every id this loan names exists before the loan is put.
		lugares(f);
		f.put("derechohabiente", "num_renrivan", id, "rfc", rfc, "curp", "CURP" + id, "nombre", "ANA",
				"primer_apellido", "LOPEZ", "segundo_apellido", "RUIZ");
		// The request carries office 734, appointment 734, status "3", the requested amount and a
		// folio. credito, called below, puts derechohabiente and credito_sol for the same id again
		// with fewer columns.
		f.put("credito_sol", "id_credito_sol", id, "num_renrivan", id, "id_cat_tipo_prestamo", 734001, "id_cat_oficina", 734,
				"id_cat_nombramiento", 734, "estatus", "3", "monto_solicitado", 7340, "numero_folio", id);
		// These place pairs are put ahead of the caller's extra columns, and the whole array is
		// then passed to credito as its varargs, so they follow credito's own fixed columns.
		Object[] lugar = {"id_cat_entidad_fed", "74", "id_cat_delegacion", 734, "id_cat_unidad_admin", 734,
				"id_cat_oficina", 734, "id_cat_afectacion_p", 734, "id_cat_ramo", 734, "id_cat_pagaduria", "734"};
		Object[] todas = Arrays.copyOf(lugar, lugar.length + otorgado.length);
		System.arraycopy(otorgado, 0, todas, lugar.length, otorgado.length);
		credito(f, id, rfc, fecha, null, 734001, todas);
	}

	/**
	 * Builds a one-element list holding a loan that carries only its id. Filters that take a list
	 * of loans, such as ImpresionDocumentosLote, read just the id from it. The list is a mutable
	 * ArrayList.
	 */
	static List<CreditoOtorgado> otorgados(int id) {
		CreditoOtorgado credito = new CreditoOtorgado();
		credito.setIdCreditoOtorgado(id);
		return new ArrayList<CreditoOtorgado>(Arrays.asList(credito));
	}

	/**
	 * The array order here is what the constructor expects by position. The varargs gather the
	 * expected strings into the String[] field.
	 */
	static Object[] caso(String reporte, Datos datos, Filtro filtro, String... esperados) {
		return new Object[] {reporte, datos, filtro, esperados};
	}

	/**
	 * The name pattern shows the row index beside the report name, which tells apart the reports
	 * that appear in several rows, such as CifrasControlAutorizadasDependenciaReport or
	 * CalendarioPagosReduccionInteresesMoratoriosReport.
	 */
	@Parameters(name = "{index}: {0}")
	public static Collection<Object[]> casos() {
		// The current year is read once and captured by the first case's lambda, so its
		// resultado_ccrg row always belongs to the year in which the test runs.
		final int anio = Calendar.getInstance().get(Calendar.YEAR);
		// Each element is one case. The lambdas run only when the runner calls
		// exportaLasFilasDeLaBase, not while this list is built.
		return Arrays.asList(new Object[][] {
			caso("ActualizacionDeReservaDeGarantiaReport", f -> f.put("resultado_ccrg", "id_resultado_ccrg", 731001,
					"anio", anio, "mes", 1, "prima_otorgamiento", 731.5, "saldo", 731222.25),
					v -> { }, "731222.25", "731.5"),
			caso("CancelacionPagoReservaGarantia", f -> {
					// A payment of 731.75 with cash type 731001 is cancelled for reason 731001.
					// The filter stays empty, so the report must find the cancellation without
					// limits.
					credito(f, 731101, "RFCCAN731101", "2026-01-10");
					f.put("cat_tipo_pag_caja", "id_cat_tipo_pag_caja", 731001, "descripcion", "PAGO RG AL", "id_tipo_pag_caja", 41);
					f.put("cat_mot_can_pago", "id_cat_mot_can_pago", 731001, "descripcion", "PAGO DUPLICADO AL", "id_mot_can_pago", 731);
					f.put("pago_prestamo", "id_pago_prestamo", 731101, "monto", 731.75, "fecha", "2026-01-20",
							"id_cat_tipo_pag_caja", 731001, "id_credito_otorgado", 731101);
					f.put("pago_cancelado", "id_pago_cancelado", 731101, "fecha", "2026-01-25", "id_pago_prestamo", 731101,
							"id_cat_mot_can_pago", 731001);
				}, v -> { }, "RFCCAN731101", "PAGO RG AL", "PAGO DUPLICADO AL"),
			caso("ContenidoEstatusRecepcionNominaReport", f -> {
					// The nomina is for 2026, fortnight 1, on ramo 731 and pagaduria P731, which
					// are exactly the four filter values. Its upload row gives the file name and
					// status description the case expects.
					f.put("cat_ramo", "id_cat_ramo", 731, "denominacion", "RAMO AL");
					f.put("cat_pagaduria", "id_cat_pagaduria", "P731", "id_cat_ramo", 731, "descripcion", "PAGADURIA AL");
					f.put("cat_estatus_nom", "id_cat_estatus_nom", 731001, "descripcion", "RECIBIDA AL", "id_estatus_nomina", 731);
					f.put("carga_nomina", "id_carga_nomina", 731201, "fecha_carga", "2026-01-05", "nombre_archivo", "NOMINA_AL_731.txt",
							"id_cat_estatus_nom", 731001);
					f.put("nomina", "id_nomina", 731201, "anio", 2026, "quincena", 1, "id_carga_nomina", 731201,
							"id_cat_pagaduria", "P731", "id_cat_ramo", 731);
				}, v -> { v.setAnio(2026); v.setQuincena(1); v.setIdCatRamo(731); v.setIdRPagaduria("P731"); },
					"NOMINA_AL_731.txt", "RECIBIDA AL"),
			caso("CreditosHipotecariosReport", f -> {
					// The loan was granted on 2026-01-10, inside the January range of the filter.
					// Its mortgage detail points at the loan and at ramo 731.
					credito(f, 731301, "RFCHIP731301", "2026-01-10");
					f.put("cred_hip_det", "id_cred_hip_det", 731301, "observacion", "HIPOTECA AL", "id_cat_ramo", 731,
							"id_credito_otorgado", 731301);
				}, v -> { v.setFechaInicial(Date.valueOf("2026-01-01")); v.setFechaFinal(Date.valueOf("2026-01-31")); },
					"RFCHIP731301", "HIPOTECA AL"),
			caso("ArchivoDispersionesBancariasReport", f -> {
					// A loan paid into bank account 731401. The document below is dated today
					// through java.sql.Date.toString, which gives yyyy-mm-dd.
					credito(f, 731401, "RFCDIS731401", "2026-01-10", 731401, 731001);
					// a document emitted (2) today: the file is the day's
					f.put("documento", "id_documento", 731401, "numero_documento", 731401, "monto", 7000, "id_cat_estatus_doc", 2,
							"fecha_emision", new Date(System.currentTimeMillis()).toString(), "id_credito_otorgado", 731401);
				}, v -> { }, "RFCDIS731401", "731000000000731401", "BANCO AL"),
			caso("ArchivoPrestamosOtorgadosReport", f -> credito(f, 731501, "RFCOTO731501", "2026-02-10"),
					v -> { v.setFechaInicial(Date.valueOf("2026-02-01")); v.setFechaFinal(Date.valueOf("2026-02-28"));
						// The grant on 2026-02-10 falls inside February, and the type filter
						// 731001 is the type credito uses by default.
						v.setIdCatTipoPrestamo(731001); }, "RFCOTO731501", "PRESTAMO ORDINARIO AL"),
			caso("FacturaEmisionContraNominaReport", f -> f.put("fac_real_dep_det", "id_factura_real_dep", 731601,
					"anio", 2026, "quincena", 3, "id_cat_ramo", 731, "id_cat_pagaduria", "P731", "num_creditos", 7316,
					"capital", 73160.5),
					v -> { v.setAnio(2026); v.setQuincena(3); v.setRamo(731); v.setIdRPagaduria("P731"); }, "7316", "73160.5"),
			caso("GenerarAutomaticamenteFacturaPrestamosPersonalesReport", f -> f.put("fac_real_dep_det",
					"id_factura_real_dep", 731701, "anio", 2026, "quincena", 4, "id_cat_ramo", 731, "id_cat_pagaduria", "P731",
					"num_creditos", 7317, "capital", 73170.5),
					v -> { v.setQuincena(4); v.setRamo(731); v.setIdRPagaduria("P731"); }, "7317", "73170.5"),
			caso("InconsistenciasReport", f -> {
					// The inconsistency belongs to nomina 731801 of fortnight 5 of 2026, inside
					// the filter's range of fortnights 5 to 6 of 2026 on the same ramo and
					// pagaduria.
					f.put("cat_ramo", "id_cat_ramo", 731, "denominacion", "RAMO AL");
					f.put("cat_pagaduria", "id_cat_pagaduria", "P731", "id_cat_ramo", 731, "descripcion", "PAGADURIA AL");
					f.put("cat_error", "id_cat_error", 731001, "descripcion", "SUELDO INVALIDO AL");
					f.put("nomina", "id_nomina", 731801, "anio", 2026, "quincena", 5, "id_cat_pagaduria", "P731", "id_cat_ramo", 731);
					f.put("n_inconsistencias", "id_n_inconsistencias", 731802, "id_nomina", 731801, "rfc", "RFCINC731801",
							"nombre", "JUAN PEREZ", "id_cat_error", 731001, "fecha_desde", "2026-03-16", "fecha_hasta", "2026-03-30");
				}, v -> { v.setQuincenaInicio(5); v.setAnioInicial(2026); v.setQuincenaFinal(6); v.setAnioFinal(2026);
					v.setIdCatRamo(731); v.setIdRPagaduria("P731"); }, "RFCINC731801", "SUELDO INVALIDO AL"),
			caso("CifrasControlAutorizadasDependenciaReport", f -> {
					// The nomina of fortnight 7 carries the upload file, the payroll type and a
					// detail line with desc_personal 731.25. All three values are expected in the
					// export.
					f.put("cat_ramo", "id_cat_ramo", 731, "denominacion", "RAMO AL");
					f.put("cat_pagaduria", "id_cat_pagaduria", "P731", "id_cat_ramo", 731, "descripcion", "PAGADURIA AL");
					f.put("cat_tipo_nomina", "id_cat_tipo_nomina", 731001, "descripcion", "ORDINARIA AL", "id_tipo_nomina", 731);
					f.put("carga_nomina", "id_carga_nomina", 731901, "fecha_carga", "2026-04-02", "nombre_archivo", "CIFRAS_AL.txt",
							"id_cat_tipo_nomina", 731001);
					f.put("nomina", "id_nomina", 731901, "anio", 2026, "quincena", 7, "id_carga_nomina", 731901,
							"id_cat_pagaduria", "P731", "id_cat_ramo", 731);
					f.put("nomina_detalle", "id_nomina_detalle", 731901, "fk_nomina", 731901, "renrivan", 731901,
							"desc_personal", 731.25, "cotizacion_sar", 9000);
				}, v -> { v.setQuincena(7); v.setRamo(731); v.setIdRPagaduria("P731"); }, "CIFRAS_AL.txt", "ORDINARIA AL", "731.25"),
			// no ramo chosen: the fortnight alone narrows the rows
			caso("CifrasControlAutorizadasDependenciaReport", f -> {
					// The same catalog rows as the case above, but with fortnight 8, a different
					// file name and a different amount. The checks can therefore only pass on this
					// case's own row.
					f.put("cat_ramo", "id_cat_ramo", 731, "denominacion", "RAMO AL");
					f.put("cat_pagaduria", "id_cat_pagaduria", "P731", "id_cat_ramo", 731, "descripcion", "PAGADURIA AL");
					f.put("cat_tipo_nomina", "id_cat_tipo_nomina", 731001, "descripcion", "ORDINARIA AL", "id_tipo_nomina", 731);
					f.put("carga_nomina", "id_carga_nomina", 731902, "fecha_carga", "2026-04-17", "nombre_archivo", "CIFRAS_AL_8.txt",
							"id_cat_tipo_nomina", 731001);
					f.put("nomina", "id_nomina", 731902, "anio", 2026, "quincena", 8, "id_carga_nomina", 731902,
							"id_cat_pagaduria", "P731", "id_cat_ramo", 731);
					f.put("nomina_detalle", "id_nomina_detalle", 731902, "fk_nomina", 731902, "renrivan", 731902,
							"desc_personal", 732.25, "cotizacion_sar", 9000);
				}, v -> v.setQuincena(8), "CIFRAS_AL_8.txt", "732.25"),
			caso("DetalladoDeOrdenesDeDescuentoRechazadas_Report", f -> {
					// The discount order starts at fortnight 9 of 2026 on ramo 731, matching the
					// filter, and its rejection row points back at it.
					credito(f, 732001, "RFCODR732001", "2026-01-10");
					f.put("orden_descuento", "id_orden_descuento", 732001, "id_credito_otorgado", 732001, "quincena_ini", 9,
							"anio_inicio", 2026, "id_cat_ramo", 731);
					f.put("od_rechazada", "id_od_rechazada", 732001, "id_orden_descuento", 732001, "fecha", "2026-05-01");
				}, v -> { v.setIdCatRamo(731); v.setQuincenaInicio(9); v.setAnioInicial(2026); }, "RFCODR732001", "732001"),
			caso("EjercicioPresupuestalMesAMesReport", f -> {
					// its "not in (select id_documento from devolucion)" is empty while a refund has no
					// document: those that other classes left are taken out
					new JdbcTemplate((DataSource) Main.businessContext().getBean("dataSource")).update("DELETE FROM devolucion WHERE id_documento IS NULL");
					// The document is dated 2026-03-12, and the filter asks for year 2026 and mes
					// "enero". Only the loan type description is checked.
					credito(f, 732101, "RFCEJE732101", "2026-03-10");
					f.put("documento", "id_documento", 732101, "numero_documento", 732101, "monto", 7321,
							"fecha_emision", "2026-03-12", "id_credito_otorgado", 732101);
				}, v -> { v.setAnio(2026); v.setMes("enero"); }, "PRESTAMO ORDINARIO AL"),
			caso("ImpresionDelTableroDeControlDeDependenciasReport", f -> {
					// The control-board row is for fortnight 11 of 2026 with user 7322. The case
					// expects the user and both catalog descriptions.
					f.put("cat_ramo", "id_cat_ramo", 731, "denominacion", "RAMO AL");
					f.put("cat_pagaduria", "id_cat_pagaduria", "P731", "id_cat_ramo", 731, "descripcion", "PAGADURIA AL");
					f.put("tablero_ctrl_dep", "id_tablero_ctrl_dep", 732201, "anio", 2026, "quincena", 11, "id_cat_actividad", 731001,
							"id_cat_pagaduria", "P731", "id_cat_ramo", 731, "id_usuario", 7322, "fecha_operacion", "2026-06-01");
				}, v -> { v.setIdCatRamo(731); v.setIdRPagaduria("P731"); v.setQuincena(11); v.setAnio(2026); },
					"RAMO AL", "PAGADURIA AL", "7322"),
			caso("ImpresionTableroDeControlDelegaciones_ReportTest", f -> {
					// The activity and the delegation are the catalogs the delegation board row
					// names. The filter sets only fortnight 21, the row's fortnight.
					f.put("cat_actividad", "id_cat_actividad", 731001, "descripcion", "ACTIVIDAD AL");
					f.put("cat_delegacion", "id_cat_delegacion", 731, "id_cat_entidad_fed", "73", "descripcion", "DELEGACION AL");
					f.put("tablero_ctrl_del", "id_tablero_ctrl_del", 732301, "anio", 2026, "quincena", 21, "id_cat_actividad", 731001,
							"id_cat_delegacion", 731, "id_cat_entidad_fed", "73", "id_usuario", 7323);
				}, v -> v.setQuincena(21), "DELEGACION AL", "ACTIVIDAD AL", "7323"),
			caso("CarteraMorosaCreditosReport", f -> {
					// The portfolio of type 3 is dated 2026-02-27, the same date as
					// setFechaCartera. Its detail line carries the loan's capital balance of
					// 7324.5.
					credito(f, 732401, "RFCMOR732401", "2025-06-10");
					f.put("cartera", "id_cartera", 732401, "fecha", "2026-02-27", "id_cat_tipo_cartera", 3);
					f.put("cartera_detalle", "id_cartera_detalle", 732401, "id_cartera", 732401, "id_credito_otorgado", 732401,
							"saldo_capital", 7324.5);
				}, v -> v.setFechaCartera(Date.valueOf("2026-02-27")), "RFCMOR732401", "7324.5"),
			caso("AclaracionDePagosReport", f -> {
					// The nomina detail has desc_personal 125, and the recovered record has
					// descuento_actual 100. The two differ by 25, one of the strings the case
					// expects.
					credito(f, 733201, "RFCACL733201", "2025-06-10");
					f.put("carga_nomina", "id_carga_nomina", 733201, "fecha_carga", "2026-04-02", "nombre_archivo", "ACLARA_AL.txt");
					f.put("nomina", "id_nomina", 733201, "anio", 2026, "quincena", 7, "id_carga_nomina", 733201,
							"id_cat_pagaduria", "P731", "id_cat_ramo", 731);
					f.put("nomina_detalle", "id_nomina_detalle", 733201, "fk_nomina", 733201, "renrivan", 733201,
							"desc_personal", 125, "desc_adicional", 0);
					f.put("con_esp_recuperado", "id_con_esp_recuperado", 733201, "id_credito_otorgado", 733201,
							"id_carga_nomina", 733201, "descuento_actual", 100);
				}, v -> v.setRamo(731), "RFCACL733201", "INCIDENCIA 1", "25"),
			caso("ImpresionCitatoriosLote", f -> {
					// Citation number 1 is dated 2026-03-03. The case expects it printed as
					// "03/03/26", a two-digit-year day/month/year form, when searching by one
					// RENRIVAN number without batch mode.
					credito(f, 733301, "RFCLOT733301", "2025-06-10");
					f.put("citatorio", "id_citatorio", 733301, "fecha", "2026-03-03", "num_citatorio", "1",
							"id_credito_otorgado", 733301);
				}, v -> { v.setCitatorioLote(false); v.setCitatorioDos(false); v.setNumRenrivan(733301); },
					"RFCLOT733301", "03/03/26"),
			caso("ImpresionCitatoriosLote", f -> credito(f, 733302, "RFCLOT733302", "2025-06-10"), v -> {
					// Batch mode with the second citation: the holders come from the RENRIVAN list
					// instead of a single number, and no citation row is put for this loan.
					v.setCitatorioLote(true);
					v.setCitatorioDos(true);
					v.setListaNumRenrivan(new ArrayList<Integer>(Arrays.asList(733302)));
				}, "RFCLOT733302"),
			caso("ImpresionDocumentosLote", f -> {
					// Movement type 1 prints the loan's issued document, so the case expects
					// document number 7333110.
					credito(f, 733311, "RFCDOC733311", "2025-06-10");
					f.put("documento", "id_documento", 733311, "numero_documento", 7333110, "monto", 7000,
							"fecha_emision", "2025-06-12", "id_credito_otorgado", 733311);
				}, v -> { v.setIdTipoMovimiento(1); v.setListCreditoOtorgadoVO(otorgados(733311)); }, "RFCDOC733311", "7333110"),
			caso("ImpresionDocumentosLote", f -> {
					// Movement type 2 adds a refund tied to the same document, and the case
					// expects the refund folio DEV-733312.
					credito(f, 733312, "RFCDEV733312", "2025-06-10");
					f.put("documento", "id_documento", 733312, "numero_documento", 7333120, "monto", 7000,
							"fecha_emision", "2025-06-12", "id_credito_otorgado", 733312);
					f.put("devolucion", "id_devolucion", 733312, "num_folio", "DEV-733312", "capital", 733.5,
							"id_credito_otorgado", 733312, "id_documento", 733312);
				}, v -> { v.setIdTipoMovimiento(2); v.setListCreditoOtorgadoVO(otorgados(733312)); }, "RFCDEV733312", "DEV-733312"),
			caso("ImprimirSolicitudRadicacionExtraordinariaReport", f -> {
					// The official is found through cat_funcionario by RENRIVAN and prints with
					// the position's description. Movement type 1 names the lending position.
					f.put("derechohabiente", "num_renrivan", 733401, "nombre", "PEDRO", "primer_apellido", "OTORGA",
							"segundo_apellido", "AL");
					f.put("cat_puesto", "id_cat_puesto", 733401, "descripcion", "SUBDIRECTOR DE OTORGAMIENTO");
					f.put("cat_funcionario", "id_cat_funcionario", 733401, "id_cat_puesto", 733401, "num_renrivan", 733401);
				}, v -> { v.setIdTipoMovimiento(1); v.setFechaInicial(Date.valueOf("2026-08-01"));
					v.setFechaFinal(Date.valueOf("2026-08-15")); }, "PEDRO OTORGA AL", "2026-08-01", "2026-08-15"),
			caso("ImprimirSolicitudRadicacionExtraordinariaReport", f -> {
					// The same layout for movement type 2 with the refunds officer. Only the name
					// and the start date are checked.
					f.put("derechohabiente", "num_renrivan", 733402, "nombre", "LAURA", "primer_apellido", "DEVUELVE",
							"segundo_apellido", "AL");
					f.put("cat_puesto", "id_cat_puesto", 733402, "descripcion", "SUBDIRECTOR DE DEVOLUCIONES");
					f.put("cat_funcionario", "id_cat_funcionario", 733402, "id_cat_puesto", 733402, "num_renrivan", 733402);
				}, v -> { v.setIdTipoMovimiento(2); v.setFechaInicial(Date.valueOf("2026-09-01"));
					v.setFechaFinal(Date.valueOf("2026-09-15")); }, "LAURA DEVUELVE AL", "2026-09-01"),
			caso("CalendarioPagosReduccionInteresesMoratoriosReport", f -> {
					// The balance is 1000 + 100 + 16 = 1116. Spread over a term of 2, that is 558
					// a month, so the case expects "1116.0" and "558.0".
					f.put("saldo", "id_saldo", 733601, "capital_real", 1000, "interes_real", 100, "iva_real", 16);
					credito(f, 733601, "RFCCAL733601", "2025-06-10", null, 731001, "id_saldo", 733601);
					f.put("conv_red_int_mor", "id_conv_red_int_mor", 733601, "plazo", 2, "monto", 558, "fecha", "2026-01-05",
							"id_credito_otorgado", 733601);
					f.put("cal_pag_red_mor", "id_cat_pag_red_mor", 733601, "fecha_pago_prog", "2026-02-01",
							"id_conv_red_int_mor", 733601);
				}, v -> v.setNumPrestamo("733601"), "RFCCAL733601", "1116.0", "558.0"),
			// a payment in each month of the term: the second month counts its own (1116 - 300.5 - 200.25)
			caso("CalendarioPagosReduccionInteresesMoratoriosReport", f -> {
					// The agreement is dated 1983 so that both payments fall inside the months of
					// the term and not in the present. After the first payment 1116 - 300.5 =
					// 815.5 remains, and after the second 815.5 - 200.25 = 615.25.
					f.put("saldo", "id_saldo", 733602, "capital_real", 1000, "interes_real", 100, "iva_real", 16);
					credito(f, 733602, "RFCCAL733602", "2025-06-10", null, 731001, "id_saldo", 733602);
					f.put("conv_red_int_mor", "id_conv_red_int_mor", 733602, "plazo", 2, "monto", 558, "fecha", "1983-01-05",
							"id_credito_otorgado", 733602);
					f.put("cal_pag_red_mor", "id_cat_pag_red_mor", 733602, "fecha_pago_prog", "1983-02-01",
							"id_conv_red_int_mor", 733602);
					f.put("pago_prestamo", "id_pago_prestamo", 733602, "id_credito_otorgado", 733602, "id_forma_pag", 2,
							"monto", 300.5, "fecha", "1983-02-10");
					f.put("pago_prestamo", "id_pago_prestamo", 733603, "id_credito_otorgado", 733602, "id_forma_pag", 2,
							"monto", 200.25, "fecha", "1983-03-10");
				}, v -> v.setNumPrestamo("733602"), "815.5", "200.25", "615.25"),
			// a month without payment between two: it owes what the first month left (815.5), the third chains from it
			caso("CalendarioPagosReduccionInteresesMoratoriosReport", f -> {
					// A term of 3 at 372 a month, since 1116 / 3 = 372. The payments fall in
					// February and April 1983, leaving March without one.
					f.put("saldo", "id_saldo", 733604, "capital_real", 1000, "interes_real", 100, "iva_real", 16);
					credito(f, 733604, "RFCCAL733604", "2025-06-10", null, 731001, "id_saldo", 733604);
					f.put("conv_red_int_mor", "id_conv_red_int_mor", 733604, "plazo", 3, "monto", 372, "fecha", "1983-01-05",
							"id_credito_otorgado", 733604);
					f.put("cal_pag_red_mor", "id_cat_pag_red_mor", 733604, "fecha_pago_prog", "1983-02-01",
							"id_conv_red_int_mor", 733604);
					f.put("pago_prestamo", "id_pago_prestamo", 733604, "id_credito_otorgado", 733604, "id_forma_pag", 2,
							"monto", 300.5, "fecha", "1983-02-10");
					f.put("pago_prestamo", "id_pago_prestamo", 733605, "id_credito_otorgado", 733604, "id_forma_pag", 2,
							"monto", 200.25, "fecha", "1983-04-10");
				}, v -> v.setNumPrestamo("733604"), "815.5", "615.25"),
			// a payment on the first due date (1983-03-01) counts in the first month only: the second owes 815.5 - 200.25
			caso("CalendarioPagosReduccionInteresesMoratoriosReport", f -> {
					// The first payment falls exactly on 1983-03-01, and the second on 1983-03-20
					// counts in the second month.
					f.put("saldo", "id_saldo", 733606, "capital_real", 1000, "interes_real", 100, "iva_real", 16);
					credito(f, 733606, "RFCCAL733606", "2025-06-10", null, 731001, "id_saldo", 733606);
					f.put("conv_red_int_mor", "id_conv_red_int_mor", 733606, "plazo", 2, "monto", 558, "fecha", "1983-01-05",
							"id_credito_otorgado", 733606);
					f.put("cal_pag_red_mor", "id_cat_pag_red_mor", 733606, "fecha_pago_prog", "1983-02-01",
							"id_conv_red_int_mor", 733606);
					f.put("pago_prestamo", "id_pago_prestamo", 733606, "id_credito_otorgado", 733606, "id_forma_pag", 2,
							"monto", 300.5, "fecha", "1983-03-01");
					f.put("pago_prestamo", "id_pago_prestamo", 733607, "id_credito_otorgado", 733606, "id_forma_pag", 2,
							"monto", 200.25, "fecha", "1983-03-20");
				}, v -> v.setNumPrestamo("733606"), "815.5", "615.25"),
			caso("CarterasRamoTipoPrestamoReport", f -> {
					// The historic portfolio of type 3 is dated 2026-02-20 and is asked for by
					// fortnight 4 of 2026. Its type catalog row gives the description "MOROSA".
					credito(f, 732801, "RFCRTP732801", "2025-06-10");
					f.put("cat_tipo_cartera", "id_cat_tipo_cartera", 3, "descripcion", "MOROSA");
					f.put("cartera", "id_cartera", 732801, "fecha", "2026-02-20", "id_cat_tipo_cartera", 3,
							"id_cat_tipo_prestamo", 731001);
					f.put("cartera_detalle", "id_cartera_detalle", 732801, "id_cartera", 732801, "id_credito_otorgado", 732801,
							"saldo_capital", 7328.5);
				}, v -> { v.setHistorico(true); v.setQuincena(4); v.setAnio(2026); }, "PRESTAMO ORDINARIO AL", "7328.5"),
			caso("CitatoriosTrabajadoresPensionadosReport", f -> {
					// Citation number 2 is dated 2026-02-02. The loan is named through a list of
					// loans that carry only their id, the same pattern otorgados builds.
					credito(f, 732501, "RFCCIT732501", "2025-06-10");
					f.put("citatorio", "id_citatorio", 732501, "fecha", "2026-02-02", "num_citatorio", "2",
							"id_credito_otorgado", 732501);
				}, v -> {
					CreditoOtorgado credito = new CreditoOtorgado();
					credito.setIdCreditoOtorgado(732501);
					v.setListCreditoOtorgadoVO(new ArrayList<CreditoOtorgado>(Arrays.asList(credito)));
				}, "RFCCIT732501", "02/02/26"),
			caso("DetalleCifrasControlReport", f -> credito(f, 732601, "RFCCIF732601", "2025-06-10"), v -> {
					// The delegation change names the loan by numero_prestamo, which credito makes
					// equal to the id. The report then shows the loan's capital_original of
					// 7310.5.
					CambioDelegacion cambio = new CambioDelegacion();
					cambio.setPrestamo(732601L);
					v.setCambioDelegList(new ArrayList<CambioDelegacion>(Arrays.asList(cambio)));
				}, "RFCCIF732601", "7310.5"),
			caso("facturaSuperRENRIVANReport", ReportesConsultaALTest::adicionales, v -> { v.setFacEmsionCredAdiconales(1);
					v.setQuincena(13); v.setIdCatRamo(731); v.setIdRPagaduria("P731"); }, "RFCADI732701", "PROVEEDOR AL", "ENTIDAD AL"),
			caso("facturaSuperRENRIVANReport", ReportesConsultaALTest::adicionales, v -> { v.setFacEmsionCredAdiconales(2);
					v.setIdCatEntidadFed(73); v.setIdProveedor(732701); v.setQuincena(13); }, "RFCADI732701", "PROVEEDOR AL"),
			caso("facturaSuperRENRIVANReport", ReportesConsultaALTest::adicionales, v -> { v.setFacEmsionCredAdiconales(3);
					v.setIdCatEntidadFed(73); v.setIdProveedor(732701); v.setQuincena(13); v.setIdCatRamo(731);
					v.setIdRPagaduria("P731"); }, "RFCADI732701", "PROVEEDOR AL"),
			caso("facturaSuperRENRIVANReport", ReportesConsultaALTest::adicionales, v -> { v.setFacEmsionCredAdiconales(4);
					v.setIdCatEntidadFed(73); v.setIdCatDelegacion(731); v.setQuincena(13); }, "RFCADI732701", "DELEGACION AL"),
			caso("AplicacionPago", f -> {
					// The payment spans fortnight 1 of 2025 to fortnight 2 of 2026, inside the
					// filter's range of fortnights 1 to 3 of the same years.
					creditoLugar(f, 734101, "RFCAPL734101", "2025-06-10");
					f.put("pago_prestamo", "id_pago_prestamo", 734101, "id_credito_otorgado", 734101, "id_cat_pagaduria", "734",
							"id_cat_ramo", 734, "id_forma_pag", 1, "quincena_inicio", 1, "quincena_fin", 2, "anio_inicio", 2025,
							"anio_fin", 2026, "monto", 310.25);
				}, v -> { v.setQuincenaInicio(1); v.setQuincenaFinal(3); v.setAnioInicial(2025); v.setAnioFinal(2026); },
					"PAGADURIA REPA", "UNIDAD REPA"),
			caso("ArchivoPrestamosCanceladosReport", f -> {
					// The cancellation is dated 2026-03-10, inside the March filter. The plaza
					// gives sueldo_sar 7342.5, and CTA734 comes from the delegation row put by
					// lugares.
					creditoLugar(f, 734201, "RFCCAN734201", "2025-06-10");
					f.put("cancela_prestamo", "id_cancela_prestamo", 734201, "id_credito_otorgado", 734201, "fecha", "2026-03-10",
							"id_usuario", 7342);
					f.put("documento", "id_documento", 734201, "numero_documento", 734201, "monto", 7000,
							"fecha_emision", "2025-06-12", "id_credito_otorgado", 734201);
					f.put("plaza", "id_plaza", 734201, "num_renrivan", 734201, "sueldo_sar", 7342.5, "id_cat_pagaduria", "734",
							"id_cat_ramo", 734);
				}, v -> { v.setFechaInicial(Date.valueOf("2026-03-01")); v.setFechaFinal(Date.valueOf("2026-03-31"));
					v.setIdCatTipoPrestamo(734001); }, "RFCCAN734201", "7342.5", "CTA734"),
			caso("ReporteCitatorios", f -> {
					// The special ramo row and the discount order of type 1 tie the loan to ramo
					// 734 and pagaduria "734". The filter sets only delegation 734.
					creditoLugar(f, 734301, "RFCCIT734301", "2025-06-10");
					f.put("cat_ramo_especial", "id_cat_ramo_especial", 734, "id_cat_pagaduria", "734", "id_cat_ramo", 734,
							"id_cat_unidad_admin", 734, "eliminado", "0");
					f.put("cat_tipo_od", "id_cat_tipo_od", 1, "id_tipo_od", 1, "descripcion", "ORDINARIA", "eliminado", "0");
					f.put("orden_descuento", "id_orden_descuento", 734301, "id_credito_otorgado", 734301, "id_cat_tipo_od", 1,
							"id_cat_pagaduria", "734", "id_cat_ramo", 734);
					f.put("citatorio", "id_citatorio", 734301, "fecha", "2026-03-03", "num_citatorio", "2",
							"id_credito_otorgado", 734301);
				}, v -> v.setIdCatDelegacion(734), "RFCCIT734301", "OFICINA REPA", "UNIDAD REPA", "ENTIDAD REPA"),
			caso("ConcentradoNacionalAPRUANTPReport", f -> creditoLugar(f, 734401, "RFCCON734401", "2026-04-10"),
					v -> { v.setIdCatTipoPrestamo(734001); v.setFechaInicial(Date.valueOf("2026-04-01"));
						// The grant on 2026-04-10 falls inside the April filter for type 734001.
						// The export must show the affectation, unit and type descriptions from
						// lugares.
						v.setFechaFinal(Date.valueOf("2026-04-30")); }, "AFECTACION REPA", "UNIDAD REPA", "PRESTAMO REPA"),
			caso("ConsultaDelHistoricoDeFacturasAcreditadoReport", f -> {
					// quincena_inicial 15 is appended to the loan, and the invoice detail and
					// discount order are also for fortnight 15 of 2026, as in the filter.
					creditoLugar(f, 734501, "RFCHIS734501", "2025-06-10", "quincena_inicial", 15);
					f.put("fac_real_dep_det", "id_factura_real_dep", 734501, "anio", 2026, "quincena", 15, "id_cat_ramo", 734,
							"id_cat_pagaduria", "734");
					f.put("orden_descuento", "id_orden_descuento", 734501, "id_credito_otorgado", 734501, "id_cat_pagaduria", "734",
							"id_cat_ramo", 734, "quincena_ini", 15, "importe", 345.5);
				}, v -> { v.setAnio(2026); v.setQuincena(15); v.setIdCatRamo(734); v.setIdRPagaduria("734"); },
					"RFCHIS734501", "345.5", "DELEGACION REPA"),
			caso("ConsultaDelHistoricoDeFacturasPagaduriaReport", f -> {
					// The invoice detail counts 7346, 7347 and 7348 are distinct, so each expected
					// string can only come from its own column.
					creditoLugar(f, 734601, "RFCHIS734601", "2025-06-10", "quincena_inicial", 16);
					f.put("fac_real_dep_det", "id_factura_real_dep", 734601, "anio", 2026, "quincena", 16, "id_cat_ramo", 734,
							"id_cat_pagaduria", "734", "num_creditos", 7346, "num_creditos_inician", 7347, "num_creditos_vigentes", 7348);
					f.put("orden_descuento", "id_orden_descuento", 734601, "id_credito_otorgado", 734601, "id_cat_pagaduria", "734",
							"id_cat_ramo", 734, "quincena_ini", 16, "quincena_fin", 20, "importe", 346.5);
					f.put("estatus_prestamo", "id_estatus_prestamo", 734601, "id_credito_otorgado", 734601, "id_cat_estatus_pres", 3,
							"fecha_estatus", "2026-08-01");
				}, v -> { v.setAnio(2026); v.setQuincena(16); v.setIdCatRamo(734); v.setIdRPagaduria("734"); },
					"ENTIDAD REPA", "7346", "7347", "7348"),
			caso("EnvioJuridicoReport", f -> {
					// An agreement row and an alternate status dated 2026-05-05, inside the May
					// filter, are put for the loan.
					creditoLugar(f, 734701, "RFCJUR734701", "2025-06-10");
					f.put("conv_red_int_mor", "id_conv_red_int_mor", 734701, "id_credito_otorgado", 734701, "fecha", "2026-01-05");
					f.put("estatus_alt_cred", "id_estatus_alt_cred", 50, "id_credito_otorgado", 734701, "fecha_estatus", "2026-05-05");
				}, v -> { v.setFechaInicial(Date.valueOf("2026-05-01")); v.setFechaFinal(Date.valueOf("2026-05-31")); },
					"RFCJUR734701", "OFICINA REPA", "PAGADURIA REPA"),
			caso("AplicacionPago", f -> {
					// A payment of fortnight 4 of 2026 only, inside the filter's fortnights 3 to 5
					// of 2026.
					creditoLugar(f, 734901, "RFCAPL734901", "2025-06-10");
					f.put("pago_prestamo", "id_pago_prestamo", 734901, "id_credito_otorgado", 734901, "id_cat_pagaduria", "734",
							"id_cat_ramo", 734, "id_forma_pag", 1, "quincena_inicio", 4, "quincena_fin", 4, "anio_inicio", 2026, "anio_fin", 2026);
				}, v -> { v.setAnioInicial(2026); v.setAnioFinal(2026); v.setQuincenaInicio(3); v.setQuincenaFinal(5); },
					"PAGADURIA REPA", "UNIDAD REPA"),
			caso("DocumentosCanceladosReport", f -> {
					// The cancellation row names user 73539 and the log row names user 73538. Both
					// numbers are expected, so the export must show the user from each table.
					creditoLugar(f, 735101, "RFCDCA735101", "2025-06-10");
					f.put("cat_forma_pago", "id_cat_forma_pago", 735001, "descripcion", "CHEQUE DC", "eliminado", "0");
					f.put("cat_mot_can_doc", "id_cat_mot_can_doc", 735001, "descripcion", "EXTRAVIO DC", "eliminado", "0");
					f.put("documento", "id_documento", 735101, "numero_documento", 7351010, "monto", 7351.5,
							"fecha_emision", "2025-06-12", "id_credito_otorgado", 735101, "id_cat_forma_pago", 735001);
					f.put("doc_cancelado", "id_documento", 735101, "id_cat_mot_can_doc", 735001, "fecha", "2026-07-10",
							"estatus", "1", "id_usuario", 73539);
					f.put("bitacora", "id_bitacora", 735101, "id_cat_operacion", 1, "id_cat_modulo", 2,
							"nombre_tabla", "DOC_CANCELADO", "id_tabla_afectada", 735101, "id_usuario", 73538);
				}, v -> { v.setFechaInicial(Date.valueOf("2026-07-01")); v.setFechaFinal(Date.valueOf("2026-07-31")); },
					"RFCDCA735101", "7351010", "CHEQUE DC", "73538", "73539", "UNIDAD REPA"),
		});
	}

	/**
	 * The single test, run once per parameter row with that row's fields.
	 */
	@Test
	public void exportaLasFilasDeLaBase() throws Exception {
		// The rows are put before the report runs, so each case's query sees them.
		datos.en(filas);
		// A new filter for each case, so no field set by one case carries into the next.
		FiltroVO vo = new FiltroVO();
		vo.setFormato("pdf");
		vo.setReportPath("file:work/reports/images/");
		vo.setReportName(reporte);
		// The case's own filter fields are applied last, after the shared defaults.
		filtro.en(vo);
		ReporteVO generado = servicio.consultaReporte(reporte, vo);
		// A null result fails with the report's name, so the failing row is easy to find.
		assertNotNull(reporte + " no genero archivo", generado);
		String texto = FilasReporteAL.texto(generado);
		// Every expected string must occur somewhere in the text. The failure message carries the
		// whole text, so a miss shows what the report did print.
		for (String esperado : esperados) {
			assertTrue(reporte + " sin " + esperado + ": " + texto, texto.contains(esperado));
		}
	}
}
