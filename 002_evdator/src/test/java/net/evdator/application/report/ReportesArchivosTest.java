package net.evdator.application.report;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.example.ClienteEjemplo;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.service.DespachosExternosService;
import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.context.SecurityContextHolder;

import flex.messaging.FlexContext;

/**
 * The files of loans that the program writes from the database: the discount orders of a half-month,
 * the documents issued and cancelled, the batch of loans handed to an external collection firm
 * (through DespachosExternosService, as the client asks for it) and the certificate of a debt
 * cancelled against the guarantee reserve. Rows 747xxx.
 */
public class ReportesArchivosTest {

	private static ReportingServiceBeanService servicio;
	private static FilasReporteAL filas;
	private static JdbcTemplate jdbc;
	private static String exportPath;

	@BeforeClass
	public static void start() throws Exception {
		servicio = (ReportingServiceBeanService) Main.businessContext().getBean("beanReportingService");
		DataSource dataSource = (DataSource) Main.businessContext().getBean("dataSource");
		filas = new FilasReporteAL(dataSource);
		jdbc = new JdbcTemplate(dataSource);
		FilasReporteAL.carpetaDeExportacion();
		Properties config = new Properties();
		config.load(ReportesArchivosTest.class.getResourceAsStream("/config.properties"));
		exportPath = config.getProperty("reports.exportPath");
	}

	@After
	public void sinSesion() {
		FlexContext.setThreadLocalSession(null);
		SecurityContextHolder.clearContext();
	}

	private static FiltroVO filtro(String reporte, String formato) {
		FiltroVO vo = new FiltroVO();
		vo.setFormato(formato);
		vo.setReportPath("file:work/reports/images/");
		vo.setReportName(reporte);
		return vo;
	}

	/** state 47, its delegation 747001, ramo 747001 and its pagaduria P747 */
	private static void pagaduria() throws Exception {
		filas.put("cat_entidad_fed", "id_cat_entidad_fed", 47, "nombre", "ENTIDAD H5", "eliminado", "0");
		filas.put("cat_delegacion", "id_cat_delegacion", 747001, "id_cat_entidad_fed", "47", "descripcion", "DELEGACION H5",
				"eliminado", "0");
		filas.put("cat_ramo", "id_cat_ramo", 747001, "denominacion", "RAMO H5");
		filas.put("cat_pagaduria", "id_cat_pagaduria", "P747", "id_cat_ramo", 747001, "descripcion", "PAGADURIA H5",
				"id_cat_delegacion", 747001, "id_cat_entidad_fed", "47");
	}

	/** the id of the loan status of the code (id_estatus_pres) */
	private static int estatusDeCodigo(int codigo) {
		return jdbc.queryForObject("SELECT id_cat_estatus_pres FROM cat_estatus_pres WHERE id_estatus_pres = ?", Integer.class,
				codigo);
	}

	/** holder id with names, RFC, CURP and NSS (put before any row that names him) */
	private static void titular(int id) throws Exception {
		filas.put("derechohabiente", "num_renrivan", id, "rfc", "RFCH" + id, "curp", "CURPH5" + id, "nombre", "JUAN",
				"primer_apellido", "PEREZ", "segundo_apellido", "SOSA", "numero_seguridad_social", "NSS" + id);
	}

	/** loan id of holder id (request id, loan type tipo); more columns of credito_otorgado may follow */
	private static void credito(int id, int tipo, Object... otorgado) throws Exception {
		filas.put("cat_tipo_prestamo", "id_cat_tipo_prestamo", tipo, "descripcion", "TIPO H5 " + tipo);
		titular(id);
		filas.put("credito_sol", "id_credito_sol", id, "num_renrivan", id, "id_cat_tipo_prestamo", tipo);
		Object[] columnas = {"id_credito_otorgado", id, "numero_prestamo", id, "num_renrivan", id, "id_credito_sol", id,
				"fecha_otorgamiento", "2026-03-02", "capital_original", 7470.5, "importe_liquido", 7000, "plazo", 24};
		Object[] todas = Arrays.copyOf(columnas, columnas.length + otorgado.length);
		System.arraycopy(otorgado, 0, todas, columnas.length, otorgado.length);
		filas.put("credito_otorgado", todas);
	}

