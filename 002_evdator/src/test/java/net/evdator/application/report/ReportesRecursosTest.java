package net.evdator.application.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Calendar;

import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.exception.SiicException;
import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.vo.FiltroVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.GrantedAuthority;
import org.springframework.security.GrantedAuthorityImpl;
import org.springframework.security.context.SecurityContextHolder;
import org.springframework.security.providers.UsernamePasswordAuthenticationToken;

/**
 * The reports of the refund resources and of the fund indicators, through consultaReporte: they
 * read the columns the entities do not map (radicacion_sol.monto, modifica_sal_ind.monto_corto_plazo
 * and id_cat_desglose_sald) and the table no entity maps (transferencia_del). Rows of delegation
 * 746900 (entity "46"), ids 746xxx, kept on a rerun.
 */
public class ReportesRecursosTest {

	private static final int DELEGACION = 746900;
	private static final int ANIO = Calendar.getInstance().get(Calendar.YEAR);
	private static final int MES = Calendar.getInstance().get(Calendar.MONTH) + 1;

	private static ReportingServiceBeanService servicio;
	private static FilasReporteAL filas;
	private static JdbcTemplate jdbc;

	@BeforeClass
	public static void start() throws Exception {
		// the treasury stand-in, which the recovery report asks what each ramo paid
		System.setProperty("tesoreria.endpoint", stubs.tesoreria.TesoreriaStubServer.start(0).getEndpoint());
		// the treasury client takes its address when the context starts: a context an earlier class left up has another
		Main.businessContext().close();
		servicio = (ReportingServiceBeanService) Main.businessContext().getBean("beanReportingService");
		DataSource dataSource = (DataSource) Main.businessContext().getBean("dataSource");
		filas = new FilasReporteAL(dataSource);
		jdbc = new JdbcTemplate(dataSource);
		FilasReporteAL.carpetaDeExportacion();
		filas.put("cat_entidad_fed", "id_cat_entidad_fed", "46", "nombre", "H4B ENTIDAD");
		filas.put("cat_delegacion", "id_cat_delegacion", DELEGACION, "id_cat_entidad_fed", "46", "descripcion", "H4B DELEGACION");
		jdbc.update("UPDATE cat_delegacion SET eliminado = '0' WHERE id_cat_delegacion = ?", DELEGACION);
		filas.put("cat_unidad_admin", "id_cat_unidad_admin", DELEGACION, "id_unidad_admin", DELEGACION, "id_cat_delegacion", DELEGACION,
				"id_cat_entidad_fed", "46", "descripcion_unidad_administrativa", "H4B UNIDAD");
	}

	/**
	 * The refund of the fund test has no document: a NULL id_documento empties every
	 * "id_documento not in (select id_documento from devolucion)" of other reports, so it goes.
	 */
	@AfterClass
	public static void sinDevolucionSinDocumento() {
		jdbc.update("DELETE FROM devolucion WHERE id_devolucion = 746001");
	}

	/** A resource request of the delegation: external (tipo 1), of the date given, for the amount given. */
	private static void radicacion(int id, Timestamp fecha, double monto) throws Exception {
		filas.put("radicacion_sol", "id_radicacion_sol", id, "id_cat_delegacion", DELEGACION, "id_cat_entidad_fed", "46", "num_solicitud", id,
				"tipo_radicacion", "1", "autorizada", "1");
		jdbc.update("UPDATE radicacion_sol SET fecha = ?, monto = ?, id_cat_delegacion = ? WHERE id_radicacion_sol = ?", fecha, monto,
				DELEGACION, id);
	}

	private static FiltroVO filtro() {
		FiltroVO filtro = new FiltroVO();
		filtro.setFormato("pdf");
		filtro.setReportPath("file:work/reports/images/");
		filtro.setAnio(ANIO);
		return filtro;
	}

	private static String genera(String nombre, FiltroVO filtro, String... textos) throws Exception {
		return FilasReporteAL.contiene(nombre, servicio.consultaReporte(nombre, filtro), textos);
	}

	@Test
	public void devolucionesPorDescuentosImprocedentesListsTheMonthsRequests() throws Exception {
		radicacion(746001, Timestamp.valueOf("2026-07-15 10:00:00"), 7461.5);
		FiltroVO filtro = filtro();
		filtro.setMes("7");
		filtro.setIdCatDelegacion(DELEGACION);
		filtro.setIdCatUnidadAdmin(DELEGACION);
		genera("DevolucionesPorDescuentosImprocedentesReport", filtro, "746001", "7461.5");
	}

