/*
 * Generates a range of reports through the reporting service bean and checks each output for
 * values taken from rows the test puts into the database. start fetches the service and data
 * source from the business context, builds the row helper and a JdbcTemplate on the same data
 * source, and runs lugar once, whose catalog, holder, loan and discount-order rows the tests
 * share. Individual tests then add the rows only their report reads. Each test builds a new filter
 * with filtro or filtroFactura, asks for one report by name and hands the result and its expected
 * strings to contiene, whose returned text some tests search further.
 */
package net.evdator.application.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static net.evdator.application.report.FilasReporteAL.contiene;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Date;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Properties;

import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Control figures, payroll, invoice complement, CACRG letter, log, rejections, catalog and loan
 * reports, each reached the way its users reach it (consultaReporte with two or three arguments,
 * a Spring report bean by its name, consultaFacturaReal), on rows with ids 744xxx that the test puts.
 */
public class ReportesVariosTest {

	/**
	 * Service bean that builds every report asked for here, taken from the business context once
	 * for the whole class.
	 */
	private static ReportingServiceBeanService servicio;
	/**
	 * Helper that writes the test rows; its put takes a table, its key column and key value, then
	 * further column and value pairs.
	 */
	private static FilasReporteAL filas;
	/**
	 * Runs the direct queries and updates that the puts do not cover, on the same data source as
	 * the helper.
	 */
	private static JdbcTemplate jdbc;

	@BeforeClass
	public static void start() throws Exception {
		// The service and the data source come from the same context, so the reports read the rows
		// that lugar and the tests put.
		servicio = (ReportingServiceBeanService) Main.businessContext().getBean("reportingService");
		DataSource dataSource = (DataSource) Main.businessContext().getBean("dataSource");
		filas = new FilasReporteAL(dataSource);
		jdbc = new JdbcTemplate(dataSource);
		FilasReporteAL.carpetaDeExportacion();
		// The shared rows are put only after the helper exists, and before any test runs.
		lugar();
	}

