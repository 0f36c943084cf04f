/*
 * Drives NominaService.validarNomina against the database of the business context. The class setup
 * seeds a ramo, its pagaduria, payrolls for quincenas 6 and 11 of one year, and the catalogs the
 * checks read. Each case asks for one quincena and checks the returned list and the error file its
 * first entry names. Every case clears the ramo's load attempts first, so a count of attempts
 * reflects that one call. Expected texts are read back from cat_error rather than taken from the
 * seeding array, because rows already present are kept.
 */
package net.evdator.application.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.util.List;
import java.util.Locale;

import javax.sql.DataSource;

import net.evdator.application.Main;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.GrantedAuthority;
import org.springframework.security.context.SecurityContextHolder;
import org.springframework.security.providers.UsernamePasswordAuthenticationToken;

/**
 * The checks before a payroll file is loaded, as the payroll session bean asks the service: a
 * payroll already loaded for the quincena, or none loaded for the quincena before, stops the load;
 * the reasons go to an error file (prefix errores_) under the errors folder of config.properties,
 * whose path heads the list returned, and the attempt is recorded; so do records of another type
 * than the payroll's.
 */
public class NominaServiceTest {

	private static final String PAGADURIA = "94004";

	/**
	 * One number serves as both ramo key and user key; ANIO is the year of every payroll row and
	 * every check, so quincenas 6, 11 and 12 all fall in it.
	 */
	private static final int RAMO = 94004, ANIO = 2090, USUARIO = 94004;

	/**
	 * Shared by setup, the cases and texto; it is built on the context's dataSource bean, so it
	 * sees the same database the service writes to.
	 */
	private static JdbcTemplate jdbc;

	private static NominaService servicio;

	/**
	 * Holds the JVM default locale found at start, and stop puts it back so later classes see it
	 * unchanged.
	 */
	private static Locale regional;

