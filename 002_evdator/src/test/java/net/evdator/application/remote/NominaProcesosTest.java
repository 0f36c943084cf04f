/*
 * Integration tests that start the application through Main, sign in a sample user, look its
 * session beans up by name, and check their effects by reading the database through a JdbcTemplate
 * on the same data source. start() fills the two static fields that every test shares and makes
 * sure the payroll status and type catalog rows exist. The helpers nomina, titulares, linea,
 * lineaRechazo, procesarNomina and sinNomina write the rows and file lines the beans read. Most
 * tests delete their fixed 984000-range rows before inserting them, or insert while skipping
 * conflicts, so they can run in any order and be rerun on the same database. Several tests remove
 * rows in finally blocks so that other test classes don't see them.
 */
package net.evdator.application.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBException;
import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.example.ClienteEjemplo;
import net.evdator.application.integration.entity.CargaNomina;
import net.evdator.application.integration.entity.CifrasCtrlNom;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.Nomina;
import net.evdator.application.exception.SiicException;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.DerechohabienteVO;
import net.evdator.application.vo.OficioVO;
import net.evdator.application.vo.ProcesoLoteVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.application.vo.TableroControlVO;

import org.apache.commons.io.FileUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Payrolls and the processes on files, on FilasNegocio's ramo 918 and paying office "91800": loaded
 * payrolls looked up, checked, restarted and deleted, and a payroll file of two holders loaded and
 * processed until its discounts pay their loans (NominaBean); a stored payroll taken and processed,
 * one of an earlier year and one with a holder whose loan has no status (ProcesoNominaBean); batch and query files of the configured folder and the statements of a
 * batch of loans (ProcesoLoteBean); the consistency of a rejection file and its rejections without
 * solution registered (SolucionInteractivaBean);
 * the monthly refund funding request of the automatic delegations
 * (RecepcionOficioRadicacionDevolucionBean); letter templates written and read back
 * (TemplatesOficiosBean).
 */
public class NominaProcesosTest {

	/**
	 * Year of the payrolls that nomina() writes and that the NominaBean lookups ask for. The
	 * deletes elsewhere in this class filter on anio = 2026, so they never touch these payrolls.
	 */
	private static final int ANIO = 2091;

	/** The folder of batch, query and rejection files (servlet.path of solucioninteractiva.properties). */
	private static final String CARPETA = "work/solucioninteractiva/";

	/**
	 * Built once in start() and closed in stop(); every bean below comes from main.lookup.
	 */
	private static Main main;

	/**
	 * Uses the application's own "dataSource" bean, so rows written here are the ones the beans
	 * read, and the beans' writes can be asserted on.
	 */
	private static JdbcTemplate jdbc;

	@BeforeClass
	public static void start() throws Exception {
		// Starting the application comes first: the data source for jdbc is taken from Main's
		// business context.
		main = new Main();
		ClienteEjemplo ejemplo = new ClienteEjemplo(main);
		// The sample client registers a user and signs with it before any bean is looked up.
		ejemplo.firmar(ejemplo.registrarUsuario());
		jdbc = new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
		// The tests rely on FilasNegocio's PAGADURIA, RAMO, DELEGACION, ENTIDAD, OFICINA and
		// UNIDAD constants and on the catalog rows this call writes through jdbc.
		FilasNegocio.catalogos(jdbc);
		// The folder must exist before the tests write batch, query and rejection files into it;
		// mkdirs does nothing when it is already there.
		new File(CARPETA).mkdirs();
		// the payroll statuses as the processes number them (catalog id = status; NegocioCTest's row 1
		// of a code of its own takes status 1 when that class ran first)
		for (int estatus = 1; estatus <= 7; estatus++) {
			// A status number is added only when no row carries it. The insert uses the number as
			// the catalog id too. If a row with that id already exists under another number, the
			// conflict clause renumbers it. For example, a row with id 3 holding status 5 becomes
			// status 3.
			if (jdbc.queryForInt("SELECT COUNT(*) FROM cat_estatus_nom WHERE id_estatus_nomina = ?", estatus) == 0) {
				jdbc.update("INSERT INTO cat_estatus_nom (id_cat_estatus_nom, descripcion, eliminado, id_estatus_nomina) VALUES (?, ?, '0', ?)"
						+ " ON CONFLICT (id_cat_estatus_nom) DO UPDATE SET id_estatus_nomina = EXCLUDED.id_estatus_nomina", estatus, "ESTATUS " + estatus, estatus);
			}
		}
		// nomina() and procesarNomina look the payroll type up by id_tipo_nomina = 1; without this
		// row their subselect would give null.
		if (jdbc.queryForInt("SELECT COUNT(*) FROM cat_tipo_nomina WHERE id_tipo_nomina = 1") == 0) {
			jdbc.update("INSERT INTO cat_tipo_nomina (id_cat_tipo_nomina, descripcion, eliminado, id_tipo_nomina) VALUES (1, 'ORDINARIA', '0', 1)");
		}
	}

	@AfterClass
	public static void stop() {
		// Shuts the application down once, after the last test of the class.
		main.close();
	}

