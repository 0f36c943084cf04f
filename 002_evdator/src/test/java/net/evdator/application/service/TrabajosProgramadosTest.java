package net.evdator.application.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.mail.internet.MimeMessage;
import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.integration.dao.ICatalogoActividadDAO;
import net.evdator.application.integration.entity.CatActividad;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.report.FilasReporteAL;
import net.evdator.application.vo.ReporteVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.quartz.JobExecutionException;
import org.springframework.jdbc.core.JdbcTemplate;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * The Quartz jobs fired through the program's own scheduler (on its threads, where nobody signs
 * in) on rows each test puts: what each job wrote, changed or mailed.
 */
public class TrabajosProgramadosTest {

	private static Main main;
	private static GreenMail smtp;
	private static FilasReporteAL filas;
	private static JdbcTemplate jdbc;
	private static final Calendar HOY = Calendar.getInstance();
	private static final int ANIO = HOY.get(Calendar.YEAR);
	private static final int QUINCENA = Quincena.calculaQuincena(HOY.getTime(), false).numQuincena;

	@BeforeClass
	public static void start() throws Exception {
		// the test holds the SMTP server of mail.port, to read what the jobs mail
		System.setProperty("mail.smtp.embedded", "false");
		smtp = new GreenMail(new ServerSetup(Integer.parseInt(Main.settings().getProperty("mail.port")), "localhost",
				ServerSetup.PROTOCOL_SMTP));
		smtp.start();
		main = new Main();
		DataSource dataSource = Main.businessContext().getBean("dataSource", DataSource.class);
		jdbc = new JdbcTemplate(dataSource);
		filas = new FilasReporteAL(dataSource);
		FilasReporteAL.carpetaDeExportacion();
		filas.put("cat_delegacion", "id_cat_delegacion", 96401, "id_cat_entidad_fed", "96", "descripcion", "DELEGACION QZ",
				"eliminado", "0");
		for (int p = 96401; p <= 96407; p++) {
			filas.put("cat_ramo", "id_cat_ramo", p, "denominacion", "RAMO " + p);
			filas.put("cat_pagaduria", "id_cat_pagaduria", String.valueOf(p), "id_cat_ramo", p, "descripcion", "PAGADURIA " + p,
					"id_cat_delegacion", 96401, "id_cat_entidad_fed", "96");
		}
	}

	@AfterClass
	public static void stop() {
		// the Firma Ramo listing needs a civil servant and an address for each live row's holder,
		// which these holders lack: the rows go when done
		jdbc.update("DELETE FROM cat_firma_ramo WHERE id_cat_firma_ramo BETWEEN 96402 AND 96405");
		try {
			main.close();
		} finally {
			smtp.stop();
			System.clearProperty("mail.smtp.embedded");
		}
	}

	/** Fires the job now through the program's scheduler and waits for it; fails if it threw. */
	static void ejecutar(String jobBean) throws Exception {
		JobExecutionException error = ScheduleJobsTest.ejecutar(jobBean);
		assertNull(String.valueOf(error), error);
	}

	/** the activity the jobs find by description and type (put under id when the catalog lacks it) */
	private static int actividad(int id, String descripcion, String tipo) throws Exception {
		ICatalogoActividadDAO dao = Main.businessContext().getBean("verificacionActividadDAO", ICatalogoActividadDAO.class);
		CatActividad ejemplo = new CatActividad();
		ejemplo.setDescripcion(descripcion);
		ejemplo.setTipoActividad(tipo);
		if (dao.findByExample(ejemplo).isEmpty()) {
			filas.put("cat_actividad", "id_cat_actividad", id, "descripcion", descripcion, "eliminado", "0", "tipo_actividad", tipo);
		}
		return dao.findByExample(ejemplo).get(0).getIdCatActividad();
	}

	/** users id and id + 1 responsible for the activity in the pagaduria (or the delegation when null) */
	private static void responsables(int id, int actividad, String pagaduria) throws Exception {
		for (int i = id; i <= id + 1; i++) {
			filas.put("cat_us_actividad", "id_cat_us_actividad", i, "eliminado", "0", "id_usuario", i, "id_cat_actividad", actividad,
					"id_cat_pagaduria", pagaduria, "id_cat_ramo", pagaduria == null ? null : Integer.valueOf(pagaduria),
					"id_cat_delegacion", 96401, "id_cat_entidad_fed", "96");
		}
	}