	/** Entity 44, delegation, unit, office, ramo and pagaduria 744P, and loan 744001 granted 1993-03-10. */
	private static void lugar() throws Exception {
		filas.put("cat_entidad_fed", "id_cat_entidad_fed", 44, "nombre", "H3B ENTIDAD", "eliminado", "0");
		filas.put("cat_delegacion", "id_cat_delegacion", 744001, "id_cat_entidad_fed", "44", "descripcion", "H3B DELEGACION",
				"eliminado", "0");
		filas.put("cat_unidad_admin", "id_cat_unidad_admin", 744001, "id_unidad_admin", 744001, "id_cat_delegacion", 744001,
				"id_cat_entidad_fed", "44", "descripcion_unidad_administrativa", "H3B UNIDAD", "eliminado", "0");
		filas.put("cat_oficina", "id_cat_oficina", 744001, "id_cat_unidad_admin", 744001, "descripcion", "H3B OFICINA", "eliminado", "0");
		filas.put("cat_modalidad_r", "id_cat_modalidad_r", 744001, "descripcion", "H3B MODALIDAD", "eliminado", "0");
		filas.put("cat_ramo", "id_cat_ramo", 744001, "denominacion", "H3B RAMO", "id_cat_modalidad_r", 744001);
		filas.put("cat_pagaduria", "id_cat_pagaduria", "744P", "id_cat_ramo", 744001, "descripcion", "H3B PAGADURIA",
				"id_cat_delegacion", 744001, "id_cat_entidad_fed", "44");
		filas.put("cat_tipo_prestamo", "id_cat_tipo_prestamo", 744001, "descripcion", "H3B TIPO", "eliminado", "0");
		filas.put("derechohabiente", "num_renrivan", 744001, "rfc", "HTRB440101", "curp", "CURP744001", "nombre", "H3BNOMBRE",
				"primer_apellido", "H3BPRIMERO", "segundo_apellido", "H3BSEGUNDO");
		filas.put("plaza", "id_plaza", 744001, "num_renrivan", 744001, "id_cat_ramo", 744001, "id_cat_pagaduria", "744P",
				"id_cat_t_nombramient", 744001, "sueldo_sar", 7440.0);
		filas.put("credito_sol", "id_credito_sol", 744001, "num_renrivan", 744001, "id_cat_tipo_prestamo", 744001,
				"id_cat_entidad_fed", "44", "id_cat_delegacion", 744001, "id_cat_unidad_admin", 744001, "id_cat_oficina", 744001,
				"numero_folio", 744001);
		filas.put("credito_otorgado", "id_credito_otorgado", 744001, "numero_prestamo", 744001, "id_credito_sol", 744001,
				"num_renrivan", 744001, "id_cat_entidad_fed", "44", "id_cat_delegacion", 744001, "id_cat_unidad_admin", 744001,
				"id_cat_oficina", 744001, "id_cat_ramo", 744001, "id_cat_pagaduria", "744P", "fecha_otorgamiento", "1993-03-10",
				"capital_original", 744500.25, "importe_liquido", 744400.75);
		// two discount orders of the pagaduria in fortnight 5 of 1993, the second one rejected on 1993-03-10
		filas.put("concepto_od", "id_concepto_od", 744001, "descripcion", "H3B CONCEPTO OD");
		// the alta type (id_tipo_od 1, unique) is the database's row of that code: the one the ReporteServicioSupport tests put
		filas.put("cat_tipo_od", "id_cat_tipo_od", 1, "id_tipo_od", 1, "descripcion", "ORDINARIA", "eliminado", "0");
		// The alta type's key is read back by its code rather than assumed to be 1, because the
		// row holding id_tipo_od 1 may already exist with a different key.
		int alta = jdbc.queryForObject("SELECT id_cat_tipo_od FROM cat_tipo_od WHERE id_tipo_od = 1", Integer.class);
		// Two identical orders of 372.125 each, so a report that adds them shows 744.25.
		for (int id = 744001; id <= 744002; id++) {
			filas.put("orden_descuento", "id_orden_descuento", id, "id_credito_otorgado", 744001, "id_cat_ramo", 744001,
					"id_cat_pagaduria", "744P", "id_concepto_od", 744001, "id_cat_tipo_od", alta, "anio_inicio", 1993,
					"quincena_ini", 5, "importe", 372.125);
		}
		// Both orders are set to the alta key by a direct update as well, so they carry it even if
		// the rows were already there from an earlier run.
		jdbc.update("UPDATE orden_descuento SET id_cat_tipo_od = ? WHERE id_orden_descuento IN (744001, 744002)", alta);
		filas.put("cat_rechazo_od", "id_cat_rechazo_od", 744001, "causa", "H3B CAUSA", "eliminado", "0");
		// Only order 744002 is rejected, so one of the two orders stays unrejected.
		filas.put("od_rechazada", "id_od_rechazada", 744001, "id_orden_descuento", 744002, "id_cat_rechazo_od", 744001,
				"fecha", "1993-03-10", "estatus", "1");
	}

	/**
	 * Each test gets a new filter asking for PDF output, with the images folder as the report
	 * path; callers add the fields their report filters on.
	 */
	private static FiltroVO filtro() {
		FiltroVO filtro = new FiltroVO();
		filtro.setFormato("pdf");
		filtro.setReportPath("file:work/reports/images/");
		return filtro;
	}


	@Test
	public void cifrasControlSumanLasAltasDeLaPagaduria() throws Exception {
		FiltroVO filtro = filtro();
		filtro.setIdCatRamo(744001);
		filtro.setAnio(1993);
		filtro.setQuincena(5);
		String reporte = "CifrasControOrdenesDescuentoReport";
		// The third argument lists the pagaduria codes to include; 744.25 is the sum of the two
		// orders, 372.125 + 372.125.
		contiene(reporte, servicio.consultaReporte(reporte, filtro, new ArrayList<String>(Arrays.asList("744P"))),
				"H3B CONCEPTO OD", "H3B PAGADURIA", "H3B MODALIDAD", "744.25");
	}

