/*
 * Builds, per case, a loan of its own in state 42 with a failed regularization, asks
 * ReportingServiceBeanService.consultaReporte for one numbered report, and checks the exported
 * text. The Parameterized runner calls casos once, then makes one instance per case row and runs
 * exportaLasFilasDeLaBase on it. That test first runs the case's Datos against the shared
 * FilasReporteAL to write rows, then lets the case's Filtro fill a FiltroVO. The helpers stack:
 * prestamo calls lugares and estatus before the holder, request, loan, discount order, status and
 * failed-regularization rows, all keyed by the case id, and cases add plazas, payments,
 * cancellations or payroll rows on top.
 */
package net.evdator.application.report;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.sql.Date;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collection;

import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.report.ReportesConsultaALTest.Datos;
import net.evdator.application.report.ReportesConsultaALTest.Filtro;
import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

/**
 * The reports of loans not regularized, asked for by their numbered names NoRegularizados4 to 15
 * through ReportingServiceBeanServiceImpl.consultaReporte as the program asks for them: a loan of
 * its own (ids 742xxx) in state 42, whose failed regularization (regul_fallida) carries the motive
 * of the case, comes out in the exported file with the rows that the report's WHERE asks for. An
 * expected text that starts with "!" must not be in the file.
 */
@RunWith(Parameterized.class)
public class ReportesNoRegularizadosTest {

	/**
	 * Static because the runner makes a new instance for every case; start fills both once for all
	 * cases from the business context.
	 */
	private static ReportingServiceBeanService servicio;
	private static FilasReporteAL filas;

	private final String reporte;
	private final Datos datos;
	private final Filtro filtro;
	private final String[] esperados;

	/**
	 * Receives the four elements of one Object[] from casos, in the order caso packs them.
	 */
	public ReportesNoRegularizadosTest(String reporte, Datos datos, Filtro filtro, String[] esperados) {
		this.reporte = reporte;
		this.datos = datos;
		this.filtro = filtro;
		this.esperados = esperados;
	}

	@BeforeClass
	public static void start() throws Exception {
		servicio = (ReportingServiceBeanService) Main.businessContext().getBean("beanReportingService");
		filas = new FilasReporteAL((DataSource) Main.businessContext().getBean("dataSource"));
		FilasReporteAL.carpetaDeExportacion();
	}

	/**
	 * state 42 and its delegation 42 (some of these reports compare the delegation with the state ids)
	 * with two administrative units, the ramo 742 / pagaduria P742 and the loan catalogs
	 */
	static void lugares(FilasReporteAL f) throws Exception {
		// Each put names the table, its key column and key value, then column/value pairs; the
		// state id goes in as the text "42" while delegation, ramo and unit ids go in as numbers.
		f.put("cat_entidad_fed", "id_cat_entidad_fed", 42, "nombre", "ENTIDAD NOREG");
		f.put("cat_delegacion", "id_cat_delegacion", 42, "id_cat_entidad_fed", "42", "descripcion", "DELEGACION NOREG");
		// Puts units 742001 and 742002; only 742001 is tied to the office, the special ramo and
		// the loans.
		for (int unidad = 742001; unidad <= 742002; unidad++) {
			f.put("cat_unidad_admin", "id_cat_unidad_admin", unidad, "id_unidad_admin", unidad, "id_cat_delegacion", 42,
					"id_cat_entidad_fed", "42", "descripcion_unidad_administrativa", "UNIDAD NOREG " + unidad);
		}
		f.put("cat_oficina", "id_cat_oficina", 742001, "id_cat_unidad_admin", 742001, "descripcion", "OFICINA NOREG");
		f.put("cat_ramo", "id_cat_ramo", 742, "denominacion", "RAMO NOREG");
		f.put("cat_pagaduria", "id_cat_pagaduria", "P742", "id_cat_ramo", 742, "descripcion", "PAGADURIA NOREG",
				"id_cat_delegacion", 42, "id_cat_entidad_fed", "42");
		f.put("cat_ramo_especial", "id_cat_ramo_especial", 742001, "id_cat_pagaduria", "P742", "id_cat_ramo", 742,
				"id_cat_unidad_admin", 742001);
		f.put("cat_tipo_presto", "id_cat_tipo_presto", 742001, "id_tipo_presto", 742001, "descripcion", "TIPO PRESTO NOREG");
		f.put("cat_afectacion_p", "id_cat_afectacion_p", 742001, "id_cat_tipo_presto", 742001, "descripcion", "AFECTACION NOREG");
		f.put("cat_tipo_prestamo", "id_cat_tipo_prestamo", 742001, "descripcion", "PRESTAMO NOREG");
		// the order type 1 that the reports name, with its code 1 (unique) as the other tests put it
		f.put("cat_tipo_od", "id_cat_tipo_od", 1, "id_tipo_od", 1, "descripcion", "ORDINARIA", "eliminado", "0");
	}

