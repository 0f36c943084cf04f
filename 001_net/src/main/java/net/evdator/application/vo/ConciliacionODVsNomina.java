/*
 * Serializable summary line with a descripcion, a loan count, original and applied quincena
 * discount amounts, a clasificacion, a percentage and a credito flag. Field initializers and the
 * constructor together give a zero or FALSE default to every field except descripcion and
 * clasificacion, so those two are the only ones that start null.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class ConciliacionODVsNomina implements Serializable {
	private static final long serialVersionUID = 6267817084655716948L;
	
	private String descripcion;
	private Integer numPrestamos = new Integer(0);
	private Double descQuinOriginal;
	private Double descQuinAplicado = new Double(0);
	private Integer clasificacion;
	private Double porcentaje;
	private Boolean credito;

	/**
	 * Field initializers run before this body, so once construction ends all four zero defaults
	 * and credito FALSE are in place; setters may still store null afterwards.
	 */
	public ConciliacionODVsNomina() {
		descQuinOriginal = new Double(0);
		porcentaje = new Double(0);
		credito = Boolean.FALSE;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public Integer getNumPrestamos() {
		return numPrestamos;
	}

	public void setNumPrestamos(Integer numPrestamos) {
		this.numPrestamos = numPrestamos;
	}

	public Double getDescQuinOriginal() {
		return descQuinOriginal;
	}

	public void setDescQuinOriginal(Double descQuinOriginal) {
		this.descQuinOriginal = descQuinOriginal;
	}

	public Double getDescQuinAplicado() {
		return descQuinAplicado;
	}

	public void setDescQuinAplicado(Double descQuinAplicado) {
		this.descQuinAplicado = descQuinAplicado;
	}

	public Integer getClasificacion() {
		return clasificacion;
	}

	public void setClasificacion(Integer clasificacion) {
		this.clasificacion = clasificacion;
	}

	public Boolean getCredito() {
		return credito;
	}

	public void setCredito(Boolean credito) {
		this.credito = credito;
	}

	public Double getPorcentaje() {
		return porcentaje;
	}

	public void setPorcentaje(Double porcentaje) {
		this.porcentaje = porcentaje;
	}
}