	@Test
	public void nominasHomologadasDeLosRenrivanElegidos() throws Exception {
		filas.put("cat_estatus_nom", "id_cat_estatus_nom", 744004, "id_estatus_nomina", 744004, "descripcion", "H3B PROCESADA");
		filas.put("carga_nomina", "id_carga_nomina", 744001, "id_cat_estatus_nom", 744004);
		filas.put("nomina", "id_nomina", 744001, "anio", 1993, "quincena", 5, "id_cat_ramo", 744001, "id_cat_pagaduria", "744P",
				"id_carga_nomina", 744001);
		filas.put("cat_nombramiento", "id_cat_nombramiento", 744001, "descripcion", "H3B NOMBRAMIENTO");
		filas.put("nomina_detalle", "id_nomina_detalle", 744001, "fk_nomina", 744001, "renrivan", 744001, "nombre", "H3B NOMINA",
				"rfc", "HTRB440101", "desc_personal", 744.75, "fk_tipo_nombramiento", 744001);
		FiltroVO filtro = filtro();
		filtro.setAnioInicial(1993);
		filtro.setAnioFinal(1993);
		filtro.setQuincenaInicio(5);
		filtro.setQuincenaFinal(5);
		// The RENRIVAN name is paired with the list holding 744001, the holder whose payroll
		// detail row is put above.
		filtro.setNombre("RENRIVAN");
		String reporte = "NominasHomologadasReport";
		// 051993 is the filter's quincena 5, padded to two digits, followed by the year 1993.
		contiene(reporte, servicio.consultaReporte(reporte, filtro, new ArrayList<String>(Arrays.asList("744001"))),
				"H3B NOMINA", "H3B NOMBRAMIENTO", "744.75", "14880.0", "051993");
	}

	/**
	 * Puts the invoice detail row for quincena 5 of 1993 under ramo 744001 and pagaduria 744P,
	 * then sets the filter to match it; both setRamo and setIdCatRamo get the ramo. The caller
	 * chooses the report type.
	 */
	private static FiltroVO filtroFactura(String tipoReporte) throws Exception {
		// From these amounts, 700 + 44.5 gives the 744.5 the complement shows, and 700 + 40.25
		// gives the 740.25 of the two complements that come with the real invoice; 7441 is the
		// credit count.
		filas.put("fac_real_dep_det", "id_factura_real_dep", 744001, "anio", 1993, "quincena", 5, "id_cat_ramo", 744001,
				"id_cat_pagaduria", "744P", "interes_moratorio", 700.0, "interes_capital", 44.5, "interes_moratorio_dependencia", 40.25,
				"capital", 1.0, "iva", 1.0, "interes_original", 1.0, "num_creditos", 7441);
		FiltroVO filtro = filtro();
		filtro.setAnio(1993);
		filtro.setQuincena(5);
		filtro.setRamo(744001);
		filtro.setIdCatRamo(744001);
		filtro.setIdRPagaduria("744P");
		filtro.setTipoReporte(tipoReporte);
		filtro.setTipoAcreditado("0");
		return filtro;
	}

	/** the complement is dated today: the report prints the date in the short form of the default locale */
	@Test
	public void complementoDeFacturaSumaMoratorioYCapital() throws Exception {
		contiene("ComplementoDeFactura", servicio.consultaReporte("ComplementoDeFactura", filtroFactura("0")),
				"H3B ENTIDAD", "H3B PAGADURIA", "744.5", "7441", DateFormat.getDateInstance(DateFormat.SHORT).format(new Date(
						System.currentTimeMillis())));
	}