	private static List<Integer> usuariosTableroDep(String pagaduria, int actividad, int quincena) {
		return jdbc.queryForList("SELECT id_usuario FROM tablero_ctrl_dep WHERE id_cat_pagaduria = ? AND id_cat_actividad = ?"
				+ " AND anio = ? AND quincena = ? ORDER BY id_usuario", Integer.class, pagaduria, actividad, ANIO, quincena);
	}

	/** on day 15 too, under the quincena the mail jobs read */
	@Test
	public void verificacionProcesosNominaFlagsThePayrollLoadOfEachResponsibleUser() throws Exception {
		int actividad = actividad(94001, "CARGA DE NÓMINA", "P");
		responsables(96401, actividad, "96401");
		jdbc.update("DELETE FROM tablero_ctrl_dep WHERE id_cat_pagaduria = '96401'");
		ejecutar("verificacionProcesosNominaJob");
		List<Integer> usuarios = usuariosTableroDep("96401", actividad, QUINCENA);
		assertEquals(java.util.Arrays.asList(96401, 96402), usuarios);
	}

	/**
	 * a payroll not loaded in pagaduria 96402 (flagged on two days): its two responsibles and the head
	 * of payroll loads in Firma Ramo, and a withdrawn responsible
	 */
	private static int cargaPendiente() throws Exception {
		int actividad = actividad(94001, "CARGA DE NÓMINA", "P");
		for (int id = 96402; id <= 96403; id++) {
			filas.put("tablero_ctrl_dep", "id_tablero_ctrl_dep", id, "anio", ANIO, "quincena", QUINCENA, "id_cat_actividad", actividad,
					"id_cat_pagaduria", "96402", "id_cat_ramo", 96402, "id_usuario", 96403);
			jdbc.update("UPDATE tablero_ctrl_dep SET anio = ?, quincena = ? WHERE id_tablero_ctrl_dep = ?", ANIO, QUINCENA, id);
		}
		String[] firmas = { "responsable", "jefe", "suplente", "retirado" };
		for (int i = 0; i < firmas.length; i++) {
			filas.put("cat_firma_ramo", "id_cat_firma_ramo", 96402 + i, "cargo_responsable_ramo", (i == 1 ? "JEFE" : "RESPONSABLE")
					+ " CARGA DE NÓMINA", "eliminado", i == 3 ? "1" : "0", "email", firmas[i] + "96402@localhost", "nombre",
					firmas[i].toUpperCase() + " QZ", "id_cat_pagaduria", "96402", "id_cat_ramo", 96402, "num_renrivan", 96402 + i);
		}
		return actividad;
	}

	/** the mails that arrived for the address under the subject */
	private static List<MimeMessage> correos(String destinatario, String asunto) throws Exception {
		List<MimeMessage> correos = new ArrayList<MimeMessage>();
		for (MimeMessage m : smtp.getReceivedMessages()) {
			if (m.getAllRecipients()[0].toString().equals(destinatario) && asunto.equals(m.getSubject())) {
				correos.add(m);
			}
		}
		return correos;
	}

	/** once each, whatever the flags of the pagaduria */
	@Test
	public void verificacionProcesosNominaMailRemindsTheResponsibleAndTheHead() throws Exception {
		cargaPendiente();
		if (jdbc.queryForInt("SELECT COUNT(*) FROM cat_email WHERE tema = 'RECORDATORIO CARGA DE NÓMINA' AND eliminado = '0'") == 0) {
			filas.put("cat_email", "id_cat_email", 94001, "contenido", "_USUARIO_: la nomina de la quincena _QUINCENA_ de _ANIO_ no se ha cargado.",
					"eliminado", "0", "tema", "RECORDATORIO CARGA DE NÓMINA");
		}
		smtp.reset();
		ejecutar("verificacionProcesosNominaMailJob");
		assertEquals(1, correos("responsable96402@localhost", "RETRASO CARGA DE NÓMINA").size());
		assertEquals(1, correos("jefe96402@localhost", "RETRASO CARGA DE NÓMINA").size());
		assertEquals(0, correos("retirado96402@localhost", "RETRASO CARGA DE NÓMINA").size());
	}

