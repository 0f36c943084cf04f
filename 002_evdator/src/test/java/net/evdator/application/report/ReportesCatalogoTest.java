/*
 * Runs each catalog report through the reporting service and checks that rows put into its table
 * show up in the exported xls file. JUnit builds one instance per entry of casos() and calls
 * exportaLasFilasDelCatalogo on each. All instances share the static JdbcTemplate, the service and
 * the export folder, which start() sets once. start() also inserts the reference rows every
 * catalog row points at. Each case clears its own id range and inserts two rows, then asks for the
 * report and reads back every cell. It deletes the files the export wrote, and stop() removes the
 * IVA rows before closing the context.
 */
package net.evdator.application.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

import javax.sql.DataSource;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import net.evdator.application.Main;
import net.evdator.application.exception.SiicException;
import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Each catalog report as its users ask for it, by name through the reporting service: two rows
 * put in the catalog's table come out in the exported xls file. An empty catalog is error 3017;
 * an unknown name gives no report.
 */
@RunWith(Parameterized.class)
public class ReportesCatalogoTest {

	/** This test's rows: ID and ID + 1; the rows they point at: P, in state 71. */
	private static final int ID = 771001;
	/**
	 * P also bounds every cleanup: rows with ids from ID to P - 1 (771001 to 771899) are deleted
	 * before inserting, so this test's rows ID and ID + 1 fall inside and the reference rows at P
	 * are kept.
	 */
	private static final int P = 771900;
	/**
	 * The one value for every date column in the rows this test inserts; dates are only stored,
	 * never looked for in the export.
	 */
	private static final java.sql.Date D = java.sql.Date.valueOf("2026-03-15");

	/** Rows the catalogs point at (foreign keys), put once. */
	private static final Object[][] REFERENCIAS = {
		{ "INSERT INTO cat_banco (id_cat_banco) VALUES (?)", P },
		{ "INSERT INTO cat_delegacion (id_cat_delegacion, id_cat_entidad_fed, id_cat_banco) VALUES (?, '71', ?)", P, P },
		{ "INSERT INTO cat_ramo (id_cat_ramo) VALUES (?)", P },
		{ "INSERT INTO cat_ramo (id_cat_ramo) VALUES (?), (?)", ID, ID + 1 },
		{ "INSERT INTO cat_pagaduria (id_cat_pagaduria, id_cat_ramo, id_cat_delegacion, id_cat_entidad_fed) VALUES ('CR900', ?, ?, '71')", P, P },
		{ "INSERT INTO cat_puesto (id_cat_puesto) VALUES (?)", P },
		{ "INSERT INTO derechohabiente (num_renrivan) VALUES (?)", P },
		{ "INSERT INTO cat_t_nombramient (id_cat_t_nombramient, descripcion) VALUES (?, 'CR')", P },
		{ "INSERT INTO plaza (id_plaza, id_cat_pagaduria, id_cat_ramo, id_cat_t_nombramient, num_renrivan) VALUES (?, 'CR900', ?, ?, ?)", P, P, P, P },
		{ "INSERT INTO cat_tipo_presto (id_cat_tipo_presto, id_tipo_presto) VALUES (?, ?)", P, P },
		{ "INSERT INTO cat_tipo_iva (id_cat_tipo_iva) VALUES (?)", P },
		{ "INSERT INTO cat_entidad_fed (id_cat_entidad_fed) VALUES (?)", P },
		{ "INSERT INTO cat_del_municipio (id_cat_del_municipio, id_cat_entidad_fed, descripcion) VALUES (?, '71', 'CR')", P },
		{ "INSERT INTO cat_entidad_fed (id_cat_entidad_fed, nombre) VALUES (71, 'CR entidad')" },
		// the holder's address, which the signature list of each ramo reads
		{ "INSERT INTO cat_codigo_postal (codigo_postal, id_cat_del_municipio, id_cat_entidad_fed) VALUES ('77190', ?, '71')", P },
		{ "INSERT INTO cat_colonia (id_cat_colonia, codigo_postal, descripcion) VALUES (?, '77190', 'CR')", P },
		{ "INSERT INTO direccion (id_direccion, calle, id_cat_colonia) VALUES (?, 'CR', ?)", P, P },
		{ "INSERT INTO dh_direccion (id_direccion, num_renrivan) VALUES (?, ?)", P, P },
		{ "INSERT INTO cat_unidad_admin (id_cat_unidad_admin, id_cat_delegacion, id_cat_entidad_fed, id_unidad_admin) VALUES (?, ?, '71', ?)", P, P, P },
		{ "INSERT INTO cat_funcionario (id_cat_funcionario, num_renrivan, id_cat_puesto) VALUES (?, ?, ?)", P, P, P },
		{ "INSERT INTO cat_tipo_doc (id_cat_tipo_doc, id_tipo_doc) VALUES (?, ?)", P, P },
		{ "INSERT INTO cat_mod_dist (id_cat_mod_dist, id_mod_cat_dist) VALUES (?, ?)", P, P },
	};