	@Test
	public void facturaRealConSusDosComplementos() throws Exception {
		// The real invoice comes back together with its two complements as three generated
		// reports, in the order they are checked below.
		List<ReporteVO> generados = servicio.consultaFacturaReal(filtroFactura("1"));
		assertEquals(3, generados.size());
		contiene("ReporteFacturaReal_Report", generados.get(0), "H3B PAGADURIA", "7441");
		contiene("ComplementoDeFactura", generados.get(1), "H3B PAGADURIA", "740.25");
		contiene("ComplementoDefactura1", generados.get(2), "H3B PAGADURIA", "740.25");
	}

	@Test
	public void oficioCACRGCuentaLosPagosDelMesPasado() throws Exception {
		// First day of last month: with the day set to 1 first, a run on 2024-03-31 gives
		// 2024-02-01, and a run in January gives December of the year before.
		Calendar mesPasado = Calendar.getInstance();
		mesPasado.set(Calendar.DAY_OF_MONTH, 1);
		mesPasado.add(Calendar.MONTH, -1);
		filas.put("cat_forma_pago", "id_cat_forma_pago", 3, "descripcion", "INVALIDEZ");
		// The payment's date changes with the day the test runs, so a row left by an earlier run
		// is deleted before the payment is put again with this month's date.
		jdbc.update("DELETE FROM pago_prestamo WHERE id_pago_prestamo = 744001");
		filas.put("pago_prestamo", "id_pago_prestamo", 744001, "id_credito_otorgado", 744001, "id_forma_pag", 3,
				"monto", 744321.5, "fecha", new Date(mesPasado.getTimeInMillis()).toString());
		FiltroVO filtro = filtro();
		// Calendar months count from zero, so February (1) is sent as month 2.
		filtro.setMesCCRG(mesPasado.get(Calendar.MONTH) + 1);
		// The year is taken from the shifted calendar, so a January run asks for December of the
		// previous year.
		filtro.setAnio(mesPasado.get(Calendar.YEAR));
		contiene("OficioCACRGParaContaduria", servicio.consultaReporte("OficioCACRGParaContaduria", filtro),
				"H3B TIPO", "744321.5");
	}

	@Test
	public void movimientosDeBitacoraDelDiaYModulo() throws Exception {
		filas.put("cat_operacion", "id_cat_operacion", 744001, "descripcion", "H3B OPERACION");
		filas.put("cat_modulo", "id_cat_modulo", 744001, "nombre_modulo", "H3B MODULO");
		filas.put("bitacora", "id_bitacora", 744001, "fecha", "1993-03-05", "hora", "10:44:00", "id_usuario", 744001,
				"ip_maquina", "10.7.4.4", "id_cat_modulo", 744001, "id_cat_operacion", 744001);
		FiltroVO filtro = filtro();
		// Only the start date is set, and it is the log row's own day, together with its module.
		filtro.setFechaInicial(Date.valueOf("1993-03-05"));
		filtro.setModulo(744001);
		contiene("ReporteMovimientosBitacora", servicio.consultaReporte("ReporteMovimientosBitacora", filtro),
				"H3B OPERACION", "H3B MODULO", "10.7.4.4", "744001");
	}

	/** two orders emitted, one rejected and pending in the fortnight, none overcome or regularized: one applied */
	@Test
	public void rechazosSolucInteractivaDeLaPagaduria() throws Exception {
		FiltroVO filtro = filtro();
		filtro.setAnioInicial(1993);
		filtro.setQuincenaInicio(5);
		filtro.setIdCatEntidadFed(44);
		filtro.setIdCatRamo(744001);
		filtro.setIdRPagaduria("744P");
		filtro.setTipoAcreditado("0");
		// The second string is one pagaduria line with its counts of orders: two emitted and one
		// rejected, as the comment on the test explains.
		contiene("ReporteRechazosSolucInteractiva", servicio.consultaReporte("ReporteRechazosSolucInteractiva", filtro),
				"44 ,H3B ENTIDAD", "744001 744P H3B PAGADURIA 2 1 0 1 0 1");
	}

