/*
 * Runs the example client against one Main: it registers a user, signs that user in and checks the
 * login view data read back. It then adds holidays through the catalog bean and checks both the
 * audit rows written and the rows listed.
 */
package net.evdator.application.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.integration.entity.CatDiaFestivo;
import net.evdator.application.vo.DataUserVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The example's sign-in and calls: the login view data come from the sign-in tables, and the two
 * holidays added through the catalog bean are listed back from the database.
 */
public class ClienteEjemploTest {

	/**
	 * Counts audit rows on table cat_dia_festivo for the one parameter, the user id, so rows of
	 * other users are not counted.
	 */
	private static final String BITACORA = "SELECT COUNT(*) FROM bitacora WHERE id_cat_modulo = 2 AND id_cat_operacion = 27"
			+ " AND nombre_tabla = 'cat_dia_festivo' AND id_usuario = ?";

	private static Main main;

	@BeforeClass
	public static void start() throws Exception {
		main = new Main();
	}

	@AfterClass
	public static void stop() {
		main.close();
	}

	@Test
	public void signsInAndAddsTwoHolidays() throws Exception {
		ClienteEjemplo ejemplo = new ClienteEjemplo(main);
		// firmar takes the id registrarUsuario returned, so registration must come first.
		long idUsuario = ejemplo.registrarUsuario();
		ejemplo.firmar(idUsuario);

		DataUserVO usuario = ejemplo.accesar();
		assertEquals(ClienteEjemplo.USUARIO, usuario.getUsuario());
		assertEquals("Usuario", usuario.getNombre());
		assertEquals("Ejemplo", usuario.getApellidoMat());
		assertTrue(usuario.getPerfiles().contains("ADMINISTRADOR"));
		assertTrue(usuario.getPrivilegios().contains("CATALOGOS"));
		assertEquals("ANALISTA", usuario.getPuesto());

		JdbcTemplate jdbc = new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
		// Counted before the adds, so the assertion compares a difference and tolerates audit rows
		// left by earlier runs.
		int registrados = jdbc.queryForInt(BITACORA, idUsuario);
		List<CatDiaFestivo> dias = ejemplo.agregarYListar();
		// the audit log (BitacoraInterceptor) records each save: module 2, operation 27
		assertEquals(registrados + 2, jdbc.queryForInt(BITACORA, idUsuario));
		// The list must hold exactly the two rows just added and nothing else.
		assertEquals(2, dias.size());
		List<String> leidos = new ArrayList<String>();
		for (CatDiaFestivo dia : dias) {
			// Each holiday as day/month and reason, e.g. day 1 and month 1 give "1/1 Anio nuevo".
			leidos.add(dia.getDia() + "/" + dia.getMes() + " " + dia.getMotivo());
		}
		assertTrue(leidos.toString(), leidos.contains("1/1 Anio nuevo"));
		assertTrue(leidos.toString(), leidos.contains("16/9 Dia de la independencia"));
	}
}
