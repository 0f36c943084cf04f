/*
 * Shared fixture for report test classes. The @BeforeClass start method looks up the reporting
 * service and a JdbcTemplate on the business context's dataSource, creates the export directory,
 * and puts loan 97001 with its catalogs. Subclasses then add rows through row, build filters from
 * filtro and run reports through genera. All fields are static and shared by every subclass, and
 * row, genera and texto rely on start having set them.
 */
package net.evdator.application.report;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Properties;

import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.junit.BeforeClass;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * What the report tests that extend it share: the business context's reporting service and dataSource, rows
 * put with ids 97xxx (kept on a rerun), and the text of an exported report, read from the html
 * sibling that exportReport always writes next to the file it returns.
 */
public abstract class ReporteServicioSupport {

	static ReportingServiceBeanService reportes;
	static JdbcTemplate jdbc;
	static String exportPath;
	/**
	 * Fixed when the class loads: the current year.
	 */
	static final int ANIO = Calendar.getInstance().get(Calendar.YEAR);

	@BeforeClass
	public static void start() throws Exception {
		reportes = (ReportingServiceBeanService) Main.businessContext().getBean("reportingService");
		jdbc = new JdbcTemplate((DataSource) Main.businessContext().getBean("dataSource"));
		Properties config = new Properties();
		InputStream in = Report.class.getResourceAsStream("/config.properties");
		config.load(in);
		in.close();
		exportPath = config.getProperty("reports.exportPath");
		// The reports write into this directory, so it must exist before any export.
		new File(exportPath).mkdirs();
		// Runs last because it needs jdbc.
		credito();
	}

	/** A row of the table, kept if it is there from an earlier run. */
	static void row(String table, Object... columnsAndValues) {
		StringBuilder cols = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		// No metadata is read here: values are bound as given, no required column is filled and no
		// parent row is created. Callers must list every NOT NULL column and put parents first,
		// which is why credito goes catalog by catalog. A table name may carry its schema, as
		// appuser.cat_pagaduria does. An odd count fails on the last value.
		Object[] values = new Object[columnsAndValues.length / 2];
		for (int i = 0; i < columnsAndValues.length; i += 2) {
			cols.append(i == 0 ? "" : ",").append(columnsAndValues[i]);
			marks.append(i == 0 ? "?" : ",?");
			values[i / 2] = columnsAndValues[i + 1];
		}
		// An existing row with the same key is left as it is, so rows survive a rerun unchanged.
		jdbc.update("INSERT INTO " + table + " (" + cols + ") VALUES (" + marks + ") ON CONFLICT DO NOTHING", values);
	}

	/** Loan 97001 of holder 97001 (type 97018 "REPB TIPO"), granted today, with the catalogs its keys need. */
	static void credito() {
		// Order matters: each row follows the rows its foreign keys name, from bank and state down
		// to the granted loan.
		row("cat_banco", "id_cat_banco", 97001, "descripcion_banco", "REPB BANCO", "eliminado", "0");
		row("cat_entidad_fed", "id_cat_entidad_fed", 97, "nombre", "REPB ENTIDAD", "eliminado", "0");
		row("cat_delegacion", "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97", "id_cat_banco", 97001, "descripcion", "REPB DELEGACION",
				"eliminado", "0");
		row("cat_unidad_admin", "id_cat_unidad_admin", 97001, "id_unidad_admin", 97001, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97",
				"descripcion_unidad_administrativa", "REPB UNIDAD", "eliminado", "0");
		row("cat_oficina", "id_cat_oficina", 97001, "id_cat_unidad_admin", 97001, "descripcion", "REPB OFICINA", "eliminado", "0");
		row("cat_ramo", "id_cat_ramo", 97001);
		row("appuser.cat_pagaduria", "id_cat_pagaduria", "97P", "id_cat_ramo", 97001, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97");
		row("cat_tipo_prestamo", "id_cat_tipo_prestamo", 97018, "descripcion", "REPB TIPO", "eliminado", "0");
		row("derechohabiente", "num_renrivan", 97001, "rfc", "REPB970101", "nombre", "REPBNOMBRE", "primer_apellido", "REPBAPELLIDO");
		row("credito_sol", "id_credito_sol", 97001, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97", "id_cat_tipo_prestamo", 97018,
				"id_cat_unidad_admin", 97001, "num_renrivan", 97001);
		// The granted loan ties together every catalog above through its id_cat_* columns and
		// points at request 97001 and holder 97001.
		row("credito_otorgado", "id_credito_otorgado", 97001, "numero_prestamo", 97001, "id_cat_delegacion", 97001, "id_cat_entidad_fed", "97",
				"id_cat_oficina", 97001, "id_cat_pagaduria", "97P", "id_cat_ramo", 97001, "id_cat_unidad_admin", 97001, "id_credito_sol", 97001,
				"num_renrivan", 97001, "fecha_otorgamiento", new java.sql.Date(System.currentTimeMillis()), "prima_garantia", 971.25,
				"capital_original", 97500.0);
		// granted today also when the row is left from an earlier day's run
		jdbc.update("UPDATE credito_otorgado SET fecha_otorgamiento = ? WHERE id_credito_otorgado = 97001",
				new java.sql.Date(System.currentTimeMillis()));
	}

	/**
	 * The base filter that every test starts from: pdf output, the image path and the current
	 * year.
	 */
	static FiltroVO filtro() {
		FiltroVO filtro = new FiltroVO();
		filtro.setFormato("pdf");
		filtro.setReportPath("file:work/reports/images/");
		filtro.setAnio(ANIO);
		return filtro;
	}

	/** consultaReporte under the name; the text of the exported report, checked to hold each text. */
	static String genera(String nombre, FiltroVO filtro, String... textos) throws Exception {
		// A null result fails with the report's name in the message.
		ReporteVO vo = reportes.consultaReporte(nombre, filtro);
		assertNotNull(nombre + ": no file", vo);
		String html = texto(vo);
		for (String texto : textos) {
			assertTrue(nombre + " lacks " + texto, html.contains(texto));
		}
		return html;
	}

	/** The text of the exported report: its html sibling, once the file itself is checked to be there. */
	static String texto(ReporteVO vo) throws Exception {
		// The exported file must exist and be non-empty. The name is appended straight to
		// exportPath, so the configured path must end with a separator.
		assertTrue(vo.getNombre(), new File(exportPath + vo.getNombre()).length() > 0);
		// The sibling is the name up to its last dot plus .html; cartera.pdf gives cartera.html.
		// Unlike FilasReporteAL.texto, the raw html is returned with its tags, so expected texts
		// must not span cells.
		return new String(Files.readAllBytes(new File(exportPath
				+ vo.getNombre().substring(0, vo.getNombre().lastIndexOf('.')) + ".html").toPath()), StandardCharsets.UTF_8);
	}
}