	@BeforeClass
	public static void start() {
		// the load time is kept as the server's locale writes it (es_MX, "17:05:09" in 8 characters)
		regional = Locale.getDefault();
		// Set before the business context is first fetched below, so anything the context builds
		// at start already sees es_MX.
		Locale.setDefault(new Locale("es", "MX"));
		jdbc = new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
		servicio = Main.businessContext().getBean("nominaService", NominaService.class);
		// validarNomina runs with this authentication in the thread's security context; stop
		// clears it.
		SecurityContextHolder.getContext().setAuthentication(
				new UsernamePasswordAuthenticationToken("ejemplo", "ejemplo", new GrantedAuthority[0]));
		// The error file goes to work/nomina/errores; assertErrorFile expects exactly
		// work/nomina/errores/errores_ followed by the payroll file name.
		new File("work/nomina/errores").mkdirs();
		// Removes what a previous run left for the ramo, with the rows that refer to the ramo
		// first and cat_ramo last, so the inserts below don't meet existing keys.
		jdbc.update("DELETE FROM intento_carga_nom WHERE id_cat_ramo = ?", RAMO);
		jdbc.update("DELETE FROM nomina WHERE id_cat_ramo = ?", RAMO);
		jdbc.update("DELETE FROM cat_pagaduria WHERE id_cat_ramo = ?", RAMO);
		jdbc.update("DELETE FROM cat_ramo WHERE id_cat_ramo = ?", RAMO);
		jdbc.update("INSERT INTO cat_ramo (id_cat_ramo, denominacion) VALUES (?, ?)", RAMO, "Ramo de nomina");
		jdbc.update("INSERT INTO cat_pagaduria (id_cat_pagaduria, id_cat_ramo, descripcion, id_cat_delegacion, id_cat_entidad_fed) VALUES (?, ?, ?, ?, ?)",
				PAGADURIA, RAMO, "Pagaduria de nomina", 1, "09");
		// the payroll of quincena 6 is loaded
		jdbc.update("INSERT INTO nomina (id_nomina, anio, eliminado, quincena, id_cat_pagaduria, id_cat_ramo) VALUES (?, ?, ?, ?, ?, ?)",
				94004, ANIO, "0", 6, PAGADURIA, RAMO);
		// catalogs the check reads: status 1 of a load, payroll type 1 (ordinary), the two error texts
		if (jdbc.queryForInt("SELECT COUNT(*) FROM cat_estatus_nom WHERE id_estatus_nomina = 1 AND eliminado = '0'") == 0) {
			// Runs only when no live status 1 exists; the fixed key 94004 is cleared first so a
			// leftover row under it can't block the insert.
			jdbc.update("DELETE FROM cat_estatus_nom WHERE id_cat_estatus_nom = 94004");
			jdbc.update("INSERT INTO cat_estatus_nom (id_cat_estatus_nom, descripcion, eliminado, id_estatus_nomina) VALUES (94004, 'EN PROCESO', '0', 1)");
		}
		if (jdbc.queryForInt("SELECT COUNT(*) FROM cat_tipo_nomina WHERE id_tipo_nomina = 1 AND eliminado = '0'") == 0) {
			jdbc.update("INSERT INTO cat_tipo_nomina (id_cat_tipo_nomina, descripcion, eliminado, id_tipo_nomina) VALUES (1, 'ORDINARIA', '0', 1)");
		}
		String[] textos = { "No existe la nomina de la quincena anterior", "La nomina de la quincena ya fue cargada",
				"Los registros no coinciden con el tipo de nomina", "La nomina esta vacia" };
		// Error keys run from 1 to 4 and take textos[error - 1]; a key that already exists keeps
		// its own text, which is why the cases compare against texto().
		for (int error = 1; error <= textos.length; error++) {
			if (jdbc.queryForInt("SELECT COUNT(*) FROM cat_error WHERE id_cat_error = ?", error) == 0) {
				jdbc.update("INSERT INTO cat_error (id_cat_error, descripcion, eliminado) VALUES (?, ?, '0')", error, textos[error - 1]);
			}
		}
		// the payroll of quincena 11 was loaded (with its load), so quincena 12 may be checked
		jdbc.update("DELETE FROM carga_nomina WHERE id_carga_nomina = 94004");
		// Load 94004 is removed and inserted again on every run; payroll 94005, which points at
		// it, was already removed with the ramo's payrolls above.
		jdbc.update("INSERT INTO carga_nomina (id_carga_nomina, complementaria, nombre_archivo, id_usuario) VALUES (94004, '0', 'serv_q11.txt', ?)", USUARIO);
		jdbc.update("INSERT INTO nomina (id_nomina, anio, eliminado, quincena, id_carga_nomina, id_cat_pagaduria, id_cat_ramo) VALUES (?, ?, ?, ?, ?, ?, ?)",
				94005, ANIO, "0", 11, 94004, PAGADURIA, RAMO);
	}

	/** The attempts table keeps one attempt a day (fecha_carga is unique): each case starts without one. */
	@Before
	public void sinIntentos() {
		// Runs before each case; without it, the attempt count asserted for quincena 9 would also
		// count attempts left by earlier cases or runs on the same day.
		jdbc.update("DELETE FROM intento_carga_nom WHERE id_cat_ramo = ?", RAMO);
	}

	@AfterClass
	public static void stop() {
		// Restores the locale and drops the authentication before closing the shared context.
		Locale.setDefault(regional);
		SecurityContextHolder.clearContext();
		Main.businessContext().close();
	}

	@Test
	public void aPayrollAlreadyLoadedForTheQuincenaIsReportedInTheErrorFile() throws Exception {
		// Quincena 6 already has payroll 94004, so the check stops with error 2; this class never
		// writes serv_nomina_q6.txt, so the outcome rests on the database alone.
		List<String> errores = servicio.validarNomina("serv_nomina_q6.txt", 1, USUARIO, false, false, PAGADURIA, RAMO, ANIO, 6, 1);
		assertErrorFile(errores, "serv_nomina_q6.txt", texto(2));
	}