	/**
	 * The discount-order file of half-month 7 of 2047 for personal loans: each order one line, its
	 * fields padded to the widths of cat_orden_od and separated by '|'.
	 */
	@Test
	public void archivoDeOrdenesDeDescuentoRellenaCadaCampoAlAnchoDelCatalogo() throws Exception {
		String[][] anchos = {{"ramo", "7"}, {"pagaduria", "5"}, {"Numero RENRIVAN", "8"}, {"NSS", "11"}, {"RFC", "10"},
				{"Clave diferenciadora", "3"}, {"CURP", "14"}, {"Nombre trabajador", "20"}, {"Concepto de descuento", "7"},
				{"Tipo de Orden", "7"}, {"Plazo", "3"}, {"Periodo quincenal inicial", "2"}, {"año inicial", "4"},
				{"quincena de fin", "2"}, {"año final", "4"}, {"Importe de descuento", "8"}, {"Tipo de préstamo", "7"},
				{"Quincenas no aplicadas", "2"}, {"Fecha emision", "10"}, {"Inconsistencia OD", "2"}, {"Filler", "8"},
				{"Tipo registro", "7"}};
		for (int i = 0; i < anchos.length; i++) {
			filas.put("cat_orden_od", "id_cat_orden_od", 747001 + i, "id_orden", i + 1, "nombre_campo", anchos[i][0],
					"num_posiciones", Integer.valueOf(anchos[i][1]), "eliminado", "0");
		}
		pagaduria();
		credito(747101, 747001, "id_cat_ramo", 747001, "id_cat_pagaduria", "P747");
		// the order's type and record type under codes of their own (both codes are unique)
		filas.put("cat_tipo_od", "id_cat_tipo_od", 747001, "id_tipo_od", 747001, "descripcion", "TIPO OD H5");
		filas.put("cat_tipo_reg_od", "id_cat_tipo_reg_od", 747001, "id_tipo_reg_od", 747001, "descripcion", "TIPO REG H5");
		filas.put("orden_descuento", "id_orden_descuento", 747101, "id_credito_otorgado", 747101, "id_cat_ramo", 747001,
				"id_cat_pagaduria", "P747", "id_concepto_od", 747001, "id_cat_tipo_od", 747001, "plazo", 24, "quincena_ini", 7,
				"anio_inicio", 2047, "quincena_fin", 6, "anio_fin", 2048, "importe", 310.25, "id_cat_tipo_reg_od", 747001);
		FiltroVO vo = filtro("ArchivoDeOrdenesDeDescuentoReport", "xls");
		vo.setIdCatTipoDoc(0);
		vo.setQuincenaInicio(7);
		vo.setAnioInicial(2047);
		vo.setNombreArchivo("OrdenesH5");
		ReporteVO generado = servicio.consultaReporte("ArchivoDeOrdenesDeDescuentoReport", vo);
		assertNotNull(generado);
		assertTrue(generado.getNombre(), generado.getNombre().startsWith("OrdenesH5Personales"));
		String archivo = ReportesCatalogoTest.texto(new File(exportPath, generado.getNombre()));
		assertTrue(archivo, archivo.contains("747001 |P747 |747101  |NSS747101  |RFCH747101   |CURPH5747101  |"
				+ "PEREZ SOSA JUAN     |747001 |747001 |24 |7 |2047|6 |2048|310.25  |747101 |747101     |0 |"));
		// then the issue date (today, as Informix shows a date), the inconsistency, the filler and the record type
		assertTrue(archivo, Pattern.compile("\\|0 \\|\\d\\d/\\d\\d/\\d{4}\\|  \\|00000000\\|747001 \\|").matcher(archivo).find());
	}

	/** Documents in force (status 1) whose issue was logged (operation 21) in the period, with the holder's account. */
	@Test
	public void archivoDocumentosVigentesCanceladosListaLosDocumentosDelPeriodo() throws Exception {
		credito(747201, 747001);
		filas.put("cuenta_bancaria", "id_cuenta_bancaria", 747201, "num_cta_bancaria", "CTAH5747201", "num_renrivan", 747201);
		filas.put("documento", "id_documento", 747201, "numero_documento", 747299, "fecha_emision", "2047-05-06",
				"id_credito_otorgado", 747201, "id_cat_estatus_doc", 1);
		filas.put("bitacora", "id_bitacora", 747201, "fecha", "2047-05-06", "id_tabla_afectada", 747201, "id_usuario", 747,
				"id_cat_operacion", 21);
		FiltroVO vo = filtro("ArchivoDocumentosVigentesCanceladosReport", "pdf");
		vo.setFechaInicial(Date.valueOf("2047-05-01"));
		vo.setFechaFinal(Date.valueOf("2047-05-31"));
		ReporteVO generado = servicio.consultaReporte("ArchivoDocumentosVigentesCanceladosReport", vo);
		assertNotNull(generado);
		String texto = FilasReporteAL.texto(generado);
		assertTrue(texto, texto.contains("2047 5 6") && texto.contains("747299") && texto.contains("PEREZ SOSA JUAN")
				&& texto.contains("CTAH5747201") && texto.contains("RFCH747201"));
	}

