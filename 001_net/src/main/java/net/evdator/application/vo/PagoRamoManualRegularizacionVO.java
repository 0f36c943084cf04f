/*
 * Holds one entry of the regularizaciones list in PagoRamoManualVO: numPrestamo, plazo, a start
 * and end period as year and quincena pairs, montoPrestado, descuento and a tipoMovimiento text.
 * All fields are boxed or String and start null. The setters store values as given with no checks,
 * and nothing relates plazo to the period or descuento to montoPrestado.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class PagoRamoManualRegularizacionVO implements Serializable {
	
	/**
	 * numPrestamo is a Long here, while PagoVO keeps a field of the same name as a Double, so
	 * moving values between them needs a conversion.
	 */
	private Long numPrestamo;
	private Integer plazo;
	private Integer anioInicio;
	private Integer quincenaInicio;
	private Integer anioFin;
	private Integer quincenaFin;
	private Double montoPrestado;
	private Double descuento;
	/**
	 * tipoMovimiento is free text; the class checks it against no set of allowed values.
	 */
	private String tipoMovimiento;
	
	
	
	public Long getNumPrestamo() {
		return numPrestamo;
	}
	public void setNumPrestamo(Long numPrestamo) {
		this.numPrestamo = numPrestamo;
	}
	public Integer getPlazo() {
		return plazo;
	}
	public void setPlazo(Integer plazo) {
		this.plazo = plazo;
	}
	public Integer getAnioInicio() {
		return anioInicio;
	}
	public void setAnioInicio(Integer anioInicio) {
		this.anioInicio = anioInicio;
	}
	public Integer getQuincenaInicio() {
		return quincenaInicio;
	}
	public void setQuincenaInicio(Integer quincenaInicio) {
		this.quincenaInicio = quincenaInicio;
	}
	public Integer getAnioFin() {
		return anioFin;
	}
	public void setAnioFin(Integer anioFin) {
		this.anioFin = anioFin;
	}
	public Integer getQuincenaFin() {
		return quincenaFin;
	}
	public void setQuincenaFin(Integer quincenaFin) {
		this.quincenaFin = quincenaFin;
	}
	public Double getMontoPrestado() {
		return montoPrestado;
	}
	public void setMontoPrestado(Double montoPrestado) {
		this.montoPrestado = montoPrestado;
	}
	public Double getDescuento() {
		return descuento;
	}
	public void setDescuento(Double descuento) {
		this.descuento = descuento;
	}
	public String getTipoMovimiento() {
		return tipoMovimiento;
	}
	public void setTipoMovimiento(String tipoMovimiento) {
		this.tipoMovimiento = tipoMovimiento;
	}
	

	
	


}