	@Test
	public void listadoDelSolRecursosShowsTheRequestOfThisMonthAndTheSignatures() throws Exception {
		radicacion(746002, new Timestamp(System.currentTimeMillis()), 7462.25);
		FiltroVO filtro = filtro();
		// the signatures file is read from the report path as a file
		filtro.setReportPath(new File(Report.class.getResource("/reports/").toURI()).getPath() + File.separator);
		filtro.setNumSolicitud(746002);
		genera("ListadoDelSolRecursos", filtro, "H4B DELEGACION", "7462.25", "SUBDIRECTOR DE DEVOLUCIONES", "Minutario");
	}

	@Test
	public void radicacionRecursosSumsTheMonthsExternalRequestsPerDelegation() throws Exception {
		radicacion(746003, Timestamp.valueOf(ANIO + "-03-10 10:00:00"), 7463.5);
		jdbc.update("DELETE FROM proy_devolucion WHERE id_proy_devolucion = 746003");
		filas.put("proy_devolucion", "id_proy_devolucion", 746003, "anio", ANIO, "mes", 3, "id_cat_delegacion", DELEGACION,
				"id_cat_entidad_fed", "46", "proyeccion", 746.25);
		// the report reads the delegations through the catalogue service, which wants a signed-in user
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("recursos", "recursos",
				new GrantedAuthority[] { new GrantedAuthorityImpl("ROLE_USER") }));
		// it shortens every delegation's name: rows other tests leave without one get a name
		jdbc.update("UPDATE cat_delegacion SET descripcion = 'SIN NOMBRE' WHERE descripcion IS NULL AND eliminado = '0'");
		try {
			genera("ReporteRadicacionRecursosDevolucionesDescuentosImprocedentes", filtro(), "H4B DELEGACION", "7463.5", "746.25");
		} finally {
			SecurityContextHolder.clearContext();
		}
	}

	@Test
	public void disponibilidadFondoPrestamosTakesLastMonthsAvailabilityAndThisMonthsMovements() throws Exception {
		// June 1746: no other rows fall in that month; the job stores its figures for it (twice: its DAO and its own insert)
		jdbc.update("DELETE FROM rptuser.disponibilidad WHERE anio = 1746");
		jdbc.update("INSERT INTO rptuser.disponibilidad (id_tabla, mes, anio, disponibilidad) VALUES (746001, 5, 1746, 5000000)");
		filas.put("credito_otorgado", "id_credito_otorgado", 746001, "id_credito_sol", 746001, "numero_prestamo", 746001, "id_cat_delegacion", DELEGACION,
				"id_cat_entidad_fed", "46", "id_cat_unidad_admin", DELEGACION, "fecha_otorgamiento", "1746-06-10", "importe_liquido", 1200000.0);
		filas.put("modifica_sal_ind", "id_modifica_sal_ind", 746001, "id_cat_concepto_edo", 26, "anio", 1746, "mes", 6, "monto", 100000.0);
		jdbc.update("UPDATE modifica_sal_ind SET monto_corto_plazo = 53000, id_cat_desglose_sald = 25 WHERE id_modifica_sal_ind = 746001");
		filas.put("modifica_sal_ind", "id_modifica_sal_ind", 746002, "id_cat_concepto_edo", 8, "anio", 1746, "mes", 6, "monto", 30000.0);
		filas.put("devolucion", "id_devolucion", 746001, "fecha", "1746-06-20", "id_cat_estatus_dev", 4, "capital", 40000.0, "interes", 10000.0);
		FiltroVO filtro = filtro();
		filtro.setAnio(1746);
		filtro.setMes("6");
		// in thousands: last month 5000, granted 1200, IVA 100 + 53 short term, refunds 40 + 10
		genera("DisponibilidadFondoprestamos", filtro, "5000.0", "1200.0", "153.0", "50.0", "JUNIO", "MAYO");
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("SELECT count(*) FROM rptuser.disponibilidad WHERE anio = 1746 AND mes = 6"
				+ " AND prestamo_otorgado = 1200 AND pago_iva = 153 AND devoluciones = 50", Integer.class));
	}

	@Test
	public void disponibilidadFondoPrestamosCountsEachLoanAndRefundOnce() throws Exception {
		// July 1747: two loans granted and two refunds, none multiplied by the other's rows
		jdbc.update("DELETE FROM rptuser.disponibilidad WHERE anio = 1747");
		jdbc.update("INSERT INTO rptuser.disponibilidad (id_tabla, mes, anio, disponibilidad) VALUES (746011, 6, 1747, 5000000)");
		for (int id = 746011; id <= 746012; id++) {
			filas.put("credito_otorgado", "id_credito_otorgado", id, "id_credito_sol", id, "numero_prestamo", id, "id_cat_delegacion",
					DELEGACION, "id_cat_entidad_fed", "46", "id_cat_unidad_admin", DELEGACION, "fecha_otorgamiento", "1747-07-10",
					"importe_liquido", id == 746011 ? 1100000.0 : 250000.0);
			filas.put("devolucion", "id_devolucion", id, "fecha", "1747-07-20", "id_cat_estatus_dev", 4, "capital",
					id == 746011 ? 30000.0 : 20000.0, "interes", id == 746011 ? 7000.0 : 0.0);
		}
		FiltroVO filtro = filtro();
		filtro.setAnio(1747);
		filtro.setMes("7");
		// in thousands: granted 1100 + 250, refunds 37 + 20
		genera("DisponibilidadFondoprestamos", filtro, "1350.0", "57.0", "JULIO", "JUNIO");
	}

	@Test
	public void disponibilidadFondoPrestamosTakesOnlyThisMonthsInterestAndIva() throws Exception {
		// August 1748: interest of 41 in August; interest of 19 and IVA of 60 in July, which stay out
		jdbc.update("DELETE FROM rptuser.disponibilidad WHERE anio = 1748");
		jdbc.update("INSERT INTO rptuser.disponibilidad (id_tabla, mes, anio, disponibilidad) VALUES (746021, 7, 1748, 5000000)");
		filas.put("modifica_sal_ind", "id_modifica_sal_ind", 746021, "id_cat_concepto_edo", 8, "anio", 1748, "mes", 8, "monto", 40000.0);
		filas.put("modifica_sal_ind", "id_modifica_sal_ind", 746022, "id_cat_concepto_edo", 8, "anio", 1748, "mes", 7, "monto", 18000.0);
		filas.put("modifica_sal_ind", "id_modifica_sal_ind", 746023, "id_cat_concepto_edo", 26, "anio", 1748, "mes", 7, "monto", 60000.0);
		jdbc.update("UPDATE modifica_sal_ind SET monto_corto_plazo = 1000 WHERE id_modifica_sal_ind IN (746021, 746022)");
		jdbc.update("UPDATE modifica_sal_ind SET monto_corto_plazo = 0, id_cat_desglose_sald = 25 WHERE id_modifica_sal_ind = 746023");
		FiltroVO filtro = filtro();
		filtro.setAnio(1748);
		filtro.setMes("8");
		genera("DisponibilidadFondoprestamos", filtro, "AGOSTO", "JULIO");
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("SELECT count(*) FROM rptuser.disponibilidad WHERE anio = 1748 AND mes = 8"
				+ " AND interes = 41 AND pago_iva = 0", Integer.class));
	}

	@Test
	public void recuperacionDeCreditoShowsThisMonthsCashAndRenewals() throws Exception {
		filas.put("paso_fopi", "llave", "H4B746001", "importe_sit", 746123.0);
		jdbc.update("UPDATE paso_fopi SET pago_sit = ? WHERE llave = 'H4B746001'", new Date(System.currentTimeMillis()));
		// the renewals of a month land on that month's row
		filas.put("modifica_sal_ind", "id_modifica_sal_ind", 746003, "id_cat_concepto_edo", 4, "anio", ANIO, "mes", MES, "monto", 7000.0);
		jdbc.update("UPDATE modifica_sal_ind SET monto_corto_plazo = 460, anio = ?, mes = ? WHERE id_modifica_sal_ind = 746003", ANIO, MES);
		String texto = genera("ReporteRecuperacionDeCreditoIndicadoresBasicosDeGestion", filtro(), "746.123");
		assertTrue(texto, texto.contains("7.46"));
	}

	@Test
	public void recursosComprometidosRunsButItsSqlCanFindNoRow() throws Exception {
		// its second part asks for refunds without a document (A.id_documento IS NULL) joined to
		// that document (C.id_documento = A.id_documento), so the cross product is always empty
		FiltroVO filtro = filtro();
		filtro.setMes("6");
		filtro.setIdCatDelegacion(DELEGACION);
		try {
			servicio.consultaReporte("ReporteDeLosRecursosComprometidosReport", filtro);
			fail("a report without rows");
		} catch (SiicException e) {
			assertEquals(3017, e.getCodigo());
		}
	}
}