	/**
	 * Report name, table, its id column and the other columns, one row's values ("#id": the row's
	 * id; "#" in a text: the row's number), and the outcome: 0 a file, 3017 that error, -1 no report.
	 */
	@Parameters(name = "{index}: {0}")
	public static Collection<Object[]> casos() {
		// Each entry follows the constructor's order. A row holds one value fewer than the column
		// list, because the first column always gets the row's id. For example, cat_ind_mortalidad
		// lists five columns and gives four values.
		return Arrays.asList(new Object[][] {
			{ "CatIndMortalidadReport", "cat_ind_mortalidad", "id_cat_ind_mortalidad,sexo,porcentaje,total,eliminado", new Object[] { "M", 1.5, 7, "N" }, 0 },
			{ "CatIvaFronterizoReport", "cat_iva_fronterizo", "id_iva_fronterizo,id_cat_tipo_iva,id_cat_entidad_fed,codigo_postal_iva,fecha_actual_iva,clave_programa_iva", new Object[] { P, P, 22000, D, 5 }, 0 },
			{ "CatModalidadReport", "cat_modalidad", "id_cat_modalidad,descripcion", new Object[] { "CR modalidad #" }, 0 },
			{ "CatalogoAgrupacion_Reporte", "cat_agrupador", "id_cat_agrupador,descripcion", new Object[] { "CR agrupador #" }, 0 },
			{ "CatalogoRechazosOdReport", "cat_rechazo_od", "id_cat_rechazo_od,causa,id_valido,id_inconsistencia_p,eliminado", new Object[] { "CR rechazo od #", "S", "N", "N" }, 0 },
			{ "CatModuloReport", "cat_modulo", "id_cat_modulo,nombre_modulo,eliminado", new Object[] { "CR modulo #", "N" }, 0 },
			{ "CatMotCanOdReport", "cat_motivo_can_od", "id_cat_motivo_can_od,id_motivo_can_od,descripcion,eliminado", new Object[] { "#id", "CR mot can od #", "N" }, 0 },
			{ "CatMotCanDocReport", "cat_mot_can_doc", "id_cat_mot_can_doc,descripcion,eliminado", new Object[] { "CR mot can doc #", "N" }, 0 },
			{ "CatMotCanPagoReport", "cat_mot_can_pago", "id_cat_mot_can_pago,id_mot_can_pago,descripcion,eliminado", new Object[] { "#id", "CR mot can pago #", "N" }, 0 },
			{ "reporteCatalogoFirmaRamo", "cat_firma_ramo", "id_cat_firma_ramo,id_cat_pagaduria,id_cat_ramo,num_renrivan,nombre,cargo_responsable_ramo,email,eliminado", new Object[] { "CR900", P, P, "CR firma ramo #", "CR cargo #", "cr#@ramo.mx", "N" }, 0 },
			{ "ReporteCatFormaPago", "cat_forma_pago", "id_cat_forma_pago,descripcion,eliminado", new Object[] { "CR forma pago #", "N" }, 0 },
			{ "ReporteCatFormaReg", "cat_forma_reg", "id_cat_forma_reg,id_forma_reg,descripcion,eliminado", new Object[] { "#id", "CR forma reg #", "N" }, 0 },
			{ "CatalogoFormula", "cat_formula", "id_cat_formula,id_usuario,descripcion,identificador,formula,fecha_operacion,estatus", new Object[] { 1, "CR formula #", "CRF#", "A+#", D, "A" }, 0 },
			{ "ReporteCatFuncionarios", "cat_funcionario", "id_cat_funcionario,id_cat_ramo,num_renrivan,id_cat_puesto,email,eliminado", new Object[] { P, P, P, "cr#@funcionario.mx", "N" }, 0 },
			{ "ReporteCatGestorExt", "cat_gestor_ext", "id_cat_gestor_ext,nombre,curp,rfc,telefono,email,direccion,fecha_baja,eliminado", new Object[] { "CR gestor #", "CURP#", "RFC#", "555#", "g#@cr.mx", "CR calle #", D, "N" }, 0 },
			{ "ReporteCatGestoresRenrivan", "cat_gestor_renrivan", "id_cat_gestor_renrivan,num_renrivan,fecha_alta,fecha_baja,eliminado", new Object[] { P, D, D, "N" }, 0 },
			{ "CatSalariosMinreport", "cat_salarios_min", "id_cat_salarios_min,salario_diario,salario_mensual,fecha_salario,eliminado", new Object[] { 80.5, 2415.0, D, "N" }, 0 },
			{ "CatTipoDocReport", "cat_tipo_doc", "id_cat_tipo_doc,id_tipo_doc,descripcion,eliminado", new Object[] { "#id", "CR tipo doc #", "N" }, 0 },
			{ "CatTipoPrestoReport", "cat_tipo_presto", "id_cat_tipo_presto,id_tipo_presto,descripcion,eliminado", new Object[] { "#id", "CR tipo presto #", "N" }, 0 },
			{ "CatTipoEdoCtaReport", "cat_tipo_edo_cta", "id_cat_tipo_edo_cta,id_tipo_edo_cta,descripcion,eliminado", new Object[] { "#id", "CR tipo edo cta #", "N" }, 0 },
			{ "CatTipoIvaReport", "cat_tipo_iva", "id_cat_tipo_iva,tipo_iva,descripcion,porcentaje_tipo_iva,quincena_inicio,anio_inicio,eliminado", new Object[] { "F", "CR tipo iva #", 16.0, 1, 2026, "N" }, 0 },
			{ "CatTipoNominaReport", "cat_tipo_nomina", "id_cat_tipo_nomina,id_tipo_nomina,descripcion,eliminado", new Object[] { "#id", "CR tipo nomina #", "N" }, 0 },
			{ "CatTipoODReport", "cat_tipo_od", "id_cat_tipo_od,id_tipo_od,descripcion,eliminado", new Object[] { "#id", "CR tipo od #", "N" }, 0 },
			{ "CatTipoPagCajaReport", "cat_tipo_pag_caja", "id_cat_tipo_pag_caja,id_tipo_pag_caja,descripcion,eliminado", new Object[] { "#id", "CR tipo pag caja #", "N" }, 0 },
			{ "CatalogoDespachoExternoReport", "cat_desp_externo", "id_cat_desp_externo,razon_social_despacho,calle,codigo_postal,telefono,estatus,eliminado", new Object[] { "CR despacho #", "CR calle #", 22000, "555#", 1, "N" }, 0 },
			{ "CatalogoDiaFestivoReport", "cat_dia_festivo", "id_cat_dia_festivo,dia,mes,anio,motivo,eliminado", new Object[] { 24, 12, 2026, "CR festivo #", "N" }, 0 },
			{ "CatalogoDiferimientoReport", "cat_diferimiento", "id_cat_diferimiento,id_cat_ramo,quincena,diferimiento,eliminado", new Object[] { P, 3, 2, "N" }, 0 },
			{ "CatalogoDistribucionesReport", "cat_distribucion", "id_cat_distribucion,id_cat_tipo_nomina,id_cat_mod_dist,id_cat_entidad_fed,id_cat_unidad_admin,id_cat_pagaduria,id_cat_ramo,id_usuario,id_perfil,fecha_operacion,tipo_pagaduria,eliminado", new Object[] { 1, P, P, P, "CR900", P, 1, 1, D, "A", "N" }, 0 },
			{ "CatalogoEntidadFederativaReport", "cat_entidad_fed", "id_cat_entidad_fed,abreviatura,nombre,eliminado", new Object[] { "CR#", "CR entidad #", "N" }, 0 },
			{ "CatalogoErroresReport", "cat_error", "id_cat_error,descripcion,eliminado", new Object[] { "CR error #", "N" }, 0 },
			{ "REPORTE_CATALOGORECHAZOS_REPORT", "cat_rechazo", "id_cat_rechazo,descripcion,eliminado,tipo_rechazo", new Object[] { "CR rechazo #", "N", "A" }, 0 },
			{ "REPORTE_CATALOGOREDUCCIONINTERES_REPORT", "cat_reduccion_int", "id_cat_reduccion_int,porcentaje_tasa,plazo,eliminado", new Object[] { 50.0, 12, "N" }, 0 },
			{ "REPORTE_CATALOGORESULTADOANALISISRIESGO_REPORT", "cat_resul_a_riesgo", "id_cat_resul_a_riesgo,rango_inferior,rango_superior,calificacion,eliminado", new Object[] { 1.0, 2.0, "A", "N" }, 0 },
			{ "REPORTE_CATALOGORAMOSCATORCENALES_REPORT", "cat_r_catorcenal", "id_cat_r_catorcenal,id_cat_ramo,eliminado", new Object[] { "#id", "N" }, 0 },
			{ "REPORTE_CATALOGORAMOPENSIONADO_REPORT", "cat_r_pensionado", "id_cat_r_pensionado,id_cat_ramo,eliminado", new Object[] { P, "N" }, 0 },
			{ "CatalogoAfectacionPresupuestal_Reporte", "cat_afectacion_p", "id_cat_afectacion_p,id_cat_tipo_presto,descripcion,distribucion_poblacional,eliminado", new Object[] { P, "CR afectacion #", 1, "N" }, 0 },
			{ "Reporte_CAT_ESTATUS_DOC", "cat_estatus_doc", "id_cat_estatus_doc,descripcion,eliminado", new Object[] { "CR estatus doc #", "N" }, 0 },
			{ "Reporte_CAT_ESTATUS_PRES", "cat_estatus_pres", "id_cat_estatus_pres,id_estatus_pres,descripcion_estatus,eliminado,estatus_otorgamiento", new Object[] { "#id", "CR estatus pres #", "N", "S" }, 0 },
			{ "Reporte_CAT_ESTATUS_NOM", "cat_estatus_nom", "id_cat_estatus_nom,id_estatus_nomina,descripcion,eliminado", new Object[] { "#id", "CR estatus nom #", "N" }, 0 },
			{ "Reporte_CAT_EXCEPCION_DIF", "cat_excepcion_dif", "id_cat_excepcion_dif,id_cat_pagaduria,id_cat_ramo,quincena,diferimiento,eliminado", new Object[] { "CR900", P, 3, 2, "N" }, 0 },
			{ "Reporte_CAT_FIRMA_RENRIVAN", "cat_firma_renrivan", "id_cat_firma_renrivan,id_cat_funcionario_autoriza,id_cat_funcionario_revisa,id_cat_fun_vobo,id_cat_tipo_doc,id_cat_unidad_admin,numero_oficio,eliminado", new Object[] { P, P, P, P, P, 4400, "N" }, 0 },
			{ "CatMotCanPre", "cat_mot_can_pres", "id_cat_mot_can_pres,cargo_reserva_garantia,descripcion", new Object[] { "S", "CR mot can pres #" }, 0 },
			{ "CatMotFacExt", "cat_mot_fac_ext", "id_cat_mot_fac_ext,descripcion,eliminado", new Object[] { "CR mot fac ext #", "N" }, 0 },
			{ "CatMultipagaduria", "cat_multipag", "id_cat_multipag,id_cat_pagaduria,id_cat_ramo,id_multipag,eliminado", new Object[] { "CR900", P, "#id", "N" }, 0 },
			{ "CatMunDesastre", "cat_mun_desastre", "id_mun_desastre,id_cat_del_municipio,id_cat_entidad_fed,fecha,comprobante,eliminado", new Object[] { P, "71", D, "CRMUN#", "N" }, 0 },
			{ "CatNombramiento", "cat_nombramiento", "id_cat_nombramiento,id_nombramiento,id_nombramiento_av,descripcion,eliminado", new Object[] { "#id", "#id", "CR nombramiento #", "N" }, 0 },
			{ "CatOficinas", "cat_oficina", "id_cat_oficina,id_cat_unidad_admin,descripcion,eliminado", new Object[] { P, "CR oficina #", "N" }, 0 },
			{ "CatOficio", "cat_oficio", "id_cat_oficio,nombre_template,identificador,eliminado", new Object[] { "CR oficio #", "O", "N" }, 0 },
			{ "Reporte_CAT_ESTATUS_DEV", "cat_estatus_dev", "id_cat_estatus_dev,id_estatus_dev,descripcion,eliminado", new Object[] { "#id", "CR est dev #", "N" }, 0 },
			{ "Reporte_CAT_ESTATUS_OD", "cat_estatus_od", "id_cat_estatus_od,descripcion,eliminado", new Object[] { "CR estatus od #", "N" }, 0 },
			{ "CatalogoBanco_Reporte", "cat_banco", "id_cat_banco,descripcion_banco,eliminado", new Object[] { "CR banco #", "N" }, 0 },
			{ "CatalogoCalPago_Reporte", "cat_cal_pago", "id_cat_cal_pago,fecha_ini_ot,fecha_fin_ot,fecha_ini_pension,fecha_fin_pension,quincena_diferimiento,mes_aplicacion_od,eliminado", new Object[] { D, D, D, D, 2, 3, "N" }, 0 },
			{ "CatalogoCete_Reporte", "cat_cete", "id_cat_cete,cetes_trimestre,porcentaje_aplicar,eliminado,fecha", new Object[] { 1, 4.5, "N", D }, 0 },
			{ "CatalogoCertificador_Reporte", "cat_certificador", "id_cat_certificador,id_cat_puesto,id_plaza,fecha_alta,fecha_baja,eliminado,nombre,rfc,curp,procedencia", new Object[] { P, P, D, D, "N", "CR certificador #", "RFC#", "CURP#", "I" }, 0 },
			{ "CatTipoRegOdReport", "cat_tipo_reg_od", "id_cat_tipo_reg_od,id_tipo_reg_od,descripcion,eliminado", new Object[] { "#id", "CR tipo reg od #", "N" }, 0 },
			{ "CatUnidadAdminReport", "cat_unidad_admin", "id_cat_unidad_admin,id_cat_delegacion,id_cat_entidad_fed,id_unidad_admin,descripcion_unidad_administrativa,eliminado", new Object[] { P, "71", "#id", "CR unidad admin #", "N" }, 0 },
			{ "CatVariableReport", "cat_variable", "id_cat_variable,descripcion,valor,tipo_variable,eliminado,identificador", new Object[] { "CR variable #", 1.5, "A", "N", "C#" }, 0 },
			{ "CatalogoActividad_Reporte", "cat_actividad", "id_cat_actividad,descripcion,tipo_actividad,eliminado", new Object[] { "CR actividad #", "A", "N" }, 0 },
			{ "RamosPagaduriasCatalogoDistribucionOD", "cat_cont_dist_od", "id_cat_cont_dist_od,id_cat_pagaduria,id_cat_ramo,fecha_inicio,fecha_fin,quincena_distribucion,fecha,eliminado", new Object[] { "CR900", P, D, D, 5, D, "N" }, 0 },
			{ "CateraInstitucionalIndicadoresBasicosGestionReport", "cartera", "id_cartera,fecha", new Object[] { D }, 0 },
			// an empty catalog: no page, error 3017
			{ "ReporteCatGestorExt", "cat_gestor_ext", "id_cat_gestor_ext", null, 3017 },
			// a name no bean and no branch knows: no report
			{ "CatalogoQueNoExisteReport", null, null, null, -1 },
		});
	}

