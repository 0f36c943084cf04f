/*
 * Mutable bean that collects person, payroll-load and loan identifiers together with a period and
 * amounts, each set on its own through its setter. Every field is a boxed type or a String, so any
 * of them may be null until set. The class neither validates nor derives anything: the period
 * appears both as year and quincena pairs and as the fechaInicio and fechaFin strings, and nothing
 * keeps the two in agreement.
 */
package net.evdator.application.vo;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the runtime derives one from the field list.
 * Any field change breaks reading instances serialized earlier.
 */
public class GuardarPagoRamoManualVO implements Serializable {

	private String apellidoMaterno;
	private String apellidoPaterno;
	private String curp;
	private Integer delegacion;
	private String nombre;
	/**
	 * Integer here, while FormatoFopiVO keeps its RENRIVAN number as a String, so moving values
	 * between them needs parsing or formatting.
	 */
	private Integer numissste;
	/**
	 * Long rather than Integer, so loan numbers above 2147483647 fit here. Copying one into an
	 * Integer field elsewhere needs a range check.
	 */
	private Long numPrestamo;
	private String pagaduria;
	/**
	 * Stored as given; no range of quincena values is enforced here, nor in quincenaInicio or
	 * quincenaFin.
	 */
	private Integer quincenaCorte;
	private Integer ramo;
	private String rfc;
	private String numeroSeguridadSocial;
	private Integer idCargaNomina;
	private Integer idNomina;
	private Integer idNominaDetalle;
	/**
	 * Start and end are not checked for order, so anioInicio 2020 with anioFin 2019 is kept as is.
	 */
	private Integer anioInicio;
	private Integer quincenaInicio;
	private Integer anioFin;
	private Integer quincenaFin;
	private Double importe;
	private Integer quincenas;
	/**
	 * Stored as given, never computed. Setting importe to 500.0 and quincenas to 4 leaves total
	 * null until setTotal is called, so callers that need total to equal importe times quincenas
	 * must set it themselves.
	 */
	private Double total;
	/**
	 * Free text; no date format is parsed or checked here or in fechaFin.
	 */
	private String fechaInicio;
	private String fechaFin;

	public String getApellidoMaterno() {
		return apellidoMaterno;
	}

	public void setApellidoMaterno(String apellidoMaterno) {
		this.apellidoMaterno = apellidoMaterno;
	}

	public String getApellidoPaterno() {
		return apellidoPaterno;
	}

	public void setApellidoPaterno(String apellidoPaterno) {
		this.apellidoPaterno = apellidoPaterno;
	}

	public String getCurp() {
		return curp;
	}

	public void setCurp(String curp) {
		this.curp = curp;
	}

	public Integer getDelegacion() {
		return delegacion;
	}

	public void setDelegacion(Integer delegacion) {
		this.delegacion = delegacion;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public Integer getNumissste() {
		return numissste;
	}

	public void setNumissste(Integer numissste) {
		this.numissste = numissste;
	}

	public Long getNumPrestamo() {
		return numPrestamo;
	}

	public void setNumPrestamo(Long numPrestamo) {
		this.numPrestamo = numPrestamo;
	}

	public String getPagaduria() {
		return pagaduria;
	}

	public void setPagaduria(String pagaduria) {
		this.pagaduria = pagaduria;
	}

	public Integer getQuincenaCorte() {
		return quincenaCorte;
	}

	public void setQuincenaCorte(Integer quincenaCorte) {
		this.quincenaCorte = quincenaCorte;
	}

	public Integer getRamo() {
		return ramo;
	}

	public void setRamo(Integer ramo) {
		this.ramo = ramo;
	}

	public String getRfc() {
		return rfc;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
	}

	public String getNumeroSeguridadSocial() {
		return numeroSeguridadSocial;
	}

	public void setNumeroSeguridadSocial(String numeroSeguridadSocial) {
		this.numeroSeguridadSocial = numeroSeguridadSocial;
	}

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