	/** the one mail of the address under the subject, and the one letter it carries */
	private static ReporteVO oficio(String destinatario) throws Exception {
		List<MimeMessage> correos = correos(destinatario, "OFICIO RETRASO CARGA DE NÓMINA");
		assertEquals(1, correos.size());
		java.util.regex.Matcher adjunto = java.util.regex.Pattern.compile("filename=(OficioQuincenaVencida\\d+\\.pdf)")
				.matcher(GreenMailUtil.getBody(correos.get(0)));
		assertTrue(destinatario, adjunto.find());
		ReporteVO oficio = new ReporteVO();
		oficio.setNombre(adjunto.group(1));
		assertTrue(destinatario + ": one letter", !adjunto.find());
		return oficio;
	}

	/** once each, with its own letter, whose texts come from its properties; a pensioners' ramo takes the month wording */
	@Test
	public void verificacionProcesosNominaOficioMailsTheOverdueLetter() throws Exception {
		cargaPendiente();
		if (jdbc.queryForInt("SELECT COUNT(*) FROM cat_email WHERE tema = 'OFICIO RECORDATORIO CARGA DE NÓMINA' AND eliminado = '0'") == 0) {
			filas.put("cat_email", "id_cat_email", 94002, "contenido", "_USUARIO_: oficio de la quincena _QUINCENA_ de _ANIO_.",
					"eliminado", "0", "tema", "OFICIO RECORDATORIO CARGA DE NÓMINA");
		}
		smtp.reset();
		ejecutar("verificacionProcesosNominaOficioJob");
		for (String destinatario : new String[] { "responsable96402@localhost", "suplente96402@localhost", "jefe96402@localhost" }) {
			FilasReporteAL.contiene("OficioQuincenaVencida", oficio(destinatario), "OFICIO DE QUINCENA VENCIDA",
					"no se ha recibido la n\u00f3mina de los trabajadores", "la quincena " + QUINCENA + " del a\u00f1o " + ANIO);
		}
		assertEquals(0, correos("retirado96402@localhost", "OFICIO RETRASO CARGA DE NÓMINA").size());
		filas.put("cat_r_pensionado", "id_cat_r_pensionado", 96402, "eliminado", "0", "id_cat_ramo", 96402);
		smtp.reset();
		try {
			ejecutar("verificacionProcesosNominaOficioJob");
		} finally {
			jdbc.update("DELETE FROM cat_r_pensionado WHERE id_cat_r_pensionado = 96402");
		}
		FilasReporteAL.contiene("OficioQuincenaVencida", oficio("responsable96402@localhost"), "de los pensionados", "del mes vencido");
	}

	/** the delegation board of the job's activity: a row for each of the two users of delegation 96401 */
	private void tableroDelegacion(String job, int id, String descripcion) throws Exception {
		int actividad = actividad(id, descripcion, "D");
		responsables(id, actividad, null);
		jdbc.update("DELETE FROM tablero_ctrl_del WHERE id_cat_delegacion = 96401 AND id_cat_actividad = ?", actividad);
		ejecutar(job);
		List<Integer> usuarios = jdbc.queryForList("SELECT id_usuario FROM tablero_ctrl_del WHERE id_cat_delegacion = 96401"
				+ " AND id_cat_entidad_fed = '96' AND id_cat_actividad = ? AND anio = ? AND quincena = ? ORDER BY id_usuario", Integer.class,
				actividad, ANIO, QUINCENA);
		assertEquals(java.util.Arrays.asList(id, id + 1), usuarios);
	}

	@Test
	public void verificacionProcesosNominaReservaGarFillsTheDelegationBoard() throws Exception {
		tableroDelegacion("verificacionProcesosNominaReservaGarJob", 96411,
				"REPORTE DE LOS PRÉSTAMOS A CANCELARSE CON CARGO A LA RESERVA DE GARANTÍA");
	}

	@Test
	public void verificacionProcesosNominaProdNominaFillsTheDelegationBoard() throws Exception {
		tableroDelegacion("verificacionProcesosNominaProdNominaJob", 96413,
				"CONSULTA DE PRODUCTOS DE CONCILIACIÓN DE NÓMINA CON TESORERÍA");
	}

