/*
 * Registers and signs in a sample user through ClienteEjemplo, then looks up the
 * CRUDAdministrarPortal session bean to upload and download a document. The second test calls the
 * administrarPortalService bean directly. Main is built once and closed after all tests.
 */
package net.evdator.application.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;

import net.evdator.application.Main;
import net.evdator.application.example.ClienteEjemplo;
import net.evdator.application.exception.SiicException;
import net.evdator.application.remote.AdministrarPortalLocal;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The portal's documents through CRUDAdministrarPortal: the folder of administrarPortal/config.txt
 * is configured without a trailing separator, which the service adds; a name is uploaded once,
 * downloaded from that folder, and a name leading outside it is error 510 (by the service bean as
 * the session bean gets it).
 */
public class AdministrarPortalServiceTest {

	private static Main main;

	private static AdministrarPortalLocal portal;

	@BeforeClass
	public static void start() throws Exception {
		// The user is registered and passed to firmar before the lookup, so the bean is reached as
		// that user.
		main = new Main();
		ClienteEjemplo ejemplo = new ClienteEjemplo(main);
		ejemplo.firmar(ejemplo.registrarUsuario());
		portal = main.lookup("CRUDAdministrarPortal", AdministrarPortalLocal.class);
	}

	@AfterClass
	public static void stop() {
		main.close();
	}

	@Test
	public void uploadsOnceIntoTheConfiguredFolderAndDownloadsFromIt() throws Exception {
		File origen = new File("target/portal-origen/serv-portal.txt");
		FileUtils.writeStringToFile(origen, "documento del portal", "UTF-8");
		// Deleted first, so the first upload returns 0. The second upload of the same name returns
		// 1.
		File destino = new File("work/portal/serv-portal.txt");
		destino.delete();

		assertEquals(0, portal.subirArchivo(origen));
		assertEquals("documento del portal", FileUtils.readFileToString(destino, "UTF-8"));
		assertEquals(1, portal.subirArchivo(origen));

		File bajado = portal.descargarArchivo("serv-portal.txt");
		assertEquals(destino.getCanonicalPath(), bajado.getCanonicalPath());
	}

	@Test
	public void aNameLeadingOutsideTheFolderIsError510() throws Exception {
		FileUtils.writeStringToFile(new File("work/fuera-del-portal.txt"), "x", "UTF-8");
		try {
			// "../" resolves to the parent of the portal folder, where the file was just written.
			Main.businessContext().getBean("administrarPortalService", AdministrarPortalService.class)
					.descargarArchivo("../fuera-del-portal.txt");
			fail("a file outside the portal folder was handed out");
		} catch (SiicException e) {
			assertEquals(510, e.getCodigo());
		}
	}
}