	@Test
	public void catalogoDeRechazosDeOrdenes() throws Exception {
		filas.put("cat_rechazo", "id_cat_rechazo", 744001, "descripcion", "H3B RECHAZO", "eliminado", "0", "tipo_rechazo", "A");
		// This catalog report needs only the new rejection row and the plain filter.
		contiene("REPORTE_CATALOGORECHAZOSOD_REPORT", servicio.consultaReporte("REPORTE_CATALOGORECHAZOSOD_REPORT", filtro()),
				"REPORTE DE CATALOGO RECHAZO", "744001", "H3B RECHAZO");
	}

	@Test
	public void catalogoAgrupador() throws Exception {
		// its own code: id_tipo_presto is unique
		filas.put("cat_tipo_presto", "id_cat_tipo_presto", 744001, "id_tipo_presto", 744001, "descripcion", "H3B TIPO PRESTO");
		filas.put("cat_afectacion_p", "id_cat_afectacion_p", 744001, "id_cat_tipo_presto", 744001, "descripcion", "H3B AFECTACION",
				"eliminado", "0");
		contiene("CatalogoAgrupador_Reporte", servicio.consultaReporte("CatalogoAgrupador_Reporte", filtro()),
				"CATALOGO DE AFECTACION PRESUPUESTAL", "H3B AFECTACION");
	}

	@Test
	public void creditosOtorgadosPorPrimeraVezConSuArchivoDeTexto() throws Exception {
		// Address chain from postal code to colonia, address and holder link, which the first-time
		// loans report reads for holder 744001.
		filas.put("cat_codigo_postal", "codigo_postal", "44744", "id_cat_del_municipio", 744001, "id_cat_entidad_fed", "44");
		filas.put("cat_colonia", "id_cat_colonia", 744001, "codigo_postal", "44744", "descripcion", "H3B COLONIA");
		filas.put("direccion", "id_direccion", 744001, "id_cat_colonia", 744001, "calle", "H3B CALLE");
		filas.put("dh_direccion", "id_direccion", 744001, "num_renrivan", 744001);
		FiltroVO filtro = filtro();
		// March 1993 takes in loan 744001, granted on 1993-03-10.
		filtro.setFechaInicial(Date.valueOf("1993-03-01"));
		filtro.setFechaFinal(Date.valueOf("1993-03-31"));
		String reporte = "CreditosOtorgadosPorPrimeraVez_Report";
		ReporteVO generado = servicio.consultaReporte(reporte, filtro);
		contiene(reporte, generado, "HTRB440101", "744500.25");
		Properties config = new Properties();
		config.load(getClass().getResourceAsStream("/config.properties"));
		String nombre = generado.getNombre();
		// The text file sits in the configured export folder under the report's name with its last
		// four characters swapped for .txt, so report.pdf gives report.txt.
		String txt = new String(Files.readAllBytes(new File(config.getProperty("reports.exportPath"),
				nombre.substring(0, nombre.length() - 4) + ".txt").toPath()), StandardCharsets.UTF_8);
		// The text line carries the loan's importe_liquido, 744400.75, while the printed report
		// shows capital_original, 744500.25.
		assertTrue(txt, txt.contains("744001 | 44 | 744001 | 744001 | 744001 | HTRB440101 | CURP744001 | H3BNOMBRE | 744400.75"));
	}

