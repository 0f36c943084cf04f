/*
 * Bundles nombre, datos and ruta, which only the three-argument constructor sets; there are no
 * setters, and the no-argument form leaves all three null.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class OficioVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String nombre;
	private String datos;
	private String ruta;

	public OficioVO() {
	}

	public OficioVO(String nombre, String datos, String ruta) {
		this.nombre = nombre;
		this.datos = datos;
		this.ruta = ruta;
	}

	public String getNombre() {
		return nombre;
	}

	public String getDatos() {
		return datos;
	}

	public String getRuta() {
		return ruta;
	}
}
