package net.evdator.application.vo;

import net.evdator.application.integration.entity.NominaDetalle;

/**
 * Unlike the other value objects here it is not Serializable; proyeccion defaults to false and
 * diferimiento to 0.
 */
public class ProyeccionVO {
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
	 * Named getProyeccion rather than isProyeccion. JavaBeans introspection accepts either form
	 * for a primitive boolean.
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
