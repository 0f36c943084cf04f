/*
 * Runs CatalogoReport through the reportingService bean with a Spring Security user and a Flex
 * session set on the test thread, then reads the exported xls. Setup writes two cat_mot_can_doc
 * rows and a pending dashboard row for activity 2 under the session's user and delegation. The
 * test expects both descriptions in the file and the dashboard row gone afterwards. The export
 * folder comes from config.properties, and the files made are removed even when a check fails.
 */
package net.evdator.application.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.util.Properties;

import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.application.vo.TableroControlVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.GrantedAuthority;
import org.springframework.security.GrantedAuthorityImpl;
import org.springframework.security.context.SecurityContextHolder;
import org.springframework.security.providers.UsernamePasswordAuthenticationToken;

import flex.messaging.FlexContext;
import flex.messaging.FlexSession;

/**
 * "CatalogoReport": the template the filter names, filled from the catalog's rows; a report made
 * takes the delegation's pending catalog task (activity 2) off the dashboard of the session's user.
 */
public class CatalogoReportTest {

	/**
	 * ID keys both the catalog rows and the dashboard row; USUARIO and DELEGACION are shared by
	 * the dashboard row and the session's TableroControlVO.
	 */
	private static final int ID = 771101;
	private static final int USUARIO = 771101;
	private static final int DELEGACION = 771900;

	private static JdbcTemplate jdbc;

	@BeforeClass
	public static void start() {
		jdbc = new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
	}

	@AfterClass
	public static void stop() {
		// Clears the thread's Flex session and authentication so they do not carry into other
		// tests on this thread.
		FlexContext.clearThreadLocalObjects();
		SecurityContextHolder.clearContext();
		Main.businessContext().close();
	}

	@Test
	public void exportaElCatalogoQueNombraElFiltroYQuitaLaTareaDelTablero() throws Exception {
		// Deletes and rewrites ids ID and ID + 1, so every run starts from the same two rows.
		jdbc.update("DELETE FROM cat_mot_can_doc WHERE id_cat_mot_can_doc BETWEEN ? AND ?", ID, ID + 1);
		jdbc.update("INSERT INTO cat_mot_can_doc (id_cat_mot_can_doc, descripcion, eliminado) VALUES (?, ?, 'N'), (?, ?, 'N')",
				ID, "CR generico 1", ID + 1, "CR generico 2");
		jdbc.update("DELETE FROM tablero_ctrl_del WHERE id_tablero_ctrl_del = ?", ID);
		jdbc.update("INSERT INTO tablero_ctrl_del (id_tablero_ctrl_del, anio, quincena, id_cat_actividad, id_cat_delegacion, id_cat_entidad_fed, id_usuario)"
				+ " VALUES (?, 2771, 1, 2, ?, '77', ?)", ID, DELEGACION, USUARIO);

		// the user signed in and the session, as the sign-in filter and the Flex front end keep them
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("catalogos", "catalogos",
				new GrantedAuthority[] { new GrantedAuthorityImpl("ROLE_USER") }));
		// Minimal session with no push and an id built from the thread id.
		FlexSession sesion = new FlexSession() {
			@Override
			public boolean isPushSupported() {
				return false;
			}

			@Override
			public String getId() {
				return "catalogos-" + Thread.currentThread().getId();
			}
		};
		sesion.setAttribute("TableroControlVO", new TableroControlVO(USUARIO, 1, "1", DELEGACION, 77));
		FlexContext.setThreadLocalSession(sesion);

		String carpeta = exportPath();
		FiltroVO filtro = new FiltroVO();
		filtro.setReportName("CatMotCanDocReport");
		filtro.setFormato("xls");
		// Templates are looked up under /reports/ on the test classpath.
		filtro.setReportPath(CatalogoReportTest.class.getResource("/reports/").toString());
		ReporteVO vo = Main.businessContext().getBean("reportingService", ReportingServiceBeanService.class)
				.consultaReporte("CatalogoReport", filtro);

		assertNotNull("no file", vo);
		// The file is found by joining the folder and the returned name as text, so
		// reports.exportPath must end with a separator.
		File xls = new File(carpeta + vo.getNombre());
		try {
			assertTrue(xls.getPath(), xls.isFile());
			String texto = ReportesCatalogoTest.texto(xls);
			assertTrue(texto, texto.contains("CR generico 1") && texto.contains("CR generico 2"));
		} finally {
			ReportesCatalogoTest.borra(xls);
			// Also removes an html page and an html_files folder with the same base name.
			ReportesCatalogoTest.borra(new File(xls.getPath().replaceAll("xls$", "html")));
			ReportesCatalogoTest.borra(new File(xls.getPath().replaceAll("xls$", "html_files")));
		}
		// Making the report has removed the pending dashboard row.
		assertEquals(0, jdbc.queryForInt("SELECT COUNT(*) FROM tablero_ctrl_del WHERE id_tablero_ctrl_del = ?", ID));
	}

	private static String exportPath() throws Exception {
		Properties config = new Properties();
		InputStream in = CatalogoReportTest.class.getResourceAsStream("/config.properties");
		try {
			config.load(in);
		} finally {
			in.close();
		}
		String exportPath = config.getProperty("reports.exportPath");
		// Creates the folder if it is missing, so the report has somewhere to be written.
		new File(exportPath).mkdirs();
		return exportPath;
	}
}
