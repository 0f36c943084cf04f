/*
 * Aggregates one person's identifying data (names, curp, rfc, numissste, numeroSeguridadSocial), a
 * numPrestamo, delegacion, pagaduria, ramo and quincenaCorte, together with two child lists of
 * PagoRamoManualRegularizacionVO and PagoRamoManualDescuentoVO entries. The lists are stored and
 * returned by reference, so a change made through a getter's result, or by the caller after a
 * setter, shows in this object. Both lists start null rather than empty.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.List;

public class PagoRamoManualVO implements Serializable {
	
	private String apellidoMaterno;
	private String apellidoPaterno;
	private String curp;
	private Integer delegacion;
	private String nombre;
	/**
	 * numissste is an Integer while numeroSeguridadSocial is a String, so the two identifiers
	 * differ in type and cannot be assigned one to the other.
	 */
	private Integer numissste;
	private Long numPrestamo;
	private String pagaduria;
	/**
	 * quincenaCorte is a single Integer with no paired year field, unlike the start and end
	 * periods held in the child entries.
	 */
	private Integer quincenaCorte;
	private Integer ramo;
	private String rfc;
	private String numeroSeguridadSocial;
	/**
	 * Both lists stay null until their setters run, so callers must check for null before
	 * iterating or calling size.
	 */
	private List<PagoRamoManualRegularizacionVO> listaPagoRamoManualRegularizaciones;
	private List<PagoRamoManualDescuentoVO> listaPagoRamoManualDescuentos;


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

	public List<PagoRamoManualRegularizacionVO> getListaPagoRamoManualRegularizaciones() {
		return listaPagoRamoManualRegularizaciones;
	}

	/**
	 * Stores the caller's list object itself; later adds or removes on that list are seen through
	 * getListaPagoRamoManualRegularizaciones.
	 */
	public void setListaPagoRamoManualRegularizaciones(
			List<PagoRamoManualRegularizacionVO> listaPagoRamoManualRegularizaciones) {
		this.listaPagoRamoManualRegularizaciones = listaPagoRamoManualRegularizaciones;
	}

	public List<PagoRamoManualDescuentoVO> getListaPagoRamoManualDescuentos() {
		return listaPagoRamoManualDescuentos;
	}

	public void setListaPagoRamoManualDescuentos(
			List<PagoRamoManualDescuentoVO> listaPagoRamoManualDescuentos) {
		this.listaPagoRamoManualDescuentos = listaPagoRamoManualDescuentos;
	}
}