	/**
	 * The batch of a loan in collection (status 3, alternate status 61) that consultarCandidatosDE
	 * offers and generarExpedienteDE hands to the firm: one line per loan with its address and balances.
	 */
	@Test
	public void archivoEnvioLoteDeLosCandidatosADespachoExterno() throws Exception {
		pagaduria();
		filas.put("cat_unidad_admin", "id_cat_unidad_admin", 747001, "id_unidad_admin", 747001, "id_cat_delegacion", 747001,
				"id_cat_entidad_fed", "47", "descripcion_unidad_administrativa", "UNIDAD H5", "eliminado", "0");
		filas.put("cat_oficina", "id_cat_oficina", 747001, "id_cat_unidad_admin", 747001, "descripcion", "OFICINA H5",
				"eliminado", "0");
		filas.put("cat_codigo_postal", "codigo_postal", "74701", "id_cat_entidad_fed", "47");
		filas.put("cat_colonia", "id_cat_colonia", 747301, "codigo_postal", "74701", "descripcion", "COLONIA H5");
		filas.put("direccion", "id_direccion", 747301, "calle", "CALLE H5", "num_ext", "12", "num_int", "3",
				"id_cat_colonia", 747301);
		filas.put("cat_nombramiento", "id_cat_nombramiento", 747001, "descripcion", "BASE H5", "id_nombramiento", 747);
		filas.put("cat_forma_pago", "id_cat_forma_pago", 747001, "descripcion", "CHEQUE H5");
		titular(747301);
		filas.put("credito_sol", "id_credito_sol", 747301, "num_renrivan", 747301, "id_cat_tipo_prestamo", 747001,
				"id_cat_nombramiento", 747001, "id_cat_forma_pago", 747001);
		filas.put("saldo", "id_saldo", 747301, "capital_real", 5000.5, "interes_real", 200.25, "iva_real", 32.04);
		credito(747301, 747001, "id_cat_delegacion", 747001, "id_cat_entidad_fed", "47", "id_cat_unidad_admin", 747001,
				"id_cat_oficina", 747001, "id_cat_ramo", 747001, "id_cat_pagaduria", "P747", "id_saldo", 747301,
				"descuento", 310.25, "interes_original", 100.5, "iva_original", 16.08);
		filas.put("dh_direccion", "id_direccion", 747301, "num_renrivan", 747301);
		// the codes 3 and 61 are unique: code 3 is the row the ReporteServicioSupport tests put, each taken where it stands
		filas.put("cat_estatus_pres", "id_cat_estatus_pres", 97003, "id_estatus_pres", 3, "descripcion_estatus", "REPB VENCIDO");
		filas.put("cat_estatus_pres", "id_cat_estatus_pres", 747061, "id_estatus_pres", 61, "descripcion_estatus",
				"DESPACHO H5");
		// the firm the batch is handed to, and the alternate status its loans take then
		filas.put("cat_desp_externo", "id_cat_desp_externo", 747001, "razon_social_despacho", "DESPACHO H5", "eliminado", "0");
		filas.put("cat_estatus_pres", "id_cat_estatus_pres", 747030, "id_estatus_pres", 747030, "descripcion_estatus",
				"CREDITO VIGENTE", "eliminado", "0");
		int enCobranza = estatusDeCodigo(3);
		int despacho = estatusDeCodigo(61);
		filas.put("estatus_prestamo", "id_estatus_prestamo", 747301, "fecha_estatus", "2026-04-01", "id_cat_estatus_pres",
				enCobranza, "id_credito_otorgado", 747301);
		filas.put("estatus_alt_cred", "id_estatus_alt_cred", 747301, "fecha_estatus", "2026-04-01",
				"id_cat_estatus_pres", despacho, "id_credito_otorgado", 747301);
		jdbc.update("UPDATE estatus_prestamo SET id_cat_estatus_pres = ? WHERE id_estatus_prestamo = 747301", enCobranza);
		// the handover that follows the file moves the alternate status on; a rerun starts from 61 again
		jdbc.update("UPDATE estatus_alt_cred SET id_cat_estatus_pres = ? WHERE id_estatus_alt_cred = 747301", despacho);
		ClienteEjemplo cliente = new ClienteEjemplo(null);
		cliente.firmar(cliente.registrarUsuario());
		DespachosExternosService despachos = (DespachosExternosService) Main.businessContext().getBean(
				"cDespachosExternosService");
		List<CreditoOtorgado> candidatos = new ArrayList<CreditoOtorgado>();
		for (CreditoOtorgado candidato : despachos.consultarCandidatosDE()) {
			if (candidato.getIdCreditoOtorgado().intValue() == 747301) {
				candidatos.add(candidato);
			}
		}
		assertTrue("747301 is no candidate", candidatos.size() == 1);
		FiltroVO vo = filtro(null, "pdf");
		vo.setAlAnio(0);
		ReporteVO generado = despachos.generarExpedienteDE(candidatos, "DESPACHO H5", vo, new ClientInfoVO(1, "127.0.0.1"));
		assertNotNull(generado);
		String texto = FilasReporteAL.texto(generado);
		// state|delegation|unit|office|name|address|RENRIVAN|loan|type|granted|discount|term|ramo|pagaduria of the loan
		// and of its order (none)|capital, interest, VAT granted|and owed|total owed|status|alternate status
		assertTrue(texto, texto.contains("47|747001|747001|747001|JUAN PEREZ SOSA|CALLE H5 12 3 COLONIA H5 DELEGACION H5 "
				+ "74701 ENTIDAD H5|747301|747301|TIPO H5 747001|2026-03-02|310.25|24|747001|P747|0|00000|7470.5|100.5|16.08|"
				+ "5000.5|200.25|32.04|5232.79|3|61"));
	}

