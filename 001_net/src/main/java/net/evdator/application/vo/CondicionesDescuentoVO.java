/*
 * Serializable wrapper around one map from Integer keys to Double projection values, set at
 * construction or replaced through setMpProyeccion.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Map;

public class CondicionesDescuentoVO implements Serializable {
	private static final long serialVersionUID = 2677153253113885283L;
	private Map<Integer, Double> mpProyeccion;

	/**
	 * Constructor with params
	 */
	public CondicionesDescuentoVO(Map<Integer, Double> mpProyeccion) {
		// Keeps the caller's map itself, so later changes to it are visible here; there is no
		// no-arg constructor.
		this.mpProyeccion = mpProyeccion;
	}

	/**
	 * @return the mpProyeccion
	 */
	public Map<Integer, Double> getMpProyeccion() {
		return mpProyeccion;
	}

	/**
	 * @param mpProyeccion
	 *            the mpProyeccion to set
	 */
	public void setMpProyeccion(Map<Integer, Double> mpProyeccion) {
		this.mpProyeccion = mpProyeccion;
	}

}
