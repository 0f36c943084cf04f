/*
 * Serializable holder of five values with getters and setters; three of the number fields are
 * stored as int but exposed through Integer accessors.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;

public class AfiliadoNoVigente implements Serializable {

	private static final long serialVersionUID = -8922656795631466599L;
	private int numRenrivan;
	private String nombre;
	private int numOficioSuceso;
	// Fecha de oficio suceso
	private Date fechaSuceso;
	private int motivoBaja;

	/**
	 * Boxes the stored int, so it never returns null, and returns 0 when nothing was set.
	 */
	public Integer getNumRenrivan() {
		return numRenrivan;
	}

	/**
	 * Unboxes its argument, so passing null throws NullPointerException instead of storing null;
	 * the same holds for setNumOficioSuceso.
	 */
	public void setNumRenrivan(Integer numRenrivan) {
		this.numRenrivan = numRenrivan;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public Integer getNumOficioSuceso() {
		return numOficioSuceso;
	}

	public int getMotivoBaja() {
		return motivoBaja;
	}

	public void setNumOficioSuceso(Integer numOficioSuceso) {
		this.numOficioSuceso = numOficioSuceso;
	}

	public Date getFechaSuceso() {
		return fechaSuceso;
	}

	public void setFechaSuceso(Date fechaSuceso) {
		this.fechaSuceso = fechaSuceso;
	}

	public void setMotivoBaja(int motivoBaja) {
		this.motivoBaja = motivoBaja;
	}
}
