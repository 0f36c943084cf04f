/*
 * Carries one person's record as a serializable bean. It holds the identity fields numRenrivan,
 * the name parts, rfc, curp and nss, plus contact and address fields, with both numeric codes and
 * text descriptions for ciudad and municipio. There is only a no-argument constructor, so every
 * value arrives through a setter.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;

public class DatosPersonales implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * DerechohabienteVO's constructor turns an Integer numRenrivan into text; this class keeps it
	 * as an Integer.
	 */
	private Integer numRenrivan;
	private String nombre;
	/**
	 * Under JavaBeans naming, getAPaterno maps to property APaterno, not aPaterno, because the
	 * name after get starts with two capitals. getAMaterno and getEMail behave the same way, which
	 * matters to any tool that binds properties by name.
	 */
	private String aPaterno;
	private String aMaterno;
	private String rfc;
	private String curp;
	private String nss;
	private String sexo;
	private String estadoCivil;
	private String eMail;
	private Date fechaIngreso;
	private String calle;
	private String numeroExterior;
	private String numeroInterior;
	/**
	 * codigoPostal and estado are primitive ints, so they read 0 when never set, while ciudad and
	 * municipio are Integer and read null.
	 */
	private int codigoPostal;
	private String colonia;
	private Integer ciudad;
	private Integer municipio;
	/**
	 * ciudad and municipio each have a numeric field and a text desc_ field; setting one does not
	 * update the other.
	 */
	private String desc_ciudad;
	private String desc_municipio;
	private int estado;
	private String telefono;

	public DatosPersonales() {
	}

	public Integer getNumRenrivan() {
		return numRenrivan;
	}

	public void setNumRenrivan(Integer numRenrivan) {
		this.numRenrivan = numRenrivan;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getAPaterno() {
		return aPaterno;
	}

	public void setAPaterno(String aPaterno) {
		this.aPaterno = aPaterno;
	}

	public String getAMaterno() {
		return aMaterno;
	}

	public void setAMaterno(String aMaterno) {
		this.aMaterno = aMaterno;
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

	public String getNss() {
		return nss;
	}

	public void setNss(String nss) {
		this.nss = nss;
	}

	public void setSexo(String sexo) {
		this.sexo = sexo;
	}

	public void setEstadoCivil(String estadoCivil) {
		this.estadoCivil = estadoCivil;
	}

	public String getEMail() {
		return eMail;
	}

	public void setEMail(String eMail) {
		this.eMail = eMail;
	}

	public Date getFechaIngreso() {
		return fechaIngreso;
	}

	public void setFechaIngreso(Date fechaIngreso) {
		this.fechaIngreso = fechaIngreso;
	}

	public String getCalle() {
		return calle;
	}

	public void setCalle(String calle) {
		this.calle = calle;
	}

	public String getNumeroExterior() {
		return numeroExterior;
	}

	public void setNumeroExterior(String numeroExterior) {
		this.numeroExterior = numeroExterior;
	}

	public String getNumeroInterior() {
		return numeroInterior;
	}

	public void setNumeroInterior(String numeroInterior) {
		this.numeroInterior = numeroInterior;
	}

	public int getCodigoPostal() {
		return codigoPostal;
	}

	public void setCodigoPostal(int codigoPostal) {
		this.codigoPostal = codigoPostal;
	}

	public String getColonia() {
		return colonia;
	}

	public void setColonia(String colonia) {
		this.colonia = colonia;
	}

	public void setCiudad(Integer ciudad) {
		this.ciudad = ciudad;
	}

	public Integer getMunicipio() {
		return municipio;
	}

	public void setMunicipio(Integer municipio) {
		this.municipio = municipio;
	}

	public int getEstado() {
		return estado;
	}

	public void setEstado(int estado) {
		this.estado = estado;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public void setDesc_ciudad(String desc_ciudad) {
		this.desc_ciudad = desc_ciudad;
	}

	/**
	 * The lower-case prefix yields bean property desc_municipio, matching the field name exactly.
	 */
	public String getdesc_municipio() {
		return desc_municipio;
	}

	public void setdesc_municipio(String desc_municipio) {
		this.desc_municipio = desc_municipio;
	}
}