	/** A payroll of quincena q of ANIO, loaded from the file named, in the given load status. */
	private static void nomina(int id, int quincena, String archivo, int estatus) {
		// Removes any earlier copy of this id in child-to-parent order: details first, then the
		// payroll, then its load. Rerunning with the same id therefore works.
		jdbc.update("DELETE FROM nomina_detalle WHERE fk_nomina = ?", id);
		jdbc.update("DELETE FROM nomina WHERE id_nomina = ?", id);
		jdbc.update("DELETE FROM carga_nomina WHERE id_carga_nomina = ?", id);
		// The load row takes the payroll's own id. Its status is resolved from the status number
		// through cat_estatus_nom, whose numbers 1 to 7 start() guarantees.
		jdbc.update("INSERT INTO carga_nomina (id_carga_nomina, complementaria, nombre_archivo, id_usuario, id_cat_estatus_nom, id_cat_tipo_nomina)"
				+ " VALUES (?, '0', ?, 1, (SELECT id_cat_estatus_nom FROM cat_estatus_nom WHERE id_estatus_nomina = ?),"
				+ " (SELECT id_cat_tipo_nomina FROM cat_tipo_nomina WHERE id_tipo_nomina = 1))", id, archivo, estatus);
		// The payroll points at the load of the same id, in FilasNegocio's paying office and ramo
		// and in year ANIO.
		jdbc.update("INSERT INTO nomina (id_nomina, anio, eliminado, quincena, id_carga_nomina, id_cat_pagaduria, id_cat_ramo) VALUES (?, ?, '0', ?, ?, ?, ?)",
				id, ANIO, quincena, id, FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
	}

	/**
	 * Two finished loads (status 7) of quincenas 3 and 4. These exercise lookup by quincena, the
	 * file name of a load, and which next quincena may be loaded.
	 */
	@Test
	public void aLoadedPayrollIsFoundWithItsFileAndAllowsTheNextQuincena() throws Exception {
		nomina(984001, 3, "nom_b4_q3.txt", 7);
		nomina(984002, 4, "nom_b4_q4.txt", 7);
		NominaBeanLocal bean = main.lookup("NominaBean", NominaBeanLocal.class);

		// The lookup of quincena 4 returns the second payroll, not the first one of the same
		// paying office and year.
		assertEquals(Integer.valueOf(984002), bean.consultarDatosNomina(FilasNegocio.PAGADURIA, FilasNegocio.RAMO, ANIO, 4, 1).getIdNomina());
		// descargarNomina answers with the file name stored on the quincena's load.
		assertEquals("nom_b4_q3.txt", bean.descargarNomina(FilasNegocio.PAGADURIA, FilasNegocio.RAMO, ANIO, 3, 1));
		// Quincena 5 may be loaded because quincena 4 has a payroll.
		assertTrue(bean.validarCargaNomina(FilasNegocio.PAGADURIA, FilasNegocio.RAMO, ANIO, 5));
		// no payroll of quincena 2 was loaded, so quincena 3 could not have been
		assertFalse(bean.validarCargaNomina(FilasNegocio.PAGADURIA, FilasNegocio.RAMO, ANIO, 3));
		// No payroll of quincena 9 was written, so the lookup gives null rather than throwing.
		assertNull(bean.consultarDatosNomina(FilasNegocio.PAGADURIA, FilasNegocio.RAMO, ANIO, 9, 1));
	}

	/**
	 * Status 3 marks a load that the bean reports as unfinished, both as a load and as a failed
	 * payroll.
	 */
	@Test
	public void anUnfinishedLoadIsListedAndItsProcessMarkedDone() throws Exception {
		nomina(984011, 11, "nom_b4_q11.txt", 3);
		NominaBeanLocal bean = main.lookup("NominaBean", NominaBeanLocal.class);
		assertTrue(cargas(bean).contains(984011));
		assertTrue(fallidas(bean).contains(984011));

		// Restarting sets the load to status 7. The assertions that follow show that status 7
		// takes the load off both lists.
		assertTrue(bean.reiniciarProcesoNomina(FilasNegocio.PAGADURIA, FilasNegocio.RAMO, ANIO, 11));
		assertEquals(7, jdbc.queryForInt("SELECT e.id_estatus_nomina FROM carga_nomina c JOIN cat_estatus_nom e"
				+ " ON e.id_cat_estatus_nom = c.id_cat_estatus_nom WHERE c.id_carga_nomina = 984011"));
		assertFalse(cargas(bean).contains(984011));
		assertFalse(fallidas(bean).contains(984011));
		// a quincena without a payroll has no process to restart
		assertFalse(bean.reiniciarProcesoNomina(FilasNegocio.PAGADURIA, FilasNegocio.RAMO, ANIO, 12));
	}

	@Test
	public void aLoadedPayrollIsDeletedWithItsLoad() throws Exception {
		nomina(984021, 21, "nom_b4_q21.txt", 7);
		NominaBeanLocal bean = main.lookup("NominaBean", NominaBeanLocal.class);

		// Deleting removes both the payroll row and its load row, as the two counts below check.
		assertTrue(bean.eliminarDatosNomina(FilasNegocio.PAGADURIA, FilasNegocio.RAMO, ANIO, 21, 1));
		assertEquals(0, jdbc.queryForInt("SELECT COUNT(*) FROM nomina WHERE id_nomina = 984021"));
		assertEquals(0, jdbc.queryForInt("SELECT COUNT(*) FROM carga_nomina WHERE id_carga_nomina = 984021"));
		// Quincena 22 has no payroll, so there is nothing to delete and the call answers false.
		assertFalse(bean.eliminarDatosNomina(FilasNegocio.PAGADURIA, FilasNegocio.RAMO, ANIO, 22, 1));
	}

	@Test
	public void aBatchFileOfTheConfiguredFolderIsRead() throws Exception {
		// The third line has nine characters, one more than the eight that holder numbers are kept
		// under.
		FileUtils.writeLines(new File(CARPETA + "lote_b4.txt"), Arrays.asList("984001", "984002", "984000001"));
		ProcesoLoteLocal bean = main.lookup("ProcesoLoteBean", ProcesoLoteLocal.class);

		// holders' numbers are shorter than 8 characters: the third line is left out
		assertEquals(Arrays.asList("984001", "984002"), bean.leerArchivo("lote_b4.txt", "RENRIVAN"));
		try {
			// Read as a loan batch ("PREST"), the same holder numbers are refused. The bean's
			// SiicException reaches the caller wrapped as the cause of an EJBException, and its
			// code is what the catch checks.
			bean.leerArchivo("lote_b4.txt", "PREST");
			fail("a batch without one loan number was read");
		} catch (EJBException e) {
			assertEquals(2047, ((SiicException) e.getCause()).getCodigo());
		}
	}

	@Test
	public void theStatementsOfABatchOfLoansAreWrittenInOneReport() throws Exception {
		// Loan numbers are id * 100000 + 1. For 984091 that gives 98409100001, the first line of
		// the batch file written below.
		FilasNegocio.derechohabiente(jdbc, 984091, "LIA", "SOLD", "MARD", "SOML984091");
		for (int id = 984091; id <= 984092; id++) {
			FilasPrestamo.prestamo(jdbc, id, 984091, id * 100000.0 + 1, 3000, 3000);
			FilasPrestamo.orden(jdbc, id);
			// One payment of 500 per loan, so each statement has a movement to show.
			jdbc.update("INSERT INTO pago_prestamo (id_pago_prestamo, id_credito_otorgado, id_cat_pagaduria, id_cat_ramo, cancelado, monto, anio_inicio, quincena_inicio,"
					+ " anio_fin, quincena_fin, fecha, id_forma_pag) VALUES (?, ?, ?, ?, '0', 500, 2026, 3, 2026, 3, DATE '2026-02-15', 2) ON CONFLICT DO NOTHING",
					id, id, FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
		}
		FileUtils.writeLines(new File(CARPETA + "edocta_b4.txt"), Arrays.asList("98409100001", "98409200001"));
		ProcesoLoteLocal bean = main.lookup("ProcesoLoteBean", ProcesoLoteLocal.class);
		ProcesoLoteVO lote = new ProcesoLoteVO();
		lote.setTipoProceso("EDO_CTA_SIM_LOTE");
		lote.setTipoLote("PREST");
		lote.setNombreArchivo("edocta_b4.txt");

		// one statement a loan, in the one report file (reports.exportPath of config.properties)
		ReporteVO reporte = bean.procesoLote(lote, new DataUserVO());
		// The report name is a file in the export folder; the test reads it back to count the
		// statements inside.
		String html = FileUtils.readFileToString(new File("work/reports/export/" + reporte.getNombre()), "UTF-8");
		// Splitting on the heading gives one more piece than there are headings, for example three
		// pieces for two statements. This holds as long as text follows the last heading, because
		// split drops trailing empty strings.
		assertEquals(2, html.split("ESTADO DE CUENTA").length - 1);
	}

	@Test
	public void theQueryOfTheCancelledLoansIsSavedAndRunFromItsFile() throws Exception {
		// Two loans of one holder, each cancelled on the same day with cause 984. The query below
		// filters on that day.
		FilasNegocio.derechohabiente(jdbc, 984021, "ELSA", "RIOSD", "PAZD", "RIPE984021");
		jdbc.update("INSERT INTO cat_mot_can_pres (id_cat_mot_can_pres, cargo_reserva_garantia, descripcion) VALUES (984, '0', 'MOTIVO B4') ON CONFLICT DO NOTHING");
		for (int id = 984021; id <= 984022; id++) {
			// Loan numbers here are id * 1000 + 1. For 984021 that is 984021001, matching the
			// expected list further down.
			FilasPrestamo.prestamo(jdbc, id, 984021, id * 1000.0 + 1, 1000, 1000);
			jdbc.update("INSERT INTO cancela_prestamo (id_cancela_prestamo, estatus, fecha, oficio, id_cat_mot_can_pres, id_credito_otorgado)"
					+ " VALUES (?, '1', DATE '2031-05-05', 'OF-B4', 984, ?) ON CONFLICT DO NOTHING", id, id);
		}
		// Query files written by earlier runs are deleted, so the search below can only find the
		// file this call writes. listFiles is non-null because start() created the folder.
		for (File viejo : new File(CARPETA).listFiles()) {
			if (viejo.getName().startsWith("SQL")) {
				viejo.delete();
			}
		}
		ProcesoLoteLocal bean = main.lookup("ProcesoLoteBean", ProcesoLoteLocal.class);
		FiltroVO filtro = new FiltroVO();
		filtro.setTransaccion("CANCELACION_LOTE");
		filtro.setIdCatDelegacion(FilasNegocio.DELEGACION);
		filtro.setFechaInicial(java.sql.Date.valueOf("2031-05-05"));
		filtro.setFechaFinal(java.sql.Date.valueOf("2031-05-05"));

		// The bean writes the query for the filter into a new file whose name starts with "SQL" in
		// CARPETA.
		assertTrue(bean.generaGuardaArchivoQuery(filtro, ""));
		String[] archivos = new File(CARPETA).list();
		String archivo = null;
		// Keeps the last name starting with "SQL". After the deletion above there is exactly one,
		// the file just written.
		for (String nombre : archivos) {
			archivo = nombre.startsWith("SQL") ? nombre : archivo;
		}
		// Running the saved query gives the loan numbers. Their order isn't fixed, so they are
		// sorted before comparing.
		List<String> prestamos = bean.ejecutaArchivoQuery(archivo);
		Collections.sort(prestamos);
		assertEquals(Arrays.asList("984021001", "984022001"), prestamos);

		// a file that changes rows is not run
		FileUtils.writeStringToFile(new File(CARPETA + "borra_b4.txt"), "DELETE FROM cancela_prestamo", "UTF-8");
		// The refused DELETE comes back as SiicException code 2 inside an EJBException.
		try {
			bean.ejecutaArchivoQuery("borra_b4.txt");
			fail("a DELETE was run");
		} catch (EJBException e) {
			assertEquals(2, ((SiicException) e.getCause()).getCodigo());
		}
		// Both cancellation rows are still there, showing the statement was not run.
		assertEquals(2, jdbc.queryForInt("SELECT COUNT(*) FROM cancela_prestamo WHERE id_cancela_prestamo IN (984021, 984022)"));
	}

	@Test
	public void aQueryFileChangesNothingInTheDatabase() throws Exception {
		// The sequence is recreated each run so that its first value is 1.
		jdbc.execute("DROP SEQUENCE IF EXISTS secuencia_b4");
		jdbc.execute("CREATE SEQUENCE secuencia_b4");
		FileUtils.writeStringToFile(new File(CARPETA + "secuencia_b4.txt"), "SELECT nextval('secuencia_b4')", "UTF-8");
		ProcesoLoteLocal bean = main.lookup("ProcesoLoteBean", ProcesoLoteLocal.class);
		try {
			// A plain SELECT that would advance a sequence is refused with the same code 2 as a
			// DELETE.
			bean.ejecutaArchivoQuery("secuencia_b4.txt");
			fail("the sequence was advanced");
		} catch (EJBException e) {
			assertEquals(2, ((SiicException) e.getCause()).getCodigo());
		}
		// The test's own first nextval returns 1, which proves the bean's file never advanced the
		// sequence.
		assertEquals(1, jdbc.queryForInt("SELECT nextval('secuencia_b4')"));
	}

	@Test
	public void aRejectionFileOfLinesOf180CharactersIsConsistent() throws Exception {
		// "%0180d" zero-pads 984 to exactly 180 characters. The second file's short line, built
		// with substring(1), has 179.
		String linea = String.format("%0180d", 984);
		FileUtils.writeLines(new File(CARPETA + "rechazos_b4.txt"), Arrays.asList(linea, linea));
		FileUtils.writeLines(new File(CARPETA + "rechazos_b4_corto.txt"), Arrays.asList(linea, linea.substring(1)));
		SolucionInteractivaBeanLocal bean = main.lookup("SolucionInteractivaBean", SolucionInteractivaBeanLocal.class);

		// Two lines of 180 characters each are consistent, which the bean reports as 0.
		assertEquals(0, bean.validarConsistenciaArchivo("rechazos_b4.txt"));
		// a short line makes the file inconsistent, and it is deleted
		assertEquals(1, bean.validarConsistenciaArchivo("rechazos_b4_corto.txt"));
		// The inconsistent file was removed from the folder by the check itself.
		assertFalse(new File(CARPETA + "rechazos_b4_corto.txt").exists());
		// A file that does not exist is reported as 2, a result distinct from the inconsistent
		// case.
		assertEquals(2, bean.validarConsistenciaArchivo("rechazos_b4_falta.txt"));
	}

	/** The rejection-file layout (the widths of cat_orden_od, as the order file writes them) and a line of it. */
	private static final String[][] CAMPOS = {{"ramo", "7"}, {"pagaduria", "5"}, {"Numero RENRIVAN", "8"}, {"NSS", "11"}, {"RFC", "10"},
			{"Clave diferenciadora", "3"}, {"CURP", "14"}, {"Nombre trabajador", "20"}, {"Concepto de descuento", "7"},
			{"Tipo de Orden", "7"}, {"Plazo", "3"}, {"Periodo quincenal inicial", "2"}, {"a\u00f1o inicial", "4"},
			{"quincena de fin", "2"}, {"a\u00f1o final", "4"}, {"Importe de descuento", "8"}, {"Tipo de pr\u00e9stamo", "7"},
			{"Quincenas no aplicadas", "2"}, {"Fecha emision", "10"}, {"Inconsistencia OD", "2"}, {"Filler", "8"},
			{"Tipo registro", "7"}, {"Numero Prestamo", "11"}};

	/** A line of the values given for the fields of CAMPOS, laid out as the catalog stands (another class's field may sit among them). */
	private static String lineaRechazo(String... valores) {
		// Values are taken by position in CAMPOS, so valores needs at least CAMPOS.length entries;
		// fewer would throw ArrayIndexOutOfBoundsException.
		Map<String, String> porCampo = new HashMap<String, String>();
		for (int i = 0; i < CAMPOS.length; i++) {
			porCampo.put(CAMPOS[i][0], valores[i]);
		}
		StringBuilder linea = new StringBuilder();
		// Only the first CAMPOS.length positions of the catalog are read, in position order. A
		// position whose name isn't in CAMPOS (another class's row) gets an empty value, padded to
		// its width.
		for (Map<String, Object> campo : jdbc.queryForList("SELECT nombre_campo, num_posiciones FROM cat_orden_od WHERE id_orden <= ? ORDER BY id_orden",
				CAMPOS.length)) {
			String valor = porCampo.containsKey(campo.get("nombre_campo")) ? porCampo.get(campo.get("nombre_campo")) : "";
			// Each value is right-aligned to its width, and then every space becomes '0', except
			// in the name field, which keeps its spaces. For example, "918" at width 7 becomes
			// "0000918". A value longer than its width is not cut.
			linea.append(String.format("%" + campo.get("num_posiciones") + "s", valor).replace(' ', "Nombre trabajador".equals(campo.get("nombre_campo")) ? ' ' : '0'));
		}
		// With the CAMPOS widths the line is 162 characters long, and it is padded with trailing
		// spaces to the 180 characters the consistency check asks for.
		return String.format("%-180s", linea);
	}

	/**
	 * A rejection file of ramo 918, paying office 91800, with the order calendar of this year: two
	 * orders rejected for cause 7 (no solution) are registered as rejections "X" and their orders
	 * take the status RECHAZADA.
	 */
	@Test
	public void theRejectionsWithoutSolutionOfAFileAreRegistered() throws Exception {
		// The last field takes id 984001, which the finally block removes. Existing rows at the
		// other ids are kept as they are, because conflicts are skipped.
		for (int i = 0; i < CAMPOS.length; i++) {
			jdbc.update("INSERT INTO cat_orden_od (id_cat_orden_od, id_orden, nombre_campo, num_posiciones, eliminado) VALUES (?, ?, ?, ?, '0')"
					+ " ON CONFLICT DO NOTHING", i == 22 ? 984001 : 747001 + i, i + 1, CAMPOS[i][0], Integer.valueOf(CAMPOS[i][1]));
		}
		// The calendar row is moved to the current year on every run, since the row id is fixed.
		int anio = Calendar.getInstance().get(Calendar.YEAR);
		jdbc.update("INSERT INTO cal_anual_od (id_cal_anual_od, anio, eliminado, id_cat_pagaduria, id_cat_ramo) VALUES (984001, ?, '0', ?, ?)"
				+ " ON CONFLICT (id_cal_anual_od) DO UPDATE SET anio = EXCLUDED.anio", anio, FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
		jdbc.update("INSERT INTO cat_rechazo_od (id_cat_rechazo_od, causa, eliminado) VALUES (7, 'SIN SOLUCION B4', '0') ON CONFLICT DO NOTHING");
		// the activity whose board the rejections mark (TrabajosProgramadosTest puts the same when none holds it)
		jdbc.update("INSERT INTO cat_actividad (id_cat_actividad, descripcion, eliminado, tipo_actividad) SELECT 96431, 'DESCARGA DE ORDENES DE DESCUENTO EN FIRME', '0', 'P'"
				+ " WHERE NOT EXISTS (SELECT 1 FROM cat_actividad WHERE descripcion = 'DESCARGA DE ORDENES DE DESCUENTO EN FIRME')");
		// The RECHAZADA status the rejected orders are expected to take, read back through the
		// join in the assertion.
		jdbc.update("INSERT INTO cat_estatus_od (id_cat_estatus_od, descripcion, eliminado) VALUES (984001, 'RECHAZADA', '0') ON CONFLICT DO NOTHING");
		List<String> lineas = new ArrayList<String>();
		for (int id = 984081; id <= 984082; id++) {
			FilasNegocio.derechohabiente(jdbc, id, "RITA", "NUNEZD", "MORAD", "NUMR" + id);
			FilasPrestamo.prestamo(jdbc, id, id, id * 1000.0 + 1, 6000, 6000);
			FilasPrestamo.orden(jdbc, id);
			// Each order is reset, with no rejection row and no status, so the assertion sees only
			// what this run registers.
			jdbc.update("DELETE FROM od_rechazada WHERE id_orden_descuento = ?", id);
			jdbc.update("UPDATE orden_descuento SET id_cat_estatus_od = NULL WHERE id_orden_descuento = ?", id);
			// The rejection cause is 7 and the last field is the loan number, id * 1000 + 1. For
			// 984081 that is 984081001, the number FilasPrestamo.prestamo was given.
			lineas.add(lineaRechazo("918", "91800", "" + id, "1", "NUMR" + id, "0", "1", "RITA NUNEZD", "1", "1", "23", "2", "2026",
					"24", "2026", "500", "1", "0", "1", "7", "0", "1", "" + (id * 1000 + 1)));
		}
		FileUtils.writeLines(new File(CARPETA + "rechazos_b4_sol.txt"), lineas);
		SolucionInteractivaBeanLocal bean = main.lookup("SolucionInteractivaBean", SolucionInteractivaBeanLocal.class);
		try {
			// 4 is the value solucionInteractiva returns for this two-line file.
			assertEquals(4, bean.solucionInteractiva("rechazos_b4_sol.txt", new DataUserVO()));
			// Each row joins solution, cause and status description, so "X7RECHAZADA" means
			// solution X, cause 7 and status RECHAZADA for each of the two orders.
			assertEquals(Arrays.asList("X7RECHAZADA", "X7RECHAZADA"), jdbc.queryForList("SELECT r.solucion || r.id_cat_rechazo_od || e.descripcion"
					+ " FROM od_rechazada r JOIN orden_descuento o ON o.id_orden_descuento = r.id_orden_descuento"
					+ " JOIN cat_estatus_od e ON e.id_cat_estatus_od = o.id_cat_estatus_od WHERE o.id_orden_descuento IN (984081, 984082)", String.class));
		} finally {
			// no calendar, rejection without solution or catalog row of this test is left for the other classes' jobs
			jdbc.update("DELETE FROM cal_anual_od WHERE id_cal_anual_od = 984001");
			// The rows removed here are the calendar, the rejections, the order statuses and the
			// catalog rows this test added. Rows other classes own under the same tables are left.
			jdbc.update("DELETE FROM od_rechazada WHERE id_orden_descuento IN (984081, 984082)");
			jdbc.update("UPDATE orden_descuento SET id_cat_estatus_od = NULL WHERE id_orden_descuento IN (984081, 984082)");
			jdbc.update("DELETE FROM cat_estatus_od WHERE id_cat_estatus_od = 984001");
			jdbc.update("DELETE FROM cat_orden_od WHERE id_cat_orden_od = 984001");
			jdbc.update("DELETE FROM cat_rechazo_od WHERE id_cat_rechazo_od = 7 AND causa LIKE 'SIN SOLUCION%'");
		}
	}

	/**
	 * Delegation 985 had 1000 projected and 400 committed last month (600 left) and 1500 projected
	 * this month, without refunds: it asks for this month's 1500; delegation 986 had 500 left and
	 * 800 projected: it asks for 800, in a request of its own; delegation 984 has no projection of
	 * last month: it is left out (before, last month's projections were paired with this month's
	 * by position).
	 */
	@Test
	public void theRefundFundingRequestOfEachAutomaticDelegation() throws Exception {
		// Two months are used: the projections of the current month and of one month back.
		// Calendar.add rolls January back to December of the year before.
		FilasPrestamo.delegaciones(jdbc);
		Calendar hoy = Calendar.getInstance();
		Calendar antes = Calendar.getInstance();
		antes.add(Calendar.MONTH, -1);
		// Unauthorized requests from earlier runs of these three delegations are removed, so that
		// only this run's are counted.
		jdbc.update("DELETE FROM radicacion_sol WHERE id_cat_delegacion IN (984, 985, 986) AND id_cat_entidad_fed = ?", FilasNegocio.ENTIDAD);
		// Each projection gives a delegation, a month, the projected amount and the committed
		// amount, as the comment above the test uses them.
		FilasPrestamo.proyeccion(jdbc, 984, hoy, 700, 0);
		FilasPrestamo.proyeccion(jdbc, 985, hoy, 1500, 0);
		FilasPrestamo.proyeccion(jdbc, 986, hoy, 800, 0);
		FilasPrestamo.proyeccion(jdbc, 985, antes, 1000, 400);
		FilasPrestamo.proyeccion(jdbc, 986, antes, 500, 0);
		RecepcionOficioRadicacionDevolucionBeanLocal bean = main.lookup("RecepcionOficioRadicacionDevolucionBean",
				RecepcionOficioRadicacionDevolucionBeanLocal.class);

		assertTrue(bean.determinarImporteSolicitud());
		// Rows are ordered by delegation, so 1500 belongs to 985 and 800 to 986. The two amount
		// columns are summed because the request is split between them. Delegation 984 has no row.
		assertEquals(Arrays.asList(1500.0, 800.0), jdbc.queryForList("SELECT monto_personal + monto_adicional FROM radicacion_sol"
				+ " WHERE id_cat_delegacion IN (984, 985, 986) AND id_cat_entidad_fed = ? AND autorizada = '0' ORDER BY id_cat_delegacion",
				Double.class, FilasNegocio.ENTIDAD));
	}

	@Test
	public void writtenTemplatesAreListedWithTheirContents() throws Exception {
		// The template rows are recreated each run, so the names below are found in the catalog.
		jdbc.update("DELETE FROM cat_oficio WHERE id_cat_oficio IN (984001, 984002)");
		jdbc.update("INSERT INTO cat_oficio (id_cat_oficio, nombre_template, identificador, eliminado) VALUES (984001, 'B4_OFICIO_UNO', 'A', '0'),"
				+ " (984002, 'B4_OFICIO_DOS', 'A', '0')");
		// The templates are written into this folder, which has to exist first.
		new File("work/templates").mkdirs();
		TemplatesOficiosBeanLocal bean = main.lookup("TemplatesOficiosBean", TemplatesOficiosBeanLocal.class);
		// An OficioVO carries the template name, its contents and the folder to write it to.
		bean.escribeArchivo(new OficioVO("B4_OFICIO_UNO", "titulo=Primer oficio B4", "work/templates/"));
		bean.escribeArchivo(new OficioVO("B4_OFICIO_DOS", "titulo=Segundo oficio B4\npie=Atentamente", "work/templates/"));

		List<String> leidos = new ArrayList<String>();
		// Every template is returned, so only the two with this test's prefix are kept.
		for (OficioVO oficio : bean.buscaTodosArchivos()) {
			if (oficio.getNombre().startsWith("B4_OFICIO_")) {
				// Trimming and dropping carriage returns make the comparison independent of the
				// line endings the bean writes.
				leidos.add(oficio.getNombre() + ":" + oficio.getDatos().trim().replace("\r", ""));
			}
		}
		// The order of buscaTodosArchivos isn't fixed, so the names are sorted.
		Collections.sort(leidos);
		assertEquals(Arrays.asList("B4_OFICIO_DOS:titulo=Segundo oficio B4\npie=Atentamente", "B4_OFICIO_UNO:titulo=Primer oficio B4"), leidos);
	}

	/** Holders 984041 and 984042, each with a plaza in the paying office 91800 and a current loan. */
	private static void titulares() {
		// Used by four of the payroll tests. Every insert skips conflicts, so calling it again
		// only adds rows that are missing, which the no-status test relies on in its finally
		// block.
		FilasPrestamo.parametrosSaldo(jdbc);
		FilasNegocio.derechohabiente(jdbc, 984041, "ROSA", "DIAZD", "LEOND", "DILR840410AB1");
		FilasNegocio.derechohabiente(jdbc, 984042, "JUAN", "DIAZD", "LEOND", "DILJ840410AB2");
		// The appointment type that each holder's plaza below refers to.
		jdbc.update("INSERT INTO cat_t_nombramient (id_cat_t_nombramient, descripcion) VALUES (984, 'NOMBRAMIENTO B4') ON CONFLICT DO NOTHING");
		// the payroll pays the orders of type 1 (the loan's first order)
		jdbc.update("INSERT INTO cat_tipo_od (id_cat_tipo_od, id_tipo_od, descripcion, eliminado) VALUES (1, 1, 'ALTA', '0') ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO medio_recibir_nom (id_medio_recibir_n, descripcion, id_medio_recibir_nom) VALUES (984, 'MEDIO B4', 984) ON CONFLICT DO NOTHING");
		// Loan status 3 is added only when no row carries it, under id 984003.
		if (jdbc.queryForInt("SELECT COUNT(*) FROM cat_estatus_pres WHERE id_estatus_pres = 3") == 0) {
			jdbc.update("INSERT INTO cat_estatus_pres (id_cat_estatus_pres, descripcion_estatus, eliminado, id_estatus_pres) VALUES (984003, 'VIGENTE', '0', 3)");
		}
		for (int id = 984041; id <= 984042; id++) {
			// Each holder's loan number is id * 1000 + 1, for example 984041001.
			FilasPrestamo.prestamo(jdbc, id, id, id * 1000.0 + 1, 6000, 6000);
			// A status-3 row per loan. The no-status test deletes the one of 984042 to see that
			// holder skipped.
			jdbc.update("INSERT INTO estatus_prestamo (id_estatus_prestamo, fecha_estatus, id_cat_estatus_pres, id_credito_otorgado) VALUES (?, DATE '2026-01-10',"
					+ " (SELECT id_cat_estatus_pres FROM cat_estatus_pres WHERE id_estatus_pres = 3), ?) ON CONFLICT DO NOTHING", id, id);
			// The plaza carries the holder's number in num_renrivan and sits in FilasNegocio's
			// paying office and ramo.
			jdbc.update("INSERT INTO plaza (id_plaza, estatus, id_cat_pagaduria, id_cat_ramo, id_cat_t_nombramient, num_renrivan) VALUES (?, '1', ?, ?, 984, ?)"
					+ " ON CONFLICT DO NOTHING", id, FilasNegocio.PAGADURIA, FilasNegocio.RAMO, id);
			// An order of type 1 for 500 a quincena, covering quincenas 2 through 24, which is 24
			// - 2 + 1 = 23, the plazo given.
			jdbc.update("INSERT INTO orden_descuento (id_orden_descuento, id_credito_otorgado, id_cat_pagaduria, id_cat_ramo, id_cat_tipo_od, importe,"
					+ " anio_inicio, quincena_ini, anio_fin, quincena_fin, plazo, estatus) VALUES (?, ?, ?, ?, 1, 500, 2026, 2, 2026, 24, 23, 1)"
					+ " ON CONFLICT DO NOTHING", id, id, FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
		}
	}

	/** A line of an ordinary payroll: the holder's RFC, CURP and name, its salary and its personal discount, in quincena 20 of 2026. */
	private static String linea(String rfc, String curp, String nombre, int sueldo, int descuento) {
		// Fixed-width fields: five-digit ramo, five-character paying office, RFC, CURP in 18, name
		// in 40, and salary in 10 digits followed by "00". Then come the quincena start and end as
		// year followed by two-digit quincena, and the discount in 5 digits followed by "00".
		// Characters 5 to 10 hold the paying office, which the two-office test overwrites.
		String linea = String.format("%05d", FilasNegocio.RAMO) + FilasNegocio.PAGADURIA + "000000000" + rfc + String.format("%-18s", curp)
				+ "00000000000" + String.format("%-40s", nombre) + String.format("%010d", sueldo) + "00" + String.format("%-30s", "012180000984000001") + "1"
				+ "202620" + "202620" + "00000" + "00" + String.format("%05d", descuento) + "00" + "00000" + "00" + "00000" + "00"
				+ String.format("%010d", sueldo) + "00" + "1";
		// The widths add up to 197 only with a 13-character RFC:
		// 5+5+9+13+18+11+40+12+30+1+12+7+7+7+7+12+1. Another RFC length fails here.
		assertEquals(197, linea.length());
		return linea;
	}

	@Test
	public void aPayrollFileIsLoadedAndItsDiscountsPayTheLoans() throws Exception {
		// Holders, plazas, loans and orders come first, so the loaded lines can be matched and
		// paid.
		titulares();
		// Earlier payments and any payroll of this ramo in the payroll's year are removed, so the
		// sums and counts below see this load only.
		jdbc.update("DELETE FROM pago_prestamo WHERE id_credito_otorgado IN (984041, 984042)");
		jdbc.update("DELETE FROM nomina_detalle WHERE fk_nomina IN (SELECT id_nomina FROM nomina WHERE id_cat_ramo = ? AND anio = 2026)", FilasNegocio.RAMO);
		jdbc.update("DELETE FROM nomina WHERE id_cat_ramo = ? AND anio = 2026", FilasNegocio.RAMO);
		// The bean is given only the file's name; the file is put into work/nomina.
		FileUtils.writeLines(new File("work/nomina/nom_b4_2620.txt"), Arrays.asList(linea("DILR840410AB1", "DILR840410MDFZZZ01", "ROSA DIAZD LEOND", 9000, 500),
				linea("DILJ840410AB2", "DILJ840410HDFZZZ02", "JUAN DIAZD LEOND", 8000, 500)));
		NominaBeanLocal bean = main.lookup("NominaBean", NominaBeanLocal.class);
		TableroControlVO tablero = new TableroControlVO(984, FilasNegocio.RAMO, FilasNegocio.PAGADURIA, FilasNegocio.DELEGACION,
				Integer.parseInt(FilasNegocio.ENTIDAD));
		ClientInfoVO cliente = new ClientInfoVO(1, "127.0.0.1");

		// The quincena range passed is 20 to 20, the same quincena written in every line of the
		// file.
		List<Nomina> nominas = bean.cargarNomina(1, "nom_b4_2620.txt", tablero, false, false, 1, 984, new java.util.Date(), new java.util.Date(),
				2026, 20, 2026, 20, cliente);
		// both holders were homologated by name and RFC, and each discount paid its loan's order
		assertEquals(1, nominas.size());
		for (int id = 984041; id <= 984042; id++) {
			// Each loan received exactly the 500 its line discounted, in quincena 20.
			assertEquals(500.0, jdbc.queryForObject("SELECT SUM(monto) FROM pago_prestamo WHERE id_credito_otorgado = ? AND anio_inicio = 2026"
					+ " AND quincena_inicio = 20", Double.class, id), 0.001);
		}
		// The load ends in status 7, the status a finished load has.
		assertEquals(7, jdbc.queryForInt("SELECT e.id_estatus_nomina FROM nomina n JOIN carga_nomina c ON c.id_carga_nomina = n.id_carga_nomina"
				+ " JOIN cat_estatus_nom e ON e.id_cat_estatus_nom = c.id_cat_estatus_nom WHERE n.id_cat_ramo = ? AND n.anio = 2026 AND n.quincena = 20",
				FilasNegocio.RAMO));
	}

	/** A file of two paying offices (91800 and 91801) gives one payroll each, with its own line only. */
	@Test
	public void aFileOfTwoPayingOfficesStoresEachPayrollWithItsOwnLines() throws Exception {
		titulares();
		// A second paying office of the same ramo, so a line can be moved to it.
		jdbc.update("INSERT INTO appuser.cat_pagaduria (id_cat_pagaduria, id_cat_ramo, descripcion, id_cat_delegacion, id_cat_entidad_fed)"
				+ " VALUES ('91801', ?, 'PAGADURIA B4', ?, ?) ON CONFLICT DO NOTHING", FilasNegocio.RAMO, FilasNegocio.DELEGACION, FilasNegocio.ENTIDAD);
		jdbc.update("DELETE FROM pago_prestamo WHERE id_credito_otorgado IN (984041, 984042)");
		jdbc.update("DELETE FROM nomina_detalle WHERE fk_nomina IN (SELECT id_nomina FROM nomina WHERE id_cat_ramo = ? AND anio = 2026)", FilasNegocio.RAMO);
		jdbc.update("DELETE FROM nomina WHERE id_cat_ramo = ? AND anio = 2026", FilasNegocio.RAMO);
		// Juan's line keeps everything but characters 5 to 10, which become 91801.
		String juan = linea("DILJ840410AB2", "DILJ840410HDFZZZ02", "JUAN DIAZD LEOND", 8000, 500);
		FileUtils.writeLines(new File("work/nomina/nom_b4_2621.txt"), Arrays.asList(linea("DILR840410AB1", "DILR840410MDFZZZ01", "ROSA DIAZD LEOND", 9000, 500),
				juan.substring(0, 5) + "91801" + juan.substring(10)));
		main.lookup("NominaBean", NominaBeanLocal.class).cargarNomina(1, "nom_b4_2621.txt", new TableroControlVO(984, FilasNegocio.RAMO,
				FilasNegocio.PAGADURIA, FilasNegocio.DELEGACION, Integer.parseInt(FilasNegocio.ENTIDAD)), false, true, 1, 984, new java.util.Date(),
				new java.util.Date(), 2026, 21, 2026, 21, new ClientInfoVO(1, "127.0.0.1"));
		// Ordering by paying office and RFC gives one detail under each payroll, showing neither
		// payroll took the other office's line.
		assertEquals(Arrays.asList("91800 DILR840410AB1", "91801 DILJ840410AB2"), jdbc.queryForList("SELECT n.id_cat_pagaduria || ' ' || d.rfc"
				+ " FROM nomina n JOIN nomina_detalle d ON d.fk_nomina = n.id_nomina WHERE n.id_cat_ramo = ? AND n.anio = 2026 ORDER BY 1",
				String.class, FilasNegocio.RAMO));
	}

	/** The control figures of a loaded file are stored for the paying office and ramo of the control board. */
	@Test
	public void theControlFiguresOfALoadedFileBelongToTheBoardsPayingOffice() throws Exception {
		titulares();
		jdbc.update("DELETE FROM pago_prestamo WHERE id_credito_otorgado IN (984041, 984042)");
		jdbc.update("DELETE FROM nomina_detalle WHERE fk_nomina IN (SELECT id_nomina FROM nomina WHERE id_cat_ramo = ? AND anio = 2026)", FilasNegocio.RAMO);
		jdbc.update("DELETE FROM nomina WHERE id_cat_ramo = ? AND anio = 2026", FilasNegocio.RAMO);
		// A single line of holder 984041, so there is one payroll for quincena 22.
		FileUtils.writeLines(new File("work/nomina/nom_b4_2622.txt"), Arrays.asList(linea("DILR840410AB1", "DILR840410MDFZZZ01", "ROSA DIAZD LEOND", 9000, 500)));
		try {
			main.lookup("NominaBean", NominaBeanLocal.class).cargarNomina(1, "nom_b4_2622.txt", new TableroControlVO(984, FilasNegocio.RAMO,
					FilasNegocio.PAGADURIA, FilasNegocio.DELEGACION, Integer.parseInt(FilasNegocio.ENTIDAD)), false, false, 1, 984, new java.util.Date(),
					new java.util.Date(), 2026, 22, 2026, 22, new ClientInfoVO(1, "127.0.0.1"));
			// The control figures are tied to the payroll through its load id, and they carry the
			// board's paying office and ramo.
			assertEquals(Arrays.asList(FilasNegocio.PAGADURIA + " " + FilasNegocio.RAMO), jdbc.queryForList("SELECT c.id_cat_pagaduria || ' ' || c.id_cat_ramo"
					+ " FROM cifras_ctrl_nom c JOIN nomina n ON n.id_carga_nomina = c.id_carga_nomina WHERE n.id_cat_ramo = ? AND n.anio = 2026 AND n.quincena = 22",
					String.class, FilasNegocio.RAMO));
		} finally {
			// the load's numbers follow the highest load id, so no load of this case is left to take another case's fixed id
			List<Integer> cargas = jdbc.queryForList("SELECT id_carga_nomina FROM nomina WHERE id_cat_ramo = ? AND anio = 2026 AND quincena = 22", Integer.class,
					FilasNegocio.RAMO);
			// The load ids are collected before this delete, because once the payroll rows are
			// gone the loads of quincena 22 can no longer be found.
			jdbc.update("DELETE FROM nomina_detalle WHERE fk_nomina IN (SELECT id_nomina FROM nomina WHERE id_cat_ramo = ? AND anio = 2026 AND quincena = 22)", FilasNegocio.RAMO);
			jdbc.update("DELETE FROM nomina WHERE id_cat_ramo = ? AND anio = 2026 AND quincena = 22", FilasNegocio.RAMO);
			for (Integer carga : cargas) {
				// The control figures go before the load they refer to.
				jdbc.update("DELETE FROM cifras_ctrl_nom WHERE id_carga_nomina = ?", carga);
				jdbc.update("DELETE FROM carga_nomina WHERE id_carga_nomina = ?", carga);
			}
		}
	}

	@Test
	public void aStoredPayrollIsTakenAndProcessedUntilItsDiscountsPayTheLoans() throws Exception {
		titulares();
		jdbc.update("DELETE FROM pago_prestamo WHERE id_credito_otorgado IN (984041, 984042)");
		jdbc.update("DELETE FROM nomina_detalle WHERE fk_nomina IN (SELECT id_nomina FROM nomina WHERE id_cat_ramo = ? AND anio = 2026)", FilasNegocio.RAMO);
		jdbc.update("DELETE FROM nomina WHERE id_cat_ramo = ? AND anio = 2026", FilasNegocio.RAMO);
		// Load 984051 in status 3 with a payroll of quincena 19, the state a stored payroll waits
		// in before processing.
		jdbc.update("DELETE FROM carga_nomina WHERE id_carga_nomina = 984051");
		jdbc.update("INSERT INTO carga_nomina (id_carga_nomina, complementaria, nombre_archivo, id_usuario, id_cat_estatus_nom, id_cat_tipo_nomina)"
				+ " VALUES (984051, '0', 'nom_b4_q19.txt', 1, (SELECT id_cat_estatus_nom FROM cat_estatus_nom WHERE id_estatus_nomina = 3),"
				+ " (SELECT id_cat_tipo_nomina FROM cat_tipo_nomina WHERE id_tipo_nomina = 1))");
		jdbc.update("INSERT INTO nomina (id_nomina, anio, eliminado, quincena, id_carga_nomina, id_cat_pagaduria, id_cat_ramo) VALUES (984051, 2026, '0', 19, 984051, ?, ?)",
				FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
		// Both details carry renrivan 0, so the holders have to be matched by name, RFC and CURP.
		// Each line discounts 500.
		String detalle = "INSERT INTO nomina_detalle (id_nomina_detalle, fk_nomina, renrivan, nombre, rfc, curp, nss, sueldo, desc_personal, desc_adicional, tip_reg)"
				+ " VALUES (?, 984051, 0, ?, ?, ?, '00000000000', 9000, 500, 0, 1)";
		jdbc.update(detalle, 984051, "ROSA DIAZD LEOND", "DILR840410AB1", "DILR840410MDFZZZ01");
		jdbc.update(detalle, 984052, "JUAN DIAZD LEOND", "DILJ840410AB2", "DILJ840410HDFZZZ02");
		ProcesoNominaBeanLocal bean = main.lookup("ProcesoNominaBean", ProcesoNominaBeanLocal.class);
		TableroControlVO tablero = new TableroControlVO(984, FilasNegocio.RAMO, FilasNegocio.PAGADURIA, FilasNegocio.DELEGACION,
				Integer.parseInt(FilasNegocio.ENTIDAD));
		// The example payroll works as criteria: paying office and ramo through CatPagaduriaId,
		// plus year and quincena.
		Nomina ejemplo = new Nomina();
		CatPagaduria pagaduria = new CatPagaduria();
		pagaduria.setId(new CatPagaduriaId(FilasNegocio.PAGADURIA, FilasNegocio.RAMO));
		ejemplo.setCatPagaduria(pagaduria);
		ejemplo.setAnio(2026);

		// a quincena without a payroll gives nothing to process
		ejemplo.setQuincena(18);
		// Quincena 18 has no stored payroll, so nothing is taken.
		assertFalse(bean.cargaNomina(ejemplo, tablero));
		ejemplo.setQuincena(19);
		assertTrue(bean.cargaNomina(ejemplo, tablero));
		// ejecutar processes the payroll taken for quincena 19 and answers true.
		assertTrue(bean.ejecutar(ejemplo, tablero, new ClientInfoVO(1, "127.0.0.1")));
		// Each loan received 500, the discount of its line, in quincena 19.
		for (int id = 984041; id <= 984042; id++) {
			assertEquals(500.0, jdbc.queryForObject("SELECT SUM(monto) FROM pago_prestamo WHERE id_credito_otorgado = ? AND anio_inicio = 2026"
					+ " AND quincena_inicio = 19", Double.class, id), 0.001);
		}
	}

	/** A stored payroll of 2025 pays the loans of holders 984041 and 984042 in 2025, the payroll's year, not the current one. */
	@Test
	public void aPayrollOfAnEarlierYearPaysTheLoansInItsOwnYear() throws Exception {
		titulares();
		jdbc.update("DELETE FROM pago_prestamo WHERE id_credito_otorgado IN (984041, 984042)");
		// each loan's order of 2025, which the payroll's discount matches
		String orden = "INSERT INTO orden_descuento (id_orden_descuento, id_credito_otorgado, id_cat_pagaduria, id_cat_ramo, id_cat_tipo_od, importe, anio_inicio,"
				+ " quincena_ini, anio_fin, quincena_fin, plazo, estatus) VALUES (?, ?, ?, ?, 1, 500, 2025, 2, 2025, 24, 23, 1) ON CONFLICT DO NOTHING";
		// Extra orders 984043 and 984044 give each loan an order for the earlier year; finally
		// removes them along with the payments.
		jdbc.update(orden, 984043, 984041, FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
		jdbc.update(orden, 984044, 984042, FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
		try {
			// Only the year differs from the other processing tests; the assertion checks that the
			// payments carry the payroll's year.
			procesarNomina(984053, 2025, 19);
			for (int id = 984041; id <= 984042; id++) {
				assertEquals(500.0, jdbc.queryForObject("SELECT SUM(monto) FROM pago_prestamo WHERE id_credito_otorgado = ? AND anio_inicio = 2025"
						+ " AND quincena_inicio = 19", Double.class, id), 0.001);
			}
		} finally {
			jdbc.update("DELETE FROM pago_prestamo WHERE id_credito_otorgado IN (984041, 984042)");
			jdbc.update("DELETE FROM orden_descuento WHERE id_orden_descuento IN (984043, 984044)");
			// The payroll, its details and its load are removed so the next run can reuse id
			// 984053.
			sinNomina(984053);
		}
	}

	/** Holder 984042's loan has no status: the payroll pays holder 984041's loan and goes on to the end. */
	@Test
	public void aHolderWhoseLoanHasNoStatusIsLeftAndThePayrollGoesOn() throws Exception {
		titulares();
		jdbc.update("DELETE FROM pago_prestamo WHERE id_credito_otorgado IN (984041, 984042)");
		// The loan of 984042 loses its status, which titulares restores in finally.
		jdbc.update("DELETE FROM estatus_prestamo WHERE id_credito_otorgado = 984042");
		try {
			// The run still reports success even though one holder was skipped.
			assertTrue(procesarNomina(984054, 2026, 17));
			assertEquals(500.0, jdbc.queryForObject("SELECT SUM(monto) FROM pago_prestamo WHERE id_credito_otorgado = 984041 AND anio_inicio = 2026"
					+ " AND quincena_inicio = 17", Double.class), 0.001);
			// The skipped holder has no payment in any quincena.
			assertEquals(0, jdbc.queryForInt("SELECT COUNT(*) FROM pago_prestamo WHERE id_credito_otorgado = 984042"));
		} finally {
			// the loan's status back, as titulares puts it
			titulares();
			sinNomina(984054);
		}
	}

	/** A line that matches no holder (name, RFC and CURP of nobody) is stored as an inconsistency of the payroll (error 8). */
	@Test
	public void aLineThatCannotBeHomologatedIsStoredAsAnInconsistency() throws Exception {
		titulares();
		jdbc.update("DELETE FROM pago_prestamo WHERE id_credito_otorgado IN (984041, 984042)");
		// The inconsistencies of this payroll id from an earlier run are removed, so the list
		// below holds only this run's rows.
		jdbc.update("DELETE FROM n_inconsistencias WHERE id_nomina = 984055");
		try {
			// One extra line under a name that no holder has, with an RFC and CURP that
			// FilasNegocio never gave anyone.
			procesarNomina(984055, 2026, 16, "NADIE NINGUNOD OTROD");
			// The line is stored with error 8 and its name; it is the only inconsistency of the
			// payroll.
			assertEquals(Arrays.asList("8 NADIE NINGUNOD OTROD"), jdbc.queryForList("SELECT id_cat_error || ' ' || nombre FROM n_inconsistencias"
					+ " WHERE id_nomina = 984055", String.class));
		} finally {
			jdbc.update("DELETE FROM pago_prestamo WHERE id_credito_otorgado IN (984041, 984042)");
			jdbc.update("DELETE FROM n_inconsistencias WHERE id_nomina = 984055");
			sinNomina(984055);
		}
	}

	/**
	 * Deletes a payroll's details, the payroll and the load of the same id, children first.
	 * Nothing happens for an id without rows.
	 */
	private static void sinNomina(int id) {
		jdbc.update("DELETE FROM nomina_detalle WHERE fk_nomina = ?", id);
		jdbc.update("DELETE FROM nomina WHERE id_nomina = ?", id);
		jdbc.update("DELETE FROM carga_nomina WHERE id_carga_nomina = ?", id);
	}

	/**
	 * Payroll id of the quincena of the year, loaded (status 3) with the lines of holders 984041 and
	 * 984042 (a personal discount of 500 each) and of the names of nobody given, processed by ProcesoNominaBean.ejecutar.
	 */
	private static boolean procesarNomina(int id, int anio, int quincena, String... nadie) throws Exception {
		// Any earlier copy of the id is removed first, so every call starts from a payroll that
		// was never processed.
		sinNomina(id);
		// The load is written in status 3, as in the stored-payroll test, so ejecutar finds it
		// waiting.
		jdbc.update("INSERT INTO carga_nomina (id_carga_nomina, complementaria, nombre_archivo, id_usuario, id_cat_estatus_nom, id_cat_tipo_nomina)"
				+ " VALUES (?, '0', 'nom_b28.txt', 1, (SELECT id_cat_estatus_nom FROM cat_estatus_nom WHERE id_estatus_nomina = 3),"
				+ " (SELECT id_cat_tipo_nomina FROM cat_tipo_nomina WHERE id_tipo_nomina = 1))", id);
		jdbc.update("INSERT INTO nomina (id_nomina, anio, eliminado, quincena, id_carga_nomina, id_cat_pagaduria, id_cat_ramo) VALUES (?, ?, '0', ?, ?, ?, ?)",
				id, anio, quincena, id, FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
		String detalle = "INSERT INTO nomina_detalle (id_nomina_detalle, fk_nomina, renrivan, nombre, rfc, curp, nss, sueldo, desc_personal, desc_adicional, tip_reg)"
				+ " VALUES (?, ?, 0, ?, ?, ?, '00000000000', 9000, 500, 0, 1)";
		// Detail ids are derived from the payroll id: 984053 gives 9840531 and 9840532, and the
		// extra names start at 9840533.
		jdbc.update(detalle, id * 10 + 1, id, "ROSA DIAZD LEOND", "DILR840410AB1", "DILR840410MDFZZZ01");
		jdbc.update(detalle, id * 10 + 2, id, "JUAN DIAZD LEOND", "DILJ840410AB2", "DILJ840410HDFZZZ02");
		for (int i = 0; i < nadie.length; i++) {
			// The index is appended to fixed prefixes, giving a 13-character RFC and an
			// 18-character CURP while fewer than ten names are passed.
			jdbc.update(detalle, id * 10 + 3 + i, id, nadie[i], "NANO840410AB" + i, "NANO840410HDFZZZ0" + i);
		}
		Nomina ejemplo = new Nomina();
		CatPagaduria pagaduria = new CatPagaduria();
		pagaduria.setId(new CatPagaduriaId(FilasNegocio.PAGADURIA, FilasNegocio.RAMO));
		ejemplo.setCatPagaduria(pagaduria);
		ejemplo.setAnio(anio);
		ejemplo.setQuincena(quincena);
		// Returns ejecutar's answer; some callers assert on it and others only check the payments.
		return main.lookup("ProcesoNominaBean", ProcesoNominaBeanLocal.class).ejecutar(ejemplo, new TableroControlVO(984, FilasNegocio.RAMO,
				FilasNegocio.PAGADURIA, FilasNegocio.DELEGACION, Integer.parseInt(FilasNegocio.ENTIDAD)), new ClientInfoVO(1, "127.0.0.1"));
	}

	/**
	 * Ids of the loads recuperarProcesosIncompletos reports, so a test can check one load's
	 * presence with contains.
	 */
	private static List<Integer> cargas(NominaBeanLocal bean) {
		List<Integer> ids = new ArrayList<Integer>();
		for (CargaNomina carga : bean.recuperarProcesosIncompletos()) {
			ids.add(carga.getIdCargaNomina());
		}
		return ids;
	}

	/**
	 * Ids of the payrolls getNominasFallidas reports; used together with cargas to check both
	 * lists.
	 */
	private static List<Integer> fallidas(NominaBeanLocal bean) {
		List<Integer> ids = new ArrayList<Integer>();
		for (Nomina nomina : bean.getNominasFallidas()) {
			ids.add(nomina.getIdNomina());
		}
		return ids;
	}

	@Test
	public void theControlFiguresOfAPayrollFileAddUpItsLines() throws Exception {
		// A finished payroll of quincena 14, the one before the quincena 15 the file is checked
		// for.
		nomina(984031, 14, "nom_b4_q14.txt", 7);
		// Salaries of 9000 and 8000 add up to 17000, and discounts of 500 and 300 add up to the
		// 800 asserted.
		FileUtils.writeLines(new File("work/nomina/nom_b4_cifras.txt"), Arrays.asList(linea("DILR840410AB1", "DILR840410MDFZZZ01", "ROSA DIAZD LEOND", 9000, 500),
				linea("DILJ840410AB2", "DILJ840410HDFZZZ02", "JUAN DIAZD LEOND", 8000, 300)));
		NominaBeanLocal bean = main.lookup("NominaBean", NominaBeanLocal.class);
		try {
			// as on the load screen, the file of quincena 15 is checked first (the check takes its payroll type)
			bean.validarNomina("nom_b4_cifras.txt", 1, 1, false, false, FilasNegocio.PAGADURIA, FilasNegocio.RAMO, ANIO, 15, 984);
			// The figures are read from the file just checked, for quincena 15 of ANIO.
			CifrasCtrlNom cifras = bean.generarCifrasDeControl("nom_b4_cifras.txt", ANIO, 15);
			assertEquals(800.0, cifras.getDescuentoCreditoPersonal(), 0.001);
			assertEquals(17000.0, cifras.getMasaSueldoBasicoCotizacion(), 0.001);
			assertEquals(17000.0, cifras.getMasaTotalPercepcion(), 0.001);
			assertEquals(Integer.valueOf(15), cifras.getQuincena());
		} finally {
			// a check with errors records the attempt: no payroll of quincena 15 is left for the other tests
			jdbc.update("DELETE FROM nomina WHERE id_cat_ramo = ? AND anio = ? AND quincena = 15", FilasNegocio.RAMO, ANIO);
		}
	}

	/**
	 * A batch file of three loans of holder 984501 (and a line too short): loan 984502 already has a
	 * first summons of today and loan 984503 was paid this quincena, so only loan 984501, unpaid
	 * since its first quincena, is to be summoned.
	 */
	@Test
	public void theLoansOfABatchFileThatAreToBeSummoned() throws Exception {
		// Loan numbers are id * 100000 + 1, so 984501 gives 98450100001, the first line of the
		// batch file.
		FilasNegocio.derechohabiente(jdbc, 984501, "OLGA", "SOTOD", "LUNAD", "SOLO984501");
		for (int id = 984501; id <= 984503; id++) {
			FilasPrestamo.prestamo(jdbc, id, 984501, id * 100000.0 + 1, 3000, 3000);
		}
		// Summons and payments of earlier runs are removed, so that only the two rows below decide
		// the outcome.
		jdbc.update("DELETE FROM citatorio WHERE id_credito_otorgado BETWEEN 984501 AND 984503");
		jdbc.update("DELETE FROM pago_prestamo WHERE id_credito_otorgado BETWEEN 984501 AND 984503");
		// Loan 984502 has a first summons dated today.
		jdbc.update("INSERT INTO citatorio (id_citatorio, fecha, num_citatorio, numero_dia, id_credito_otorgado) VALUES (984502, CURRENT_DATE, '1', 0, 984502)");
		Calendar hoy = Calendar.getInstance();
		// Two quincenas per month: the zero-based month plus one, times two, less one in the first
		// half. Day 10 of the third month gives (2 + 1) * 2 - 1 = 5; day 20 gives 6.
		int quincena = (hoy.get(Calendar.MONTH) + 1) * 2 - (hoy.get(Calendar.DAY_OF_MONTH) <= 15 ? 1 : 0);
		// Loan 984503 gets a payment of 500 covering exactly today's quincena.
		jdbc.update("INSERT INTO pago_prestamo (id_pago_prestamo, id_credito_otorgado, id_cat_pagaduria, id_cat_ramo, cancelado, monto, anio_inicio, quincena_inicio,"
				+ " anio_fin, quincena_fin, fecha, id_forma_pag) VALUES (984503, 984503, ?, ?, '0', 500, ?, ?, ?, ?, CURRENT_DATE, 2)",
				FilasNegocio.PAGADURIA, FilasNegocio.RAMO, hoy.get(Calendar.YEAR), quincena, hoy.get(Calendar.YEAR), quincena);
		// The fourth line, "984501", is too short to be a loan number.
		FileUtils.writeLines(new File(CARPETA + "citatorio_b4.txt"), Arrays.asList("98450100001", "98450200001", "98450300001", "984501"));
		// The supervisor carries the delegation, entity, office and administrative unit that the
		// summonses are issued under.
		DataUserVO supervisor = new DataUserVO();
		supervisor.setIdDelegacion(FilasNegocio.DELEGACION);
		supervisor.setIdEntidad(Integer.parseInt(FilasNegocio.ENTIDAD));
		supervisor.setIdOficina(FilasNegocio.OFICINA);
		supervisor.setIdUnidadAdministrativa(FilasNegocio.UNIDAD);
		ProcesoLoteLocal bean = main.lookup("ProcesoLoteBean", ProcesoLoteLocal.class);

		List<DerechohabienteVO> citados = bean.ejecutaCitatorioLote("citatorio_b4.txt", supervisor, 1);
		// Only loan 984501 is to be summoned, reported with its loan number and its holder's full
		// name.
		assertEquals(1, citados.size());
		assertEquals("98450100001", citados.get(0).getNumPrestamo());
		assertEquals("OLGA SOTOD LUNAD", citados.get(0).getNombre());
	}

	/**
	 * The simulated regularization of the loans of loan type 984500 granted for quincenas 2 to 24
	 * of 2026 in FilasNegocio's paying office and office: loan 984511 is chosen and assessed (its
	 * holder earns 20000 and has no other loan), but with no discount order nor payroll its future
	 * can't be projected (form 12), so no loan is regularized and no report is written. Before,
	 * the IVA of the holder's postal code was looked up with null criteria, which the services
	 * refuse, and the whole batch failed.
	 */
	@Test
	public void aLoanChosenByParametersWithoutAProjectionIsLeftOutOfTheSimulation() throws Exception {
		// A loan type of its own, so the filter below selects this loan and no other.
		jdbc.update("INSERT INTO cat_tipo_prestamo (id_cat_tipo_prestamo, descripcion, eliminado) VALUES (984500, 'PRESTAMO B18', '0') ON CONFLICT DO NOTHING");
		FilasNegocio.derechohabiente(jdbc, 984511, "NORA", "PEREZD", "GILD", "PEGN984511");
		// The loan number is given outright, 98451100001.
		FilasPrestamo.prestamo(jdbc, 984511, 984511, 98451100001.0, 6000, 6000);
		// The loan keeps no discount order, so its future payments can't be projected.
		jdbc.update("DELETE FROM orden_descuento WHERE id_credito_otorgado = 984511");
		// The credit request row of the same id takes the new loan type and FilasNegocio's office,
		// which the filter matches.
		jdbc.update("UPDATE credito_sol SET id_cat_tipo_prestamo = 984500, id_cat_oficina = ? WHERE id_credito_sol = 984511", FilasNegocio.OFICINA);
		if (jdbc.queryForInt("SELECT COUNT(*) FROM cat_estatus_pres WHERE id_estatus_pres = 3") == 0) {
			jdbc.update("INSERT INTO cat_estatus_pres (id_cat_estatus_pres, descripcion_estatus, eliminado, id_estatus_pres) VALUES (984003, 'VIGENTE', '0', 3)");
		}
		jdbc.update("INSERT INTO estatus_prestamo (id_estatus_prestamo, fecha_estatus, id_cat_estatus_pres, id_credito_otorgado) VALUES (984511, DATE '2026-01-10',"
				+ " (SELECT id_cat_estatus_pres FROM cat_estatus_pres WHERE id_estatus_pres = 3), 984511) ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO cat_t_nombramient (id_cat_t_nombramient, descripcion) VALUES (984500, 'NOMBRAMIENTO B18') ON CONFLICT DO NOTHING");
		jdbc.update("INSERT INTO cat_nombramiento (id_cat_nombramiento, descripcion, eliminado, id_nombramiento, id_nombramiento_av) VALUES (984500, 'NOMBRAMIENTO B18', '0', 1, 984500)"
				+ " ON CONFLICT DO NOTHING");
		// A plaza paying 20000, in the shared paying office and ramo.
		jdbc.update("INSERT INTO plaza (id_plaza, estatus, remuneracion_total, sueldo_sar, id_cat_pagaduria, id_cat_ramo, id_cat_t_nombramient, num_renrivan)"
				+ " VALUES (984511, '1', 20000, 20000, ?, ?, 984500, 984511) ON CONFLICT DO NOTHING", FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
		// A deduction row of zeros for the plaza, so the holder has no other discount.
		jdbc.update("INSERT INTO deduccion (id_deducciones, deduccion_adicional, deduccion_fovissste, deduccion_personal, pension_alimenticia, quincena, id_cat_pagaduria,"
				+ " id_cat_ramo, id_plaza) VALUES (984511, 0, 0, 0, 0, 1, ?, ?, 984511) ON CONFLICT DO NOTHING", FilasNegocio.PAGADURIA, FilasNegocio.RAMO);
		ProcesoLoteLocal bean = main.lookup("ProcesoLoteBean", ProcesoLoteLocal.class);
		FiltroVO filtro = new FiltroVO();
		// A simulated regularization in html, filtered by paying office, ramo, delegation, entity,
		// unit, office, loan type, and a range of dates.
		filtro.setTipoRegularizacion("simulada");
		filtro.setFormato("html");
		filtro.setIdRPagaduria(FilasNegocio.PAGADURIA);
		filtro.setIdCatRamo(FilasNegocio.RAMO);
		filtro.setIdCatDelegacion(FilasNegocio.DELEGACION);
		filtro.setIdCatEntidadFed(Integer.parseInt(FilasNegocio.ENTIDAD));
		filtro.setIdCatUnidadAdmin(FilasNegocio.UNIDAD);
		filtro.setIdCatOficina(FilasNegocio.OFICINA);
		filtro.setIdCatTipoPrestamo(984500);
		filtro.setFechaInicial(java.sql.Date.valueOf("2026-01-20"));
		filtro.setFechaFinal(java.sql.Date.valueOf("2026-12-20"));

		// the IVA of the holder's postal code (none: type "N") in force
		jdbc.update("INSERT INTO cat_tipo_iva (id_cat_tipo_iva, tipo_iva, descripcion, eliminado, porcentaje_tipo_iva, anio_inicio, quincena_inicio)"
				+ " VALUES (984500, 'N', 'IVA B18', '0', 0.16, 2026, 1) ON CONFLICT DO NOTHING");
		try {
			// No report is written, so the returned report has no name. The call returns normally
			// rather than failing.
			assertNull(bean.procesoLoteParam(filtro, new DataUserVO()).getNombre());
		} finally {
			// no IVA type, salary or plaza of this test is left in the shared paying office
			jdbc.update("DELETE FROM cat_tipo_iva WHERE id_cat_tipo_iva = 984500");
			// The deduction and plaza are removed so that they don't show up in the shared paying
			// office.
			jdbc.update("DELETE FROM deduccion WHERE id_deducciones = 984511");
			jdbc.update("DELETE FROM plaza WHERE id_plaza = 984511");
		}
	}
}