	/** a holder with one loan granted in March and two earlier ones in the history is no first-time borrower */
	@Test
	public void creditosOtorgadosPorPrimeraVezDejaFueraAlQueYaTuvoCreditos() throws Exception {
		filas.put("cat_codigo_postal", "codigo_postal", "44744", "id_cat_del_municipio", 744001, "id_cat_entidad_fed", "44");
		filas.put("cat_colonia", "id_cat_colonia", 744001, "codigo_postal", "44744", "descripcion", "H3B COLONIA");
		filas.put("direccion", "id_direccion", 744001, "id_cat_colonia", 744001, "calle", "H3B CALLE");
		// Second holder, who differs from 744001 only in having earlier loans.
		filas.put("derechohabiente", "num_renrivan", 744002, "rfc", "HTRB440102", "curp", "CURP744002", "nombre", "H3BREPITE");
		filas.put("dh_direccion", "id_direccion", 744001, "num_renrivan", 744001);
		// Gives holder 744002 the same address as 744001, so that only the loan history can
		// separate them.
		filas.put("dh_direccion", "id_direccion", 744001, "num_renrivan", 744002);
		filas.put("credito_sol", "id_credito_sol", 744002, "num_renrivan", 744002, "id_cat_tipo_prestamo", 744001);
		// Granted on 1993-03-11, inside the March window, so the date alone would let it in.
		filas.put("credito_otorgado", "id_credito_otorgado", 744002, "numero_prestamo", 744002, "id_credito_sol", 744002,
				"num_renrivan", 744002, "id_cat_entidad_fed", "44", "id_cat_delegacion", 744001, "id_cat_unidad_admin", 744001,
				"id_cat_oficina", 744001, "id_cat_ramo", 744001, "id_cat_pagaduria", "744P", "fecha_otorgamiento", "1993-03-11");
		// Two earlier loans of holder 744002 in the history, keyed 744011 and 744012.
		for (int id = 744011; id <= 744012; id++) {
			filas.put("cred_ot_historico", "id_cred_ot_historico", id, "numero_prestamo", id, "id_credito_sol", id, "num_renrivan", 744002);
		}
		FiltroVO filtro = filtro();
		filtro.setFechaInicial(Date.valueOf("1993-03-01"));
		filtro.setFechaFinal(Date.valueOf("1993-03-31"));
		String reporte = "CreditosOtorgadosPorPrimeraVez_Report";
		ReporteVO generado = servicio.consultaReporte(reporte, filtro);
		// contiene returns the report's text, which is then checked for the absence of the second
		// holder.
		String texto = contiene(reporte, generado, "HTRB440101");
		assertFalse(texto, texto.contains("HTRB440102"));
		Properties config = new Properties();
		config.load(getClass().getResourceAsStream("/config.properties"));
		String nombre = generado.getNombre();
		String txt = new String(Files.readAllBytes(new File(config.getProperty("reports.exportPath"),
				nombre.substring(0, nombre.length() - 4) + ".txt").toPath()), StandardCharsets.UTF_8);
		// The exported text file must leave the second holder out as well.
		assertTrue(txt, txt.contains("HTRB440101") && !txt.contains("HTRB440102"));
	}

	@Test
	public void regularizadosConDescuentoFovisssteDeLaPagaduria() throws Exception {
		filas.put("cat_ramo_especial", "id_cat_ramo_especial", 744001, "id_cat_pagaduria", "744P", "id_cat_ramo", 744001,
				"id_cat_unidad_admin", 744001, "eliminado", "0");
		// Deduction of 372.0 against the plaza of holder 744001, which the report shows.
		filas.put("deduccion", "id_deducciones", 744001, "id_cat_pagaduria", "744P", "id_cat_ramo", 744001, "id_plaza", 744001,
				"deduccion_fovissste", 372.0);
		// Regularizes loan 744001, whose holder the report then lists by rfc and full name.
		filas.put("regularizacion", "id_regularizacion", 744001, "id_cat_pagaduria", "744P", "id_cat_ramo", 744001,
				"id_credito_otorgado", 744001, "fecha_regularizacion", "1993-03-12");
		FiltroVO filtro = filtro();
		filtro.setIdCatRamo(744001);
		filtro.setIdRPagaduria("744P");
		contiene("RegularizadosDescuentoFOVISSTEReport", servicio.consultaReporte("RegularizadosDescuentoFOVISSTEReport", filtro),
				"H3B PAGADURIA", "HTRB440101", "H3BNOMBRE H3BPRIMERO H3BSEGUNDO", "H3B TIPO", "372.0", "5.0");
	}

