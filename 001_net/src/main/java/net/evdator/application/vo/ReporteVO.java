/*
 * Holds two strings with plain getters and setters; both read null until set, and nothing ties
 * ruta to nombre.
 */
package net.evdator.application.vo;

import java.io.Serializable;

/**
 * Name (and path, where one is given) of a generated report file.
 */
public class ReporteVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String nombre;
	private String ruta;

	public ReporteVO() {
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getRuta() {
		return ruta;
	}

	public void setRuta(String ruta) {
		this.ruta = ruta;
	}
}