	/**
	 * the loan id of holder id (RFC "RFCNR" + id), with its discount order of type 1, a status of
	 * the given id and a failed regularization of the given motive on 2026-03-10
	 */
	static void prestamo(FilasReporteAL f, int id, int motivo, int estatus) throws Exception {
		// Every call repeats the catalog rows of lugares, so case 11, which builds two loans, puts
		// them twice.
		lugares(f);
		f.put("cat_mot_no_reg", "id_cat_mot_no_reg", motivo, "descripcion", "MOTIVO NOREG " + motivo);
		estatus(f, estatus);
		// The holder's RFC is RFCNR followed by the id, e.g. RFCNR742040 in case 4, the text most
		// cases look for.
		f.put("derechohabiente", "num_renrivan", id, "rfc", "RFCNR" + id, "curp", "CURP" + id, "nombre", "LUIS",
				"primer_apellido", "PEREZ", "segundo_apellido", "SOTO");
		f.put("credito_sol", "id_credito_sol", id, "num_renrivan", id, "id_cat_tipo_prestamo", 742001,
				"id_cat_entidad_fed", "42", "id_cat_delegacion", 42, "id_cat_unidad_admin", 742001);
		f.put("credito_otorgado", "id_credito_otorgado", id, "numero_prestamo", id, "num_renrivan", id, "id_credito_sol", id,
				"fecha_otorgamiento", "2025-06-10", "id_cat_entidad_fed", "42", "id_cat_delegacion", 42,
				"id_cat_unidad_admin", 742001, "id_cat_oficina", 742001, "id_cat_afectacion_p", 742001,
				"id_cat_ramo", 742, "id_cat_pagaduria", "P742", "quincena_inicial", 14, "anio_inicial", 2025);
		f.put("orden_descuento", "id_orden_descuento", id, "id_credito_otorgado", id, "id_cat_tipo_od", 1,
				"id_cat_pagaduria", "P742", "id_cat_ramo", 742, "id_cat_oficina", 742001, "importe", 742.5);
		// The status gets its own day from diaDeEstatus, so a case that adds a second status to
		// the same loan uses another id to get another day.
		f.put("estatus_prestamo", "id_estatus_prestamo", id, "id_credito_otorgado", id, "id_cat_estatus_pres", estatus,
				"fecha_estatus", diaDeEstatus(id));
		// Dated 2026-03-10, inside the March range of enMarzo and equal to the initial date of the
		// cases that set only that date.
		f.put("regul_fallida", "id_regul_fallida", id, "id_credito_otorgado", id, "id_cat_mot_no_reg", motivo,
				"fecha", "2026-03-10");
	}

	/**
	 * the loan status estatus; the fixed ones (below 742000) that the reports name take a code of
	 * this range, as the code is unique too
	 */
	static void estatus(FilasReporteAL f, int estatus) throws Exception {
		// Example: the fixed status 3 is stored with code 742903, while 742001 keeps 742001 as its
		// code.
		f.put("cat_estatus_pres", "id_cat_estatus_pres", estatus, "id_estatus_pres", estatus < 742000 ? 742900 + estatus : estatus,
				"descripcion_estatus", "ESTATUS NOREG " + estatus);
	}

	/** a day of its own for the status of the row id, as estatus_prestamo holds one status a day */
	static String diaDeEstatus(int id) {
		// The day is the id's offset from 742000, counted from 2042-01-01: 742070 lands 70 days
		// on, on 2042-03-12, which case 7 expects as 12/03/42.
		return LocalDate.of(2042, 1, 1).plusDays(id - 742000).toString();
	}

