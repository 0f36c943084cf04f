package net.evdator.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.sql.DataSource;

import net.evdator.application.example.ClienteEjemplo;
import net.evdator.application.integration.entity.CatDiferimiento;
import net.evdator.application.remote.CRUDCatalogoDiferimientoBeanLocal;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * What the business context and the database stand-in give every job: each test goes through the
 * program's start and the bean that showed the gap.
 */
public class ContextoNegocioTest {

	private static Main main;

	private static JdbcTemplate jdbc;

	@BeforeClass
	public static void start() throws Exception {
		main = new Main();
		ClienteEjemplo ejemplo = new ClienteEjemplo(main);
		ejemplo.firmar(ejemplo.registrarUsuario());
		jdbc = new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
	}

	@AfterClass
	public static void stop() {
		main.close();
	}

	/** Rows saved with id 0 take the next number of the column's counter, as an Informix SERIAL. */
	@Test
	public void twoRowsSavedWithIdZeroTakeTheNextNumbers() throws Exception {
		CRUDCatalogoDiferimientoBeanLocal bean = main.lookup("CRUDCatalogoDiferimientoBean", CRUDCatalogoDiferimientoBeanLocal.class);
		String filas = "SELECT COUNT(*) FROM cat_diferimiento WHERE diferimiento = 941401 AND id_cat_diferimiento > 0";
		int antes = jdbc.queryForInt(filas);
		for (int quincena = 1; quincena <= 2; quincena++) {
			CatDiferimiento diferimiento = new CatDiferimiento();
			diferimiento.setQuincena(quincena);
			diferimiento.setDiferimiento(941401);
			assertTrue(bean.saveCatDiferimiento(diferimiento));
		}
		assertEquals(antes + 2, jdbc.queryForInt(filas));
	}
}
