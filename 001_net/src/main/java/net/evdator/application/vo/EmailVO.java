/*
 * Holds a destinatario, asunto, mensaje and list of archivosAdjuntos for one message as a
 * serializable bean filled through setters.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.List;

public class EmailVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String destinatario;
	private String asunto;
	private String mensaje;
	private List<String> archivosAdjuntos;

	public EmailVO() {
	}

	public String getDestinatario() {
		return destinatario;
	}

	public void setDestinatario(String destinatario) {
		this.destinatario = destinatario;
	}

	public String getAsunto() {
		return asunto;
	}

	public void setAsunto(String asunto) {
		this.asunto = asunto;
	}

	public String getMensaje() {
		return mensaje;
	}

	public void setMensaje(String mensaje) {
		this.mensaje = mensaje;
	}

	public List<String> getArchivosAdjuntos() {
		return archivosAdjuntos;
	}

	/**
	 * The list is stored by reference and returned as the same object, so changes made by the
	 * caller show here; it is null until set.
	 */
	public void setArchivosAdjuntos(List<String> archivosAdjuntos) {
		this.archivosAdjuntos = archivosAdjuntos;
	}
}