	@Test
	public void verificacionProcesosNominaRepTableroDepFillsTheDelegationBoard() throws Exception {
		tableroDelegacion("verificacionProcesosNominaRepTableroDepJob", 96415, "CONSULTA DE REPORTE DE TABLERO DE DEPENDENCIAS");
	}

	/** the users of a pagaduria without a calendar of its own (96407) once each, whatever the calendars from today */
	@Test
	public void verificacionProcesosNominaDescargarPaquetesODFlagsTheDownloadOfTheDistributionStartingToday() throws Exception {
		int actividad = actividad(96421, "DESCARGA DE ORDENES DE DESCUENTO PARA APLICACIÓN", "P");
		actividad(96422, "DESCARGA DE ORDENES DE DESCUENTO PARA SIMULACIÓN.", "P");
		responsables(96421, actividad, "96403");
		responsables(96425, actividad, "96407");
		filas.put("cat_cont_dist_od", "id_cat_cont_dist_od", 96421, "eliminado", "0", "id_cat_pagaduria", "96403", "id_cat_ramo", 96403);
		filas.put("cat_cont_dist_od", "id_cat_cont_dist_od", 96423, "eliminado", "1", "id_cat_pagaduria", "96403", "id_cat_ramo", 96403);
		filas.put("cat_cont_dist_od", "id_cat_cont_dist_od", 96424, "eliminado", "0", "id_cat_pagaduria", "96404", "id_cat_ramo", 96404);
		jdbc.update("UPDATE cat_cont_dist_od SET fecha_inicio = CURRENT_DATE WHERE id_cat_cont_dist_od IN (96421, 96423, 96424)");
		jdbc.update("DELETE FROM tablero_ctrl_dep WHERE id_cat_pagaduria IN ('96403', '96407')");
		ejecutar("verificacionProcesosNominaDescargarPaquetesODJob");
		List<Integer> usuarios = usuariosTableroDep("96403", actividad, QUINCENA);
		// one row each: the rows stored are not stored again with the comodin ones
		assertEquals(java.util.Arrays.asList(96421, 96422), usuarios);
		assertEquals(java.util.Arrays.asList(96425, 96426), usuariosTableroDep("96407", actividad, QUINCENA));
	}

	@Test
	public void verificacionProcesosNominaDescargarPaquetesODFirmeFlagsTheDownloadOfTheDistributionEndingToday() throws Exception {
		int actividad = actividad(96431, "DESCARGA DE ORDENES DE DESCUENTO EN FIRME", "P");
		responsables(96431, actividad, "96404");
		filas.put("cat_cont_dist_od", "id_cat_cont_dist_od", 96431, "eliminado", "0", "id_cat_pagaduria", "96404", "id_cat_ramo", 96404);
		jdbc.update("UPDATE cat_cont_dist_od SET fecha_fin = CURRENT_DATE WHERE id_cat_cont_dist_od = 96431");
		jdbc.update("DELETE FROM tablero_ctrl_dep WHERE id_cat_pagaduria = '96404'");
		ejecutar("verificacionProcesosNominaDescargarPaquetesODFirmeJob");
		List<Integer> usuarios = usuariosTableroDep("96404", actividad, QUINCENA);
		assertEquals(java.util.Arrays.asList(96431, 96432), usuarios);
	}

	/** a loan of pagaduria/ramo 96405 or 96406 with its holder; its id is its number */
	private static void credito(int id, int pagaduria) throws Exception {
		filas.put("derechohabiente", "num_renrivan", id, "nombre", "ACREDITADO QZ", "rfc", "QZ" + id);
		filas.put("cat_tipo_prestamo", "id_cat_tipo_prestamo", 96441, "descripcion", "PRESTAMO QZ");
		filas.put("saldo", "id_saldo", id);
		filas.put("credito_sol", "id_credito_sol", id, "num_renrivan", id, "id_cat_tipo_prestamo", 96441);
		jdbc.update("UPDATE credito_sol SET id_cat_tipo_prestamo = 96441 WHERE id_credito_sol = ?", id);
		filas.put("credito_otorgado", "id_credito_otorgado", id, "numero_prestamo", id, "num_renrivan", id, "id_credito_sol", id, "id_saldo", id,
				"id_cat_ramo", pagaduria, "id_cat_pagaduria", String.valueOf(pagaduria), "id_cat_delegacion", 96401,
				"id_cat_entidad_fed", "96", "capital_original", 1000.0, "plazo", 24, "descuento", 100.0);
		jdbc.update("UPDATE credito_otorgado SET id_saldo = ? WHERE id_credito_otorgado = ?", id, id);
	}