	/**
	 * Static because JUnit makes a new instance for every case; start() fills these once and every
	 * case reuses them.
	 */
	private static JdbcTemplate jdbc;
	private static ReportingServiceBeanService servicio;
	private static String exportPath;

	private final String reporte;
	private final String tabla;
	private final String[] columnas;
	private final Object[] fila;
	/**
	 * 0 expects a file, any other non-negative number expects a SiicException with that code, and
	 * -1 expects a null report.
	 */
	private final int resultado;

	public ReportesCatalogoTest(String reporte, String tabla, String columnas, Object[] fila, int resultado) {
		this.reporte = reporte;
		this.tabla = tabla;
		// The column lists have no spaces, so the split names go into the SQL as they are; null
		// stays null for the case with no table.
		this.columnas = columnas == null ? null : columnas.split(",");
		this.fila = fila;
		this.resultado = resultado;
	}

	@BeforeClass
	public static void start() throws Exception {
		// Both beans are looked up by name in the context Main.businessContext() returns; the test
		// writes rows with its own JdbcTemplate and reads them back only through the service.
		jdbc = new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
		servicio = Main.businessContext().getBean("reportingService", ReportingServiceBeanService.class);
		// the municipality's state is read as a number by the municipality catalog's listing: the one
		// of earlier runs ('ZZ') goes
		jdbc.update("DELETE FROM cat_mun_desastre WHERE id_cat_entidad_fed = 'ZZ'");
		// The cat_mun_desastre rows go first, as they carry an id_cat_del_municipio, and only then
		// the municipalities with state 'ZZ'.
		jdbc.update("DELETE FROM cat_del_municipio WHERE id_cat_entidad_fed = 'ZZ'");
		for (Object[] insert : REFERENCIAS) {
			// Appending ON CONFLICT DO NOTHING lets a rerun skip rows already there instead of
			// failing. copyOfRange drops the SQL at index 0 and passes the rest as bind values, so
			// an entry with no parameters passes an empty array.
			jdbc.update(insert[0] + " ON CONFLICT DO NOTHING", Arrays.copyOfRange(insert, 1, insert.length));
		}
		// the folder the reports write to (config.properties, reports.exportPath)
		Properties config = new Properties();
		// Read from the root of the test classpath; the stream is closed even if load throws.
		InputStream in = ReportesCatalogoTest.class.getResourceAsStream("/config.properties");
		try {
			config.load(in);
		} finally {
			in.close();
		}
		// Later joined to the report name by plain concatenation, so the property has to end with
		// a path separator for the file to be found.
		exportPath = config.getProperty("reports.exportPath");
		new File(exportPath).mkdirs();
	}

