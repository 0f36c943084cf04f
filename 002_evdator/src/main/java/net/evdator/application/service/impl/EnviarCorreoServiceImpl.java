package net.evdator.application.service.impl;

import java.io.File;
import java.util.ResourceBundle;

import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import net.evdator.application.service.EnviarCorreoService;
import net.evdator.application.vo.EmailVO;

import org.springframework.core.io.FileSystemResource;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.mail.javamail.MimeMessageHelper;

public class EnviarCorreoServiceImpl  implements EnviarCorreoService{

	// the SMTP server: mail.host and mail.port of evdator.properties, the program's own settings
	private String host;

	private int port;

	public void setHost(String host) {
		this.host = host;
	}

	public void setPort(int port) {
		this.port = port;
	}
	
	@Override
	public boolean enviarCorreo(EmailVO emailVO) {

		// se obtienen el usuario, la contrasena y el remitente del archivo emailConfig.properties
		ResourceBundle resource = ResourceBundle.getBundle("emailConfig");
		
		// The account settings come from emailConfig on every call and are read before the try, so
		// a missing key throws instead of returning false.
		JavaMailSenderImpl sender = new JavaMailSenderImpl();
		sender.setDefaultEncoding("UTF-8");
		sender.setHost(host);
		sender.setPort(port);
		sender.setUsername(resource.getString("correo.usuario"));
		sender.setPassword(resource.getString("correo.password"));
		MimeMessage message = sender.createMimeMessage();
		
		// verificamos si trae archivo adjuntos
		boolean tieneAdjuntos = false;
		if (emailVO.getArchivosAdjuntos() != null 
				&& !emailVO.getArchivosAdjuntos().isEmpty())
			tieneAdjuntos = true;
			
		//try catch que va hacer el permiso de enviar el correo
		//Es multipart dependiendo se evalua el que este el archivo
		try  
	    {  
			MimeMessageHelper helper;
			// Multipart mode is needed only when attachments are added, because addAttachment
			// fails on a plain message.
			if(tieneAdjuntos)
				helper = new MimeMessageHelper(message, true);
			else
				helper = new MimeMessageHelper(message, false);
			
			helper.setTo(new InternetAddress(emailVO.getDestinatario()));
			helper.setSubject(emailVO.getAsunto());
			helper.setText(emailVO.getMensaje());
			helper.setFrom(new InternetAddress(resource.getString("correo.remitente")));
			
			if(tieneAdjuntos){
				for (String archivo : emailVO.getArchivosAdjuntos()) {
					FileSystemResource file = new FileSystemResource(new File(archivo));
					helper.addAttachment(file.getFilename(), file);
				}
			}
			sender.send(message);
			return true;
	    } catch (Exception e) {  
	    	System.out.println("Error."+e.getMessage());
	    	
			return false;
	    }  
	}

}