	/**
	 * the process runs as its own user: each FOPI paid according to SIT and pending in SIPE (status
	 * 1) is taken in (status 3, SIPE payment date), not one taken in already (QZ96443)
	 */
	@Test
	public void busquedaFOPIsPagadosTakesEachPaidFopiIn() throws Exception {
		// the payment is taken in by cash desk (type 1) in the FOPI form (2)
		filas.put("cat_tipo_pag_caja", "id_cat_tipo_pag_caja", 1);
		filas.put("cat_forma_pago", "id_cat_forma_pago", 2);
		for (int id = 96441; id <= 96443; id++) {
			credito(id, 96405);
			jdbc.update("DELETE FROM paso_fopi WHERE llave = ?", "QZ" + id);
			filas.put("paso_fopi", "llave", "QZ" + id, "estatus_sit", 2.0, "estatus_sipe", id == 96443 ? 3.0 : 1.0, "loan_nbr", (double) id,
					"num_renrivan", String.valueOf(id), "num_folio", (double) id, "importe_sit", 100.0, "pagaduria", "96405",
					"ramo", id == 96442 ? " 96405 " : "96405", "cve_dele", "64", "pago_sit", "2026-03-20");
			jdbc.update("DELETE FROM pago_prestamo WHERE id_credito_otorgado = ?", id);
		}
		ejecutar("busquedaFOPIsPagadosJob");
		assertEquals(2, jdbc.queryForInt("SELECT COUNT(*) FROM paso_fopi WHERE llave IN ('QZ96441', 'QZ96442') AND estatus_sipe = 3"
				+ " AND pago_sipe = '2026-03-20'"));
		// each paid as the FOPI says on its payment date, in the quincena of that date (20 March: 6)
		assertEquals(java.util.Arrays.asList(96441.0, 96442.0), jdbc.queryForList("SELECT numero_fopi FROM pago_prestamo"
				+ " WHERE id_credito_otorgado IN (96441, 96442, 96443) AND monto = 100 AND quincena_inicio = 6 AND fecha = '2026-03-20'"
				+ " ORDER BY 1", Double.class));
	}

	/** a pending FOPI whose loan is not recorded stays pending (SIPE status 1) for a later run */
	@Test
	public void busquedaFOPIsPagadosLeavesPendingAFopiWithoutItsLoan() throws Exception {
		jdbc.update("DELETE FROM paso_fopi WHERE llave = 'QZ96444'");
		filas.put("paso_fopi", "llave", "QZ96444", "estatus_sit", 2.0, "estatus_sipe", 1.0, "loan_nbr", 96444.0, "num_renrivan", "96444",
				"num_folio", 96444.0, "importe_sit", 100.0, "pagaduria", "96405", "ramo", "96405", "cve_dele", "64", "pago_sit", "2026-03-20");
		ejecutar("busquedaFOPIsPagadosJob");
		assertEquals(1.0, jdbc.queryForObject("SELECT estatus_sipe FROM paso_fopi WHERE llave = 'QZ96444'", Double.class), 0.0);
		jdbc.update("DELETE FROM paso_fopi WHERE llave = 'QZ96444'");
	}

	/** a pending FOPI whose payment is refused (its loan's earlier cash payment has no pagaduria: 2064) stays pending */
	@Test
	public void busquedaFOPIsPagadosLeavesPendingAFopiWhosePaymentFails() throws Exception {
		filas.put("cat_tipo_pag_caja", "id_cat_tipo_pag_caja", 1);
		filas.put("cat_forma_pago", "id_cat_forma_pago", 2);
		credito(96445, 96405);
		jdbc.update("DELETE FROM pago_prestamo WHERE id_credito_otorgado = 96445");
		filas.put("pago_prestamo", "id_pago_prestamo", 96445, "id_credito_otorgado", 96445, "id_forma_pag", 2, "cancelado", "0", "monto", 100.0,
				"anio_inicio", 2026, "quincena_inicio", 5, "anio_fin", 2026, "quincena_fin", 5);
		jdbc.update("DELETE FROM paso_fopi WHERE llave = 'QZ96445'");
		filas.put("paso_fopi", "llave", "QZ96445", "estatus_sit", 2.0, "estatus_sipe", 1.0, "loan_nbr", 96445.0, "num_renrivan", "96445",
				"num_folio", 96445.0, "importe_sit", 100.0, "pagaduria", "96405", "ramo", "96405", "cve_dele", "64", "pago_sit", "2026-03-20");
		ejecutar("busquedaFOPIsPagadosJob");
		assertEquals(1.0, jdbc.queryForObject("SELECT estatus_sipe FROM paso_fopi WHERE llave = 'QZ96445'", Double.class), 0.0);
		jdbc.update("DELETE FROM paso_fopi WHERE llave = 'QZ96445'");
	}