	@AfterClass
	public static void stop() {
		// the border IVA rows point at the empty IVA type P: none is left for the IVA that the loan
		// jobs look up (a holder without a postal code takes any)
		jdbc.update("DELETE FROM cat_iva_fronterizo WHERE id_iva_fronterizo BETWEEN ? AND ?", ID, P - 1);
		// Closes the shared context, so no case can use servicio after this point.
		Main.businessContext().close();
	}

	@Test
	public void exportaLasFilasDelCatalogo() throws Exception {
		// Holds each row's id as text plus every text value after its "#" is replaced. Numbers,
		// dates and "#id" values are not checked separately, and "#id" always equals the id
		// anyway.
		List<String> esperados = new ArrayList<String>();
		// A case with a table but no row empties the whole catalog, which is how the 3017 case
		// gets a report with no data.
		if (tabla != null && fila == null) {
			jdbc.update("DELETE FROM " + tabla);
		} else if (tabla != null) {
			// Deletes only this test's id range, so a rerun does not collide with its own earlier
			// rows and other data in the catalog stays.
			jdbc.update("DELETE FROM " + tabla + " WHERE " + columnas[0] + " BETWEEN ? AND ?", ID, P - 1);
			// One "?" per column, e.g. five columns give "?, ?, ?, ?, ?".
			StringBuilder marcas = new StringBuilder("?");
			for (int i = 1; i < columnas.length; i++) {
				marcas.append(", ?");
			}
			String insert = "INSERT INTO " + tabla + " (" + String.join(", ", columnas) + ") VALUES (" + marcas + ")";
			for (int n = 1; n <= 2; n++) {
				// n = 1 gives ID and n = 2 gives ID + 1; both ids are added to the expected texts.
				int id = ID + n - 1;
				Object[] valores = new Object[columnas.length];
				valores[0] = id;
				esperados.add(String.valueOf(id));
				// fila[i] goes to column i + 1, because column 0 already holds the id.
				for (int i = 0; i < fila.length; i++) {
					Object valor = fila[i];
					// "#id" puts the row's id into another column too, e.g. id_tipo_doc equal to
					// id_cat_tipo_doc, giving 771001 and 771002.
					if ("#id".equals(valor)) {
						valor = id;
					} else if (valor instanceof String && ((String) valor).contains("#")) {
						valor = ((String) valor).replace("#", String.valueOf(n));
						esperados.add((String) valor);
					}
					valores[i + 1] = valor;
				}
				jdbc.update(insert, valores);
			}
		}

		ReporteVO vo;
		try {
			// The report is chosen only by its name; the filter is the same for every case.
			vo = servicio.consultaReporte(reporte, filtro());
		} catch (SiicException e) {
			// Any SiicException ends the case here, and its code must equal the expected outcome.
			// A case expecting a file therefore fails with the exception's message, and the empty
			// cat_gestor_ext case passes with 3017.
			assertEquals(e.getMessage(), resultado, e.getCodigo());
			return;
		}
		// An unknown name must come back as null, not as an exception.
		if (resultado == -1) {
			assertNull(vo);
			return;
		}
		// Reached only without an exception, so a case that expected an error code fails here.
		assertEquals("no error " + resultado, 0, resultado);
		assertNotNull("no file", vo);
		// The service reports only the file name; the folder comes from the configuration read in
		// start().
		File xls = new File(exportPath + vo.getNombre());
		try {
			assertTrue(xls.getPath(), xls.isFile());
			// contains() matches text anywhere in the joined cells, so each expected value only
			// has to appear in some cell of some sheet.
			String texto = texto(xls);
			for (String esperado : esperados) {
				assertTrue(esperado + " not in " + texto, texto.contains(esperado));
			}
		} finally {
			// Runs even when an assertion fails, so no export is left behind. The html file and
			// its html_files folder get the same base name, and "xls$" only replaces a trailing
			// extension. When a path does not exist, borra does nothing.
			borra(xls);
			borra(new File(xls.getPath().replaceAll("xls$", "html")));
			borra(new File(xls.getPath().replaceAll("xls$", "html_files")));
		}
	}