	/**
	 * The last digit of the plaza id becomes the day: plaza 742091 gets alta 2024-02-01 and baja
	 * 2026-02-21, the 21/02/26 that case 9 expects.
	 */
	static void plaza(FilasReporteAL f, int id, int plaza) throws Exception {
		f.put("plaza", "id_plaza", plaza, "num_renrivan", id, "id_cat_pagaduria", "P742", "id_cat_ramo", 742,
				"fecha_alta", "2024-02-0" + (plaza % 10), "fecha_baja", "2026-02-2" + (plaza % 10));
	}

	static void cancelado(FilasReporteAL f, int id) throws Exception {
		// Cancels the loan of the same id on 2026-03-02, which case 10 expects as 02/03/26.
		f.put("cancela_prestamo", "id_cancela_prestamo", id, "id_credito_otorgado", id, "fecha", "2026-03-02");
	}

	/** state 42, the motive of the case and the month of the failed regularizations */
	static Filtro enMarzo(final int motivo) {
		// Returned as a Filtro lambda, so cases 11 and 13 can run it through en inside their own
		// lambda and then add the pagaduria.
		return v -> {
			v.setIdCatEntidadFed(42);
			v.setMotivoCCRG(motivo);
			v.setFechaInicial(Date.valueOf("2026-03-01"));
			v.setFechaFinal(Date.valueOf("2026-03-31"));
		};
	}

	/**
	 * The varargs texts stay one String[] inside the row, matching the constructor's last
	 * parameter.
	 */
	static Object[] caso(String reporte, Datos datos, Filtro filtro, String... esperados) {
		return new Object[] {reporte, datos, filtro, esperados};
	}

