/*
 * Carries one entry of the descuentos list in PagoRamoManualVO: the identifiers idCargaNomina,
 * idNomina and idNominaDetalle, a start and end period, an importe, a quincenas count, a total and
 * start and end dates. Every field is a boxed type or String, so each reads null until set. The
 * class does no arithmetic, so nothing here ties total to importe or quincenas; whoever fills it
 * decides those values.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class PagoRamoManualDescuentoVO implements Serializable {

	private Integer idCargaNomina;
	private Integer idNomina;
	private Integer idNominaDetalle;
	/**
	 * The start of the range is split into anioInicio and quincenaInicio, and the end into anioFin
	 * and quincenaFin; each part is set on its own with no check that start comes before end.
	 */
	private Integer anioInicio;
	private Integer quincenaInicio;
	private Integer anioFin;
	private Integer quincenaFin;
	/**
	 * importe and total are Double, so code that unboxes them into double arithmetic throws
	 * NullPointerException while they are still unset.
	 */
	private Double importe;
	private Integer quincenas;
	private Double total;
	/**
	 * fechaInicio and fechaFin are Strings, not Date, so no format is enforced and the text set is
	 * returned unchanged.
	 */
	private String fechaInicio;
	private String fechaFin;

	public Integer getIdCargaNomina() {
		return idCargaNomina;
	}

	public void setIdCargaNomina(Integer idCargaNomina) {
		this.idCargaNomina = idCargaNomina;
	}

	public Integer getIdNomina() {
		return idNomina;
	}

	public void setIdNomina(Integer idNomina) {
		this.idNomina = idNomina;
	}

	public Integer getIdNominaDetalle() {
		return idNominaDetalle;
	}

	public void setIdNominaDetalle(Integer idNominaDetalle) {
		this.idNominaDetalle = idNominaDetalle;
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

	public Double getImporte() {
		return importe;
	}

	public void setImporte(Double importe) {
		this.importe = importe;
	}

	public Integer getQuincenas() {
		return quincenas;
	}

	public void setQuincenas(Integer quincenas) {
		this.quincenas = quincenas;
	}

	public Double getTotal() {
		return total;
	}

	public void setTotal(Double total) {
		this.total = total;
	}

	public String getFechaInicio() {
		return fechaInicio;
	}

	public void setFechaInicio(String fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

	public String getFechaFin() {
		return fechaFin;
	}

	public void setFechaFin(String fechaFin) {
		this.fechaFin = fechaFin;
	}
	
	
}
