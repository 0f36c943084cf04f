/*
 * Exercises the oficio templates. Setup registers a user through ClienteEjemplo and passes it to
 * firmar. It then inserts catalog oficio 94001 with the template name SERV_OFICIO_94001, removes
 * any file of that name, and looks up the session bean. One case writes the template and expects
 * it to be listed afterwards. The other calls the service bean directly with a name that climbs
 * out of the folder, and expects code 2045 with nothing written.
 */
package net.evdator.application.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import net.evdator.application.Main;
import net.evdator.application.example.ClienteEjemplo;
import net.evdator.application.exception.SiicException;
import net.evdator.application.remote.TemplatesOficiosBeanLocal;
import net.evdator.application.vo.OficioVO;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The oficio templates through TemplatesOficiosBean: a template is written as name.properties in
 * the "templates" folder of config.properties, an oficio of the catalog is listed once its file
 * is there, and a path outside the folder is refused with error 2045 (by the service bean as the
 * session bean gets it).
 */
public class TemplatesOficiosServiceTest {

	private static final int OFICIO = 94001;

	private static final String NOMBRE = "SERV_OFICIO_94001";

	private static Main main;

	private static TemplatesOficiosBeanLocal bean;

	@BeforeClass
	public static void start() throws Exception {
		main = new Main();
		ClienteEjemplo ejemplo = new ClienteEjemplo(main);
		ejemplo.firmar(ejemplo.registrarUsuario());
		JdbcTemplate jdbc = new JdbcTemplate(Main.businessContext().getBean("dataSource", DataSource.class));
		// Deleting and then inserting keeps the catalog row under the name the listing matches,
		// whatever a previous run left.
		jdbc.update("DELETE FROM cat_oficio WHERE id_cat_oficio = ?", OFICIO);
		jdbc.update("INSERT INTO cat_oficio (id_cat_oficio, nombre_template, identificador, eliminado) VALUES (?, ?, ?, ?)",
				OFICIO, NOMBRE, "A", "0");
		new File("work/templates").mkdirs();
		// Without this, the first assertion of the listing case would fail on a file left by an
		// earlier run.
		new File("work/templates/" + NOMBRE + ".properties").delete();
		bean = main.lookup("TemplatesOficiosBean", TemplatesOficiosBeanLocal.class);
	}

	@AfterClass
	public static void stop() {
		main.close();
	}

	@Test
	public void aWrittenTemplateIsListedWithItsCatalogOficio() throws Exception {
		// The oficio is already in the catalog, so it can appear in the listing only once its file
		// exists.
		assertFalse(nombres().contains(NOMBRE));
		bean.escribeArchivo(new OficioVO(NOMBRE, "titulo=Oficio de prueba", "work/templates/"));
		assertEquals("titulo=Oficio de prueba",
				FileUtils.readFileToString(new File("work/templates/" + NOMBRE + ".properties"), "UTF-8").trim());
		assertTrue(nombres().contains(NOMBRE));
	}

	@Test
	public void aPathOutsideTheTemplatesFolderIsRefused() {
		try {
			// Called on the service bean rather than the session bean, so the SiicException is
			// caught directly rather than inside a wrapper.
			Main.businessContext().getBean("templatesOficiosService", TemplatesOficiosService.class)
					.escribeArchivo(new OficioVO("../serv-fuera", "x=1", "work/templates/"));
			fail("a template outside its folder was written");
		} catch (SiicException e) {
			assertEquals(2045, e.getCodigo());
		}
		// The refused name would resolve to work/serv-fuera.properties; its absence shows the
		// refusal came before anything was written.
		assertFalse(new File("work/serv-fuera.properties").exists());
	}

	private static List<String> nombres() {
		// Collects only the names of the listed oficios, so that contains can be used on them.
		List<String> nombres = new ArrayList<String>();
		for (OficioVO oficio : bean.buscaTodosArchivos()) {
			nombres.add(oficio.getNombre());
		}
		return nombres;
	}
}