	/**
	 * Every case asks for an xls export. The report path is the classpath folder /reports/ as a
	 * URL string, so that folder must be on the test classpath.
	 */
	private static FiltroVO filtro() {
		FiltroVO filtro = new FiltroVO();
		filtro.setFormato("xls");
		filtro.setNombre("Prueba de catalogos");
		filtro.setReportPath(ReportesCatalogoTest.class.getResource("/reports/").toString());
		return filtro;
	}

	/** Every cell of every sheet, one a line. */
	static String texto(File xls) throws Exception {
		StringBuilder texto = new StringBuilder();
		Workbook libro = Workbook.getWorkbook(xls);
		try {
			for (Sheet hoja : libro.getSheets()) {
				for (int r = 0; r < hoja.getRows(); r++) {
					for (Cell celda : hoja.getRow(r)) {
						texto.append(celda.getContents()).append('\n');
					}
				}
			}
		} finally {
			libro.close();
		}
		return texto.toString();
	}

	/**
	 * Deletes a file or a whole folder tree. listFiles gives null for a plain file or a missing
	 * path, so only folders recurse, and their contents go first because a folder must be empty to
	 * be deleted. The result of delete is ignored, so a file that cannot be deleted stays without
	 * an error.
	 */
	static void borra(File archivo) {
		File[] dentro = archivo.listFiles();
		if (dentro != null) {
			for (File f : dentro) {
				borra(f);
			}
		}
		archivo.delete();
	}
}
