/*
 * Pairs a NominaDetalle with a proyeccion flag and a diferimiento value; the flag and the value
 * are primitives and can never be null, while nominaDetalle stays null until set.
 */
package net.evdator.application.vo;

import java.io.Serializable;

import net.evdator.application.integration.entity.NominaDetalle;

/**
 * proyeccion defaults to false and diferimiento to 0.
 */
public class ProyeccionVO implements Serializable {
	private NominaDetalle nominaDetalle;
	private boolean proyeccion;
	private int diferimiento;

	public NominaDetalle getNominaDetalle() {
		return nominaDetalle;
	}

	public void setNominaDetalle(NominaDetalle nominaDetalle) {
		this.nominaDetalle = nominaDetalle;
	}

	/**
	 * Returns the primitive flag directly, under a get prefix rather than is.
	 */
	public boolean getProyeccion() {
		return proyeccion;
	}

	public void setProyeccion(boolean proyeccion) {
		this.proyeccion = proyeccion;
	}

	public int getDiferimiento() {
		return diferimiento;
	}

	public void setDiferimiento(int diferimiento) {
		this.diferimiento = diferimiento;
	}

}