	/**
	 * loan 744003 of pagaduria 744P under ramo 744002, with its order and FOVISSSTE deduction, was never
	 * regularized: it stays out, though a loan of pagaduria 744P was
	 */
	@Test
	public void regularizadosConDescuentoFovisssteDejaFueraElPrestamoNoRegularizado() throws Exception {
		filas.put("cat_ramo_especial", "id_cat_ramo_especial", 744001, "id_cat_pagaduria", "744P", "id_cat_ramo", 744001,
				"id_cat_unidad_admin", 744001, "eliminado", "0");
		filas.put("deduccion", "id_deducciones", 744001, "id_cat_pagaduria", "744P", "id_cat_ramo", 744001, "id_plaza", 744001,
				"deduccion_fovissste", 372.0);
		filas.put("regularizacion", "id_regularizacion", 744001, "id_cat_pagaduria", "744P", "id_cat_ramo", 744001,
				"id_credito_otorgado", 744001, "fecha_regularizacion", "1993-03-12");
		// a ramo of its own, so the orders of ramo 744001 that the other cases count stay as they are
		filas.put("cat_ramo", "id_cat_ramo", 744002, "denominacion", "H3B RAMO DOS", "id_cat_modalidad_r", 744001);
		// The same pagaduria code under a second ramo, so loan 744003 belongs to pagaduria 744P
		// without touching ramo 744001.
		filas.put("cat_pagaduria", "id_cat_pagaduria", "744P", "id_cat_ramo", 744002, "descripcion", "H3B PAGADURIA",
				"id_cat_delegacion", 744001, "id_cat_entidad_fed", "44");
		filas.put("cat_ramo_especial", "id_cat_ramo_especial", 744003, "id_cat_pagaduria", "744P", "id_cat_ramo", 744002,
				"id_cat_unidad_admin", 744001, "eliminado", "0");
		filas.put("derechohabiente", "num_renrivan", 744003, "rfc", "HTRB440103", "curp", "CURP744003", "nombre", "H3BSINREG");
		filas.put("plaza", "id_plaza", 744003, "num_renrivan", 744003, "id_cat_ramo", 744002, "id_cat_pagaduria", "744P",
				"id_cat_t_nombramient", 744001, "sueldo_sar", 7440.0);
		filas.put("deduccion", "id_deducciones", 744003, "id_cat_pagaduria", "744P", "id_cat_ramo", 744002, "id_plaza", 744003,
				"deduccion_fovissste", 372.0);
		filas.put("credito_sol", "id_credito_sol", 744003, "num_renrivan", 744003, "id_cat_tipo_prestamo", 744001);
		// A loan with a plaza, deduction and order like 744001 has, but without any regularizacion
		// row.
		filas.put("credito_otorgado", "id_credito_otorgado", 744003, "numero_prestamo", 744003, "id_credito_sol", 744003,
				"num_renrivan", 744003, "id_cat_entidad_fed", "44", "id_cat_delegacion", 744001, "id_cat_unidad_admin", 744001,
				"id_cat_oficina", 744001, "id_cat_ramo", 744002, "id_cat_pagaduria", "744P", "fecha_otorgamiento", "1994-03-10");
		filas.put("orden_descuento", "id_orden_descuento", 744003, "id_credito_otorgado", 744003, "id_cat_ramo", 744002,
				"id_cat_pagaduria", "744P", "id_concepto_od", 744001, "id_cat_tipo_od",
				jdbc.queryForObject("SELECT id_cat_tipo_od FROM cat_tipo_od WHERE id_tipo_od = 1", Integer.class), "anio_inicio", 1994,
				"quincena_ini", 5, "importe", 372.125);
		FiltroVO filtro = filtro();
		// Only the pagaduria is set, so loans of both ramos qualify, and 744003 can be left out
		// only for never having been regularized.
		filtro.setIdRPagaduria("744P");
		String texto = contiene("RegularizadosDescuentoFOVISSTEReport",
				servicio.consultaReporte("RegularizadosDescuentoFOVISSTEReport", filtro), "HTRB440101");
		assertFalse(texto, texto.contains("HTRB440103"));
	}
}
