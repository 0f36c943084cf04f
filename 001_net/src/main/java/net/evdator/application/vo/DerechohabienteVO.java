/*
 * Carries one derechohabiente record as a serializable bean. The nine-argument constructor fills
 * the identity fields from numRENRIVAN through fechaIngreso. Address fields, telefono, numPrestamo
 * and codigoDeuda stay null until their setters are called. Most identifiers are kept as text.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;

public class DerechohabienteVO implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Text, so comparisons go by string equality: "42" and "042" differ even though both parse to
	 * 42.
	 */
	private String numRENRIVAN;
	private String numSeguridadSocial;
	private String rfc;
	private String curp;
	private String nombre;
	private String apellidoPat;
	private String apellidoMat;
	private String email;
	private Date fechaIngreso;
	private String calle;
	private String numeroExterior;
	private String numeroInterior;
	/**
	 * cp is kept as a String, so its digits are stored exactly as given.
	 */
	private String cp;
	private String colonia;
	private String poblacion;
	private String telefono;
	/**
	 * numPrestamo is text while codigoDeuda is an Integer; the two are set independently and not
	 * checked against each other.
	 */
	private String numPrestamo;
	/**
	 * Stays null unless setCodigoDeuda is called; the constructor never sets it.
	 */
	private Integer codigoDeuda;

	public DerechohabienteVO() {
	}

	/**
	 * numRenrivan is kept as text, like the number the search screen sends; null stays null.
	 */
	public DerechohabienteVO(Integer numRenrivan, String numSeguridadSocial, String rfc, String curp,
			String nombre, String apellidoPat, String apellidoMat, String email, Date fechaIngreso) {
		// Integer.toString gives plain decimal text, so 1234 becomes "1234" and -5 becomes "-5",
		// with no padding.
		this.numRENRIVAN = numRenrivan == null ? null : numRenrivan.toString();
		this.numSeguridadSocial = numSeguridadSocial;
		this.rfc = rfc;
		this.curp = curp;
		this.nombre = nombre;
		this.apellidoPat = apellidoPat;
		this.apellidoMat = apellidoMat;
		this.email = email;
		// Stored by reference, so a later change to the caller's Date shows here.
		this.fechaIngreso = fechaIngreso;
	}

	/**
	 * Bean tools see property numRENRIVAN, because only the first letter is lowered when the
	 * second is lower case.
	 */
	public String getNumRENRIVAN() {
		return numRENRIVAN;
	}

	public void setNumRENRIVAN(String numRENRIVAN) {
		this.numRENRIVAN = numRENRIVAN;
	}

	public void setNumSeguridadSocial(String numSeguridadSocial) {
		this.numSeguridadSocial = numSeguridadSocial;
	}

	public String getRfc() {
		return rfc;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
	}

	public String getCurp() {
		return curp;
	}

	public void setCurp(String curp) {
		this.curp = curp;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getApellidoPat() {
		return apellidoPat;
	}

	public void setApellidoPat(String apellidoPat) {
		this.apellidoPat = apellidoPat;
	}

	public String getApellidoMat() {
		return apellidoMat;
	}

	public void setApellidoMat(String apellidoMat) {
		this.apellidoMat = apellidoMat;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFechaIngreso(Date fechaIngreso) {
		this.fechaIngreso = fechaIngreso;
	}

	public void setCalle(String calle) {
		this.calle = calle;
	}

	public void setNumeroExterior(String numeroExterior) {
		this.numeroExterior = numeroExterior;
	}

	public void setNumeroInterior(String numeroInterior) {
		this.numeroInterior = numeroInterior;
	}

	public void setCp(String cp) {
		this.cp = cp;
	}

	public void setColonia(String colonia) {
		this.colonia = colonia;
	}

	public void setPoblacion(String poblacion) {
		this.poblacion = poblacion;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public String getNumPrestamo() {
		return numPrestamo;
	}

	public void setNumPrestamo(String numPrestamo) {
		this.numPrestamo = numPrestamo;
	}

	public void setCodigoDeuda(Integer codigoDeuda) {
		this.codigoDeuda = codigoDeuda;
	}

	public String getNumSeguridadSocial() {
		return numSeguridadSocial;
	}

	public String getEmail() {
		return email;
	}

	public Date getFechaIngreso() {
		return fechaIngreso;
	}

	public String getCalle() {
		return calle;
	}

	public String getNumeroExterior() {
		return numeroExterior;
	}

	public String getNumeroInterior() {
		return numeroInterior;
	}

	public String getCp() {
		return cp;
	}

	public String getColonia() {
		return colonia;
	}

	public String getPoblacion() {
		return poblacion;
	}

	public String getTelefono() {
		return telefono;
	}

	public Integer getCodigoDeuda() {
		return codigoDeuda;
	}
}