	/**
	 * The name pattern gives each run the case index and the report name.
	 */
	@Parameters(name = "{index}: {0}")
	public static Collection<Object[]> casos() {
		return Arrays.asList(new Object[][] {
			caso("NoRegularizados4", f -> prestamo(f, 742040, 742004, 742001), enMarzo(742004),
					"RFCNR742040", "MOTIVO NOREG 742004", "UNIDAD NOREG 742001"),
			caso("NoRegularizados5", f -> {
					prestamo(f, 742050, 742005, 742001);
					plaza(f, 742050, 742051);
					f.put("pago_prestamo", "id_pago_prestamo", 742050, "id_credito_otorgado", 742050, "fecha", "2026-02-15",
							"monto", 742.75);
				}, enMarzo(742005), "RFCNR742050", "742.75", "MOTIVO NOREG 742005"),
			caso("NoRegularizados6", f -> {
					// Motive 4 and status 3 are fixed ones, below 742000; the filter sets only the
					// state and the day 2026-03-10, and the regularization of 2026-01-20 is
					// expected as 20/01/26.
					prestamo(f, 742060, 4, 3);
					f.put("regularizacion", "id_regularizacion", 742060, "id_credito_otorgado", 742060,
							"fecha_regularizacion", "2026-01-20");
				}, v -> { v.setIdCatEntidadFed(42); v.setFechaInicial(Date.valueOf("2026-03-10")); }, "RFCNR742060", "20/01/26"),
			caso("NoRegularizados7", f -> {
					prestamo(f, 742070, 742007, 30);
					cancelado(f, 742070);
				}, enMarzo(742007), "RFCNR742070", "MOTIVO NOREG 742007", "RAMO NOREG", "12/03/42"),
			caso("NoRegularizados8", f -> prestamo(f, 742080, 742008, 742001), enMarzo(742008),
					"RFCNR742080", "MOTIVO NOREG 742008"),
			caso("NoRegularizados9", f -> {
					prestamo(f, 742090, 742009, 742001);
					cancelado(f, 742090);
					plaza(f, 742090, 742091);
					f.put("plaza_pensionista", "id_plaza_pensionista", 742090, "num_renrivan", 742090, "num_pension", 742090,
							"fecha_alta", "2025-09-01", "id_cat_delegacion", 42, "id_cat_entidad_fed", "42",
							"id_cat_pagaduria", "P742", "id_cat_ramo", 742);
				}, enMarzo(742009), "RFCNR742090", "MOTIVO NOREG 742009", "21/02/26", "01/09/25"),
			caso("NoRegularizados10", f -> {
					prestamo(f, 742100, 742010, 742001);
					cancelado(f, 742100);
				}, enMarzo(742010), "RFCNR742100", "MOTIVO NOREG 742010", "02/03/26"),
			caso("NoRegularizados11", f -> {
					prestamo(f, 742110, 742011, 742001);
					plaza(f, 742110, 742111);
					// The second loan 742112 gets no plaza and no status 58, and its RFC must stay
					// out of the report, hence the closing !RFCNR742112.
					prestamo(f, 742112, 742012, 742001);
					estatus(f, 58);
					// A second status for loan 742110, keyed 742111 so that it falls on another
					// day than the loan's first status.
					f.put("estatus_prestamo", "id_estatus_prestamo", 742111, "id_credito_otorgado", 742110,
							"id_cat_estatus_pres", 58, "fecha_estatus", diaDeEstatus(742111));
				}, v -> { enMarzo(742011).en(v); v.setIdRPagaduria("P742"); }, "RFCNR742110", "MOTIVO NOREG 742011",
					"!RFCNR742112"),
			caso("NoRegularizados12", f -> {
					prestamo(f, 742120, 4, 5);
					// Payroll of 2026, fortnight 17, for P742, loaded on 2026-03-01 under a
					// payroll status of its own; the case expects "2026 17 742120".
					f.put("cat_estatus_nom", "id_cat_estatus_nom", 742120, "id_estatus_nomina", 742120, "descripcion", "VALIDADA NOREG");
					f.put("carga_nomina", "id_carga_nomina", 742120, "id_cat_estatus_nom", 742120, "fecha_carga", "2026-03-01");
					f.put("nomina", "id_nomina", 742120, "anio", 2026, "quincena", 17, "id_carga_nomina", 742120,
							"id_cat_pagaduria", "P742", "id_cat_ramo", 742);
				}, v -> { v.setIdCatEntidadFed(42); v.setFechaInicial(Date.valueOf("2026-03-10")); }, "RFCNR742120",
					"2026 17 742120"),
			caso("NoRegularizados13", f -> {
					prestamo(f, 742130, 742013, 742001);
					plaza(f, 742130, 742131);
				}, v -> { enMarzo(742013).en(v); v.setIdRPagaduria("P742"); }, "RFCNR742130", "MOTIVO NOREG 742013"),
			caso("NoRegularizados14", f -> {
					prestamo(f, 742140, 742014, 742001);
					plaza(f, 742140, 742141);
				}, enMarzo(742014), "RFCNR742140", "MOTIVO NOREG 742014"),
			caso("NoRegularizados15", f -> {
					prestamo(f, 742150, 742015, 742001);
					plaza(f, 742150, 742151);
					// Two plazas for one holder; the deduction goes to the second, 742152, whose
					// id the case expects in the text.
					plaza(f, 742150, 742152);
					f.put("deduccion", "id_deducciones", 742150, "id_plaza", 742152, "deduccion_personal", 150.5,
							"deduccion_adicional", 42.25, "id_cat_pagaduria", "P742", "id_cat_ramo", 742);
					f.put("pago_prestamo", "id_pago_prestamo", 742150, "id_credito_otorgado", 742150, "fecha", "2026-02-28",
							"monto", 742.15);
				}, enMarzo(742015), "RFCNR742150", "742152", "742.15"),
		});
	}

	@Test
	public void exportaLasFilasDeLaBase() throws Exception {
		// Rows are written before the filter is built and the report asked for, so the report
		// query sees them.
		datos.en(filas);
		FiltroVO vo = new FiltroVO();
		// Format, image path and name are set before the case's filter runs, so a filter could
		// still change them.
		vo.setFormato("pdf");
		vo.setReportPath("file:work/reports/images/");
		vo.setReportName(reporte);
		filtro.en(vo);
		ReporteVO generado = servicio.consultaReporte(reporte, vo);
		// A null report fails here, before any text is read.
		assertNotNull(reporte + " no genero archivo", generado);
		String texto = FilasReporteAL.texto(generado);
		for (String esperado : esperados) {
			// A leading "!" turns the check around: the rest of the text, e.g. RFCNR742112, must
			// be absent.
			if (esperado.startsWith("!")) {
				assertFalse(reporte + " con " + esperado + ": " + texto, texto.contains(esperado.substring(1)));
			} else {
				assertTrue(reporte + " sin " + esperado + ": " + texto, texto.contains(esperado));
			}
		}
	}
}