	/**
	 * rejected orders without a solution ('X') whose loan has no payments are closed ('C'); a recent
	 * rejection read first (96450) waits, and the others are still evaluated
	 */
	@Test
	public void ordenDescuentoRechazadaClosesTheRejectedOrdersWithoutPayments() throws Exception {
		filas.put("cat_rechazo_od", "id_cat_rechazo_od", 96451);
		for (int id = 96450; id <= 96452; id++) {
			credito(id, 96406);
			filas.put("orden_descuento", "id_orden_descuento", id, "id_credito_otorgado", id, "id_cat_pagaduria", "96406",
					"id_cat_ramo", 96406, "importe", 100.0, "quincena_ini", 1, "anio_inicio", 2020);
			filas.put("od_rechazada", "id_od_rechazada", id, "estatus", "0", "fecha", "2020-01-10", "solucion", "X",
					"id_cat_rechazo_od", 96451, "id_orden_descuento", id);
			jdbc.update("UPDATE od_rechazada SET solucion = 'X', fecha = ? WHERE id_od_rechazada = ?",
					id == 96450 ? new java.sql.Date(HOY.getTimeInMillis()) : java.sql.Date.valueOf("2020-01-10"), id);
		}
		ejecutar("ordenDescuentoRechazadaJob");
		assertEquals(2, jdbc.queryForInt("SELECT COUNT(*) FROM od_rechazada WHERE id_od_rechazada IN (96451, 96452) AND solucion = 'C'"));
		assertEquals("X", jdbc.queryForObject("SELECT solucion FROM od_rechazada WHERE id_od_rechazada = 96450", String.class));
	}

	/** an order rejected in quincena 24 of 2019 and paid by payroll in 24/2019 and 1 to 3 of 2020 is settled ('S') */
	@Test
	public void ordenDescuentoRechazadaSettlesAnOrderPaidAcrossTheYearEnd() throws Exception {
		filas.put("cat_rechazo_od", "id_cat_rechazo_od", 96451);
		filas.put("forma_pago", "id_forma_pag", 96453, "descripcion", "NOMINA QZ", "id_forma_pago", 1);
		credito(96453, 96406);
		filas.put("orden_descuento", "id_orden_descuento", 96453, "id_credito_otorgado", 96453, "id_cat_pagaduria", "96406",
				"id_cat_ramo", 96406, "importe", 100.0, "quincena_ini", 24, "anio_inicio", 2019);
		filas.put("od_rechazada", "id_od_rechazada", 96453, "estatus", "0", "fecha", "2019-12-20", "solucion", "X",
				"id_cat_rechazo_od", 96451, "id_orden_descuento", 96453);
		jdbc.update("UPDATE od_rechazada SET solucion = 'X' WHERE id_od_rechazada = 96453");
		jdbc.update("DELETE FROM pago_prestamo WHERE id_credito_otorgado = 96453");
		for (int q = 0; q <= 3; q++) {
			filas.put("pago_prestamo", "id_pago_prestamo", 96453 * 10 + q, "id_credito_otorgado", 96453, "id_cat_pagaduria", "96406",
					"id_cat_ramo", 96406, "cancelado", "0", "monto", 100.0, "anio_inicio", q == 0 ? 2019 : 2020, "quincena_inicio",
					q == 0 ? 24 : q, "anio_fin", q == 0 ? 2019 : 2020, "quincena_fin", q == 0 ? 24 : q, "id_forma_pag", 96453);
		}
		ejecutar("ordenDescuentoRechazadaJob");
		assertEquals("S", jdbc.queryForObject("SELECT solucion FROM od_rechazada WHERE id_od_rechazada = 96453", String.class));
	}