	/**
	 * The certificate of a loan cancelled for a reason charged to the guarantee reserve and paid
	 * (payment form 2, cash type 6), searched by the holder's RENRIVAN number as the client asks.
	 */
	@Test
	public void constanciaCancelacionConCargoAReservaDeGarantiaDelDerechohabiente() throws Exception {
		credito(747401, 747004);
		filas.put("cat_mot_can_pres", "id_cat_mot_can_pres", 747401, "descripcion", "DEFUNCION H5", "cargo_reserva_garantia", "1");
		filas.put("cancela_prestamo", "id_cancela_prestamo", 747401, "fecha", "2026-05-04", "id_cat_mot_can_pres", 747401,
				"id_credito_otorgado", 747401);
		filas.put("forma_pago", "id_forma_pag", 747401, "descripcion", "RESERVA H5", "id_forma_pago", 2);
		// the cash type code 6 is unique: the row the ReporteServicioSupport tests put, taken where it stands
		filas.put("cat_tipo_pag_caja", "id_cat_tipo_pag_caja", 97306, "id_tipo_pag_caja", 6, "descripcion", "REPB DEFUNCION");
		int caja = jdbc.queryForObject("SELECT id_cat_tipo_pag_caja FROM cat_tipo_pag_caja WHERE id_tipo_pag_caja = 6",
				Integer.class);
		filas.put("pago_prestamo", "id_pago_prestamo", 747401, "id_credito_otorgado", 747401, "monto", 7474.75,
				"id_forma_pag", 747401, "id_cat_tipo_pag_caja", caja);
		jdbc.update("UPDATE pago_prestamo SET id_cat_tipo_pag_caja = ? WHERE id_pago_prestamo = 747401", caja);
		Derechohabiente derechohabiente = new Derechohabiente();
		derechohabiente.setNumRenrivan(747401);
		FiltroVO vo = filtro("ConstanciaCancelacionACCRGReport", "pdf");
		vo.setNombre("SOLICITANTE H5");
		vo.setDerechohabiente(derechohabiente);
		ReporteVO generado = servicio.consultaReporte("ConstanciaCancelacionACCRGReport", vo);
		assertNotNull(generado);
		String texto = FilasReporteAL.texto(generado);
		assertTrue(texto, texto.contains("SOLICITANTE H5") && texto.contains("747401") && texto.contains("7474.75")
				&& texto.contains("PEREZ SOSA JUAN") && texto.contains("DEFUNCION H5") && texto.contains("TIPO H5 747004"));
	}
}
