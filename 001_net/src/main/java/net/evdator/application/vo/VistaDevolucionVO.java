/*
 * Holds six values that are filled through setters and read through getters, with no other logic.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;

public class VistaDevolucionVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String numFolio;
	/**
	 * The setter and the getter pass the same Date object, so a caller that changes it later also
	 * changes this bean's value.
	 */
	private Date fecha;
	/**
	 * Primitive double: reads 0.0 until set and can never be null, unlike the String and Date
	 * fields.
	 */
	private double importe;
	private String descripcionEstatus;
	private String perInicial;
	private String perFinal;

	public VistaDevolucionVO() {
	}

	public void setNumFolio(String numFolio) {
		this.numFolio = numFolio;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public void setImporte(double importe) {
		this.importe = importe;
	}

	public void setDescripcionEstatus(String descripcionEstatus) {
		this.descripcionEstatus = descripcionEstatus;
	}

	public void setPerInicial(String perInicial) {
		this.perInicial = perInicial;
	}

	public void setPerFinal(String perFinal) {
		this.perFinal = perFinal;
	}

	public String getNumFolio() {
		return numFolio;
	}

	public Date getFecha() {
		return fecha;
	}

	public double getImporte() {
		return importe;
	}

	public String getDescripcionEstatus() {
		return descripcionEstatus;
	}

	public String getPerInicial() {
		return perInicial;
	}

	public String getPerFinal() {
		return perFinal;
	}
}