	/**
	 * the bank dispersion file: a line per document of today paid into a bank account, not the one
	 * cancelled (status 3) last year (96463)
	 */
	@Test
	public void archivoDispersionesBancariasWritesALinePerDocumentPaidIntoAnAccount() throws Exception {
		filas.put("cat_banco", "id_cat_banco", 96461, "descripcion_banco", "BANCO QZ");
		Calendar anioPasado = (Calendar) HOY.clone();
		anioPasado.add(Calendar.YEAR, -1);
		for (int id = 96461; id <= 96463; id++) {
			credito(id, 96405);
			filas.put("cuenta_bancaria", "id_cuenta_bancaria", id, "clabe", "9646100000000" + id, "num_cta_bancaria", "QZ" + id,
					"id_cat_banco", 96461, "num_renrivan", id);
			jdbc.update("UPDATE credito_sol SET id_cuenta_bancaria = ? WHERE id_credito_sol = ?", id, id);
			filas.put("documento", "id_documento", id, "id_credito_otorgado", id, "numero_documento", id, "monto", 461.5,
					"id_cat_estatus_doc", id == 96463 ? 3 : 2);
			jdbc.update("UPDATE documento SET id_cat_estatus_doc = ?, fecha_emision = ? WHERE id_documento = ?", id == 96463 ? 3 : 2,
					new java.sql.Date((id == 96463 ? anioPasado : HOY).getTimeInMillis()), id);
		}
		java.util.Properties config = new java.util.Properties();
		config.load(Main.class.getResourceAsStream("/config.properties"));
		java.io.File carpeta = new java.io.File(config.getProperty("reports.exportPath"));
		long antes = System.currentTimeMillis() - 1000;
		ejecutar("archivoDispersionesBancariasJob");
		String texto = "";
		for (java.io.File f : carpeta.listFiles()) {
			if (f.getName().startsWith("ArchivoDispersionesBancariasReport") && f.getName().endsWith(".txt") && f.lastModified() >= antes) {
				texto += new String(java.nio.file.Files.readAllBytes(f.toPath()), "UTF-8");
			}
		}
		for (int id = 96461; id <= 96462; id++) {
			// one line each, RFC and CLABE whole
			assertTrue(texto, java.util.regex.Pattern.compile("(?m)^.*QZ" + id + " .*BANCO QZ +9646100000000" + id + " ").matcher(texto).find());
		}
		assertTrue(texto, !texto.contains("QZ96463"));
	}

	/** each automatic delegation asks for this month's projection when it exceeds last month's remainder and nothing is refunded */
	@Test
	public void recepcionOficioRadicacionDevolucionAsksEachAutomaticDelegationsAmount() throws Exception {
		Calendar mesPasado = Calendar.getInstance();
		mesPasado.add(Calendar.MONTH, -1);
		for (int d = 96471; d <= 96472; d++) {
			filas.put("cat_delegacion", "id_cat_delegacion", d, "id_cat_entidad_fed", "96", "descripcion", "DELEGACION " + d,
					"eliminado", "0", "radicacion_automatica", "1");
			filas.put("proy_devolucion", "id_proy_devolucion", d, "anio", ANIO, "mes", HOY.get(Calendar.MONTH) + 1, "proyeccion",
					(d - 96470) * 250.0, "presupuesto_comprometido", 0.0, "id_cat_delegacion", d, "id_cat_entidad_fed", "96");
			filas.put("proy_devolucion", "id_proy_devolucion", d + 10, "anio", mesPasado.get(Calendar.YEAR), "mes",
					mesPasado.get(Calendar.MONTH) + 1, "proyeccion", 150.0, "presupuesto_comprometido", 50.0, "id_cat_delegacion", d,
					"id_cat_entidad_fed", "96");
			jdbc.update("DELETE FROM radicacion_sol WHERE id_cat_delegacion = ?", d);
		}
		ejecutar("recepcionOficioRadicacionDevolucionJob");
		assertEquals(java.util.Arrays.asList(250.0, 500.0), jdbc.queryForList("SELECT monto_personal FROM radicacion_sol"
				+ " WHERE id_cat_delegacion IN (96471, 96472) AND autorizada = '0' ORDER BY id_cat_delegacion", Double.class));
	}
}
