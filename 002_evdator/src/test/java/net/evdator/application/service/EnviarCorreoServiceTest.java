/*
 * Starts a GreenMail SMTP server on a free port named by mail.port, then builds Main, signs in a
 * sample user and looks up EnviarCorreoBean. The test sends one mail with an attachment and reads
 * it back from the server. Settings must be in place before Main is created. stop() closes Main,
 * stops the server and puts the system properties back.
 */
package net.evdator.application.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.util.Arrays;

import javax.mail.internet.MimeMessage;

import net.evdator.application.Main;
import net.evdator.application.example.ClienteEjemplo;
import net.evdator.application.remote.EnviarCorreoBeanLocal;
import net.evdator.application.vo.EmailVO;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * A mail through EnviarCorreoBean reaches the SMTP server of the settings (mail.host, mail.port, here
 * a free port), from the sender of emailConfig.properties, with its attachment when one is given.
 * The program's own SMTP server is left off (mail.smtp.embedded=false) so that this test holds the
 * server and reads it.
 */
public class EnviarCorreoServiceTest {

	private static GreenMail smtp;

	private static String puerto;

	private static Main main;

	private static EnviarCorreoBeanLocal bean;

	@BeforeClass
	public static void start() throws Exception {
		// Set before the settings are read, so the program does not start its own server on the
		// same port.
		System.setProperty("mail.smtp.embedded", "false");
		// Saved so stop() can restore it, or clear it when it was unset.
		puerto = System.getProperty("mail.port");
		// Port 0 lets the operating system pick a free port. The socket is closed so GreenMail can
		// bind that port.
		ServerSocket libre = new ServerSocket(0);
		System.setProperty("mail.port", String.valueOf(libre.getLocalPort()));
		libre.close();
		// Port and host are read back through Main.settings(), the same place the mail sender
		// reads them from.
		smtp = new GreenMail(new ServerSetup(Integer.parseInt(Main.settings().getProperty("mail.port")),
				Main.settings().getProperty("mail.host"), ServerSetup.PROTOCOL_SMTP));
		smtp.start();
		main = new Main();
		ClienteEjemplo ejemplo = new ClienteEjemplo(main);
		ejemplo.firmar(ejemplo.registrarUsuario());
		bean = main.lookup("EnviarCorreoBean", EnviarCorreoBeanLocal.class);
	}

	@AfterClass
	public static void stop() {
		// The finally block stops the server and restores the properties even if closing Main
		// throws.
		try {
			main.close();
		} finally {
			smtp.stop();
			System.clearProperty("mail.smtp.embedded");
			if (puerto == null) {
				System.clearProperty("mail.port");
			} else {
				System.setProperty("mail.port", puerto);
			}
		}
	}

	@Test
	public void theMessageArrivesWithItsAttachment() throws Exception {
		File adjunto = new File("target/correo/serv-adjunto.txt");
		FileUtils.writeStringToFile(adjunto, "contenido adjunto", "UTF-8");
		EmailVO correo = new EmailVO();
		correo.setDestinatario("analista@localhost");
		correo.setAsunto("Aviso de dispersion");
		correo.setMensaje("Se registraron los montos del dia.");
		correo.setArchivosAdjuntos(Arrays.asList(adjunto.getPath()));

		assertTrue(bean.enviarCorreo(correo));

		// Waits up to 5000 ms for one message, in case delivery finishes after enviarCorreo
		// returns.
		assertTrue(smtp.waitForIncomingEmail(5000, 1));
		MimeMessage[] recibidos = smtp.getReceivedMessages();
		assertEquals(1, recibidos.length);
		MimeMessage recibido = recibidos[0];
		assertEquals("Aviso de dispersion", recibido.getSubject());
		assertEquals("evdator@localhost", recibido.getFrom()[0].toString());
		assertEquals("analista@localhost", recibido.getAllRecipients()[0].toString());
		String cuerpo = GreenMailUtil.getBody(recibido);
		assertTrue(cuerpo, cuerpo.contains("Se registraron los montos del dia."));
		// The raw body holds every MIME part, so the attachment's filename header and text appear
		// in it.
		assertTrue(cuerpo, cuerpo.contains("filename=serv-adjunto.txt"));
		assertTrue(cuerpo, cuerpo.contains("contenido adjunto"));
	}
}