	@Test
	public void noPayrollForThePreviousQuincenaIsReportedInTheErrorFile() throws Exception {
		// Quincena 8 has no payroll for the ramo, so asking for 9 gives error 1.
		List<String> errores = servicio.validarNomina("serv_nomina_q9.txt", 1, USUARIO, false, false, PAGADURIA, RAMO, ANIO, 9, 1);
		assertErrorFile(errores, "serv_nomina_q9.txt", texto(1));
		// Exactly 1 attempt, because sinIntentos cleared the ramo's attempts before this case.
		assertEquals(1,
				jdbc.queryForInt("SELECT COUNT(*) FROM intento_carga_nom WHERE id_cat_pagaduria = ? AND id_cat_ramo = ?", PAGADURIA, RAMO));
	}

	/**
	 * An ordinary payroll (type 1) whose only record is an extraordinary one (record type 2):
	 * the records don't match the payroll type, and no ordinary record is left.
	 */
	@Test
	public void extraordinaryRecordsInAnOrdinaryPayrollAreReportedInTheErrorFile() throws Exception {
		// the check reads the type by its catalog key in the format step and by its type number after
		assumeTrue(jdbc.queryForInt("SELECT COUNT(*) FROM cat_tipo_nomina WHERE id_tipo_nomina = 1 AND eliminado = '0' AND id_cat_tipo_nomina <> 1") == 0);
		// A fixed-width record built by concatenation: RAMO is an int followed by a String, so it
		// joins as text; the single 2 after the 30 zeros is the record type the javadoc describes.
		String linea = RAMO + PAGADURIA + "000094004" + "XAXX010101000" + "XAXX010101HDFXXX00" + "12345678901"
				+ String.format("%-40s", "EMPLEADO DE PRUEBA") + "0000010000" + "00" + String.format("%030d", 0)
				+ "2" + "209012" + "209012" + "00000" + "00" + "00100" + "00" + "00000" + "00" + "00000" + "00"
				+ "0000010000" + "00" + "1";
		// Traced widths: 5+5+9+13+18+11+40+10+2+30+1+6+6, then 5+2 four times, then 10+2+1, for
		// 197 in all; a changed field width fails here before the service is called.
		assertEquals(197, linea.length());
		// Written with a trailing newline under work/nomina, the folder that also holds errores.
		FileUtils.writeStringToFile(new File("work/nomina/serv_nomina_q12.txt"), linea + "\n", "UTF-8");
		List<String> errores = servicio.validarNomina("serv_nomina_q12.txt", 1, USUARIO, false, false, PAGADURIA, RAMO, ANIO, 12, 1);
		// Three entries: the error file path, then both texts in the order the checks find them.
		assertEquals(errores.toString(), 3, errores.size());
		assertEquals("work/nomina/errores/errores_serv_nomina_q12.txt", errores.get(0));
		assertEquals(texto(3), errores.get(1));
		assertEquals(texto(4), errores.get(2));
		// The file holds the two texts on separate lines; trimming and dropping carriage returns
		// keeps the comparison independent of the line ending used.
		assertEquals(texto(3) + "\n" + texto(4),
				FileUtils.readFileToString(new File(errores.get(0)), "UTF-8").trim().replace("\r", ""));
	}

	/**
	 * Returns the text the catalog actually holds for an error key; queryForObject throws when the
	 * key has no row.
	 */
	private static String texto(int error) {
		return jdbc.queryForObject("SELECT descripcion FROM cat_error WHERE id_cat_error = ?", String.class, error);
	}

	/**
	 * Common check for a single-error result: two entries, a path built from the errores_ prefix
	 * and the payroll file name, and a file whose trimmed content is exactly that one text.
	 */
	private static void assertErrorFile(List<String> errores, String archivo, String error) throws Exception {
		assertEquals(errores.toString(), 2, errores.size());
		assertEquals("work/nomina/errores/errores_" + archivo, errores.get(0));
		assertEquals(error, errores.get(1));
		assertEquals(error, FileUtils.readFileToString(new File(errores.get(0)), "UTF-8").trim());
	}
}
