/*
 * Holds a flat set of capture values as a serializable bean, from the name, address and contact
 * fields through cantidadNumero, quincenas, rfc, curp and sueldoBasico to folioSolicitud and the
 * idCat ids. No constructor is declared, so an instance starts with every field null and is filled
 * one property at a time through the getter and setter pairs. Those pairs store and return values
 * unchanged, and nothing checks ranges, formats or agreement between fields.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape, and any
 * change to fields or members can make older serialized copies fail to load.
 */
public class CapturaPresolicitudVO implements Serializable {

	/**
	 * The name parts are stored separately and never joined here, so a caller that needs a full
	 * name must combine paternoApellido, maternoApellido and nombre itself.
	 */
	private String paternoApellido;
	private String maternoApellido;
	private String nombre;
	private String sindicalOrganizacion;
	private String sindicalSeccion;
	private String domicilioCalle;
	/**
	 * exteriorNum, interiorNum and postalCodigo are Integer, so only digits fit and leading zeros
	 * are lost: a value entered as 01234 is stored as 1234.
	 */
	private Integer exteriorNum;
	private Integer interiorNum;
	private Integer postalCodigo;
	private String fraccionamientoColonia;
	private String municipioDelegacion;
	private String poblacionCiudad;
	private String estado;
	private String mail;
	private String telefono;
	/**
	 * cantidadNumero and cantidadLetra are set independently and nothing keeps the text matching
	 * the number, so a caller that changes one must update the other.
	 */
	private Double cantidadNumero;
	private String cantidadLetra;
	/**
	 * quincenas and meses have no link, so setting one leaves the other as it was, including null.
	 */
	private Integer quincenas;
	private Integer meses;
	private String dependencia;
	private String ramo;
	private String pagaduria;
	private String rfc;
	private Integer numRENRIVAN;
	private String curp;
	/**
	 * sueldoBasico, descuento and montoMinimo use Double, so decimal amounts are binary
	 * approximations: adding 0.1 and 0.2 directly gives 0.30000000000000004.
	 */
	private Double sueldoBasico;
	
	private Integer folioSolicitud;
	private Integer idCatOficina;
	private Integer idCatFormaPago;
	private Integer idCatTipoPrestamo;
	/**
	 * tipoEntrada is a bare Integer with no allowed set defined here, so any value, negatives
	 * included, is stored as given.
	 */
	private Integer tipoEntrada;
	private String baseConfPren;
	private Double descuento;
	/**
	 * fechaIngreso keeps the caller's Date object itself, and because Date is mutable, changing
	 * that object afterwards also changes what getFechaIngreso returns.
	 */
	private Date fechaIngreso;
	private Double montoMinimo;

	
	public String getPaternoApellido() {
		return paternoApellido;
	}
	public void setPaternoApellido(String paternoApellido) {
		this.paternoApellido = paternoApellido;
	}
	public String getMaternoApellido() {
		return maternoApellido;
	}
	public void setMaternoApellido(String maternoApellido) {
		this.maternoApellido = maternoApellido;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getSindicalOrganizacion() {
		return sindicalOrganizacion;
	}
	public void setSindicalOrganizacion(String sindicalOrganizacion) {
		this.sindicalOrganizacion = sindicalOrganizacion;
	}
	public String getSindicalSeccion() {
		return sindicalSeccion;
	}
	public void setSindicalSeccion(String sindicalSeccion) {
		this.sindicalSeccion = sindicalSeccion;
	}
	public String getDomicilioCalle() {
		return domicilioCalle;
	}
	public void setDomicilioCalle(String domicilioCalle) {
		this.domicilioCalle = domicilioCalle;
	}
	public Integer getExteriorNum() {
		return exteriorNum;
	}
	public void setExteriorNum(Integer exteriorNum) {
		this.exteriorNum = exteriorNum;
	}
	public Integer getInteriorNum() {
		return interiorNum;
	}
	public void setInteriorNum(Integer interiorNum) {
		this.interiorNum = interiorNum;
	}
	public Integer getPostalCodigo() {
		return postalCodigo;
	}
	public void setPostalCodigo(Integer postalCodigo) {
		this.postalCodigo = postalCodigo;
	}
	public String getFraccionamientoColonia() {
		return fraccionamientoColonia;
	}
	public void setFraccionamientoColonia(String fraccionamientoColonia) {
		this.fraccionamientoColonia = fraccionamientoColonia;
	}
	public String getMunicipioDelegacion() {
		return municipioDelegacion;
	}
	public void setMunicipioDelegacion(String municipioDelegacion) {
		this.municipioDelegacion = municipioDelegacion;
	}
	public String getPoblacionCiudad() {
		return poblacionCiudad;
	}
	public void setPoblacionCiudad(String poblacionCiudad) {
		this.poblacionCiudad = poblacionCiudad;
	}
	public String getEstado() {
		return estado;
	}
	public void setEstado(String estado) {
		this.estado = estado;
	}
	public String getMail() {
		return mail;
	}
	public void setMail(String mail) {
		this.mail = mail;
	}
	public String getTelefono() {
		return telefono;
	}
	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}
	public Double getCantidadNumero() {
		return cantidadNumero;
	}
	public void setCantidadNumero(Double cantidadNumero) {
		this.cantidadNumero = cantidadNumero;
	}
	public String getCantidadLetra() {
		return cantidadLetra;
	}
	public void setCantidadLetra(String cantidadLetra) {
		this.cantidadLetra = cantidadLetra;
	}
	public Integer getQuincenas() {
		return quincenas;
	}
	public void setQuincenas(Integer quincenas) {
		this.quincenas = quincenas;
	}
	public Integer getMeses() {
		return meses;
	}
	public void setMeses(Integer meses) {
		this.meses = meses;
	}
	public String getDependencia() {
		return dependencia;
	}
	public void setDependencia(String dependencia) {
		this.dependencia = dependencia;
	}
	public String getRamo() {
		return ramo;
	}
	public void setRamo(String ramo) {
		this.ramo = ramo;
	}
	public String getPagaduria() {
		return pagaduria;
	}
	public void setPagaduria(String pagaduria) {
		this.pagaduria = pagaduria;
	}
	public String getRfc() {
		return rfc;
	}
	public void setRfc(String rfc) {
		this.rfc = rfc;
	}
	public Integer getNumRENRIVAN() {
		return numRENRIVAN;
	}
	public void setNumRENRIVAN(Integer numRENRIVAN) {
		this.numRENRIVAN = numRENRIVAN;
	}
	public String getCurp() {
		return curp;
	}
	public void setCurp(String curp) {
		this.curp = curp;
	}
	/**
	 * Returns null until setSueldoBasico is called, so arithmetic on the unboxed value needs a
	 * null check first.
	 */
	public Double getSueldoBasico() {
		return sueldoBasico;
	}
	public void setSueldoBasico(Double sueldoBasico) {
		this.sueldoBasico = sueldoBasico;
	}
	public Integer getFolioSolicitud() {
		return folioSolicitud;
	}
	public void setFolioSolicitud(Integer folioSolicitud) {
		this.folioSolicitud = folioSolicitud;
	}
	public Integer getIdCatOficina() {
		return idCatOficina;
	}
	public void setIdCatOficina(Integer idCatOficina) {
		this.idCatOficina = idCatOficina;
	}
	public Integer getIdCatFormaPago() {
		return idCatFormaPago;
	}
	public void setIdCatFormaPago(Integer idCatFormaPago) {
		this.idCatFormaPago = idCatFormaPago;
	}
	public Integer getIdCatTipoPrestamo() {
		return idCatTipoPrestamo;
	}
	public void setIdCatTipoPrestamo(Integer idCatTipoPrestamo) {
		this.idCatTipoPrestamo = idCatTipoPrestamo;
	}
	public Integer getTipoEntrada() {
		return tipoEntrada;
	}
	public void setTipoEntrada(Integer tipoEntrada) {
		this.tipoEntrada = tipoEntrada;
	}
	public String getBaseConfPren() {
		return baseConfPren;
	}
	public void setBaseConfPren(String baseConfPren) {
		this.baseConfPren = baseConfPren;
	}
	public Double getDescuento() {
		return descuento;
	}
	public void setDescuento(Double descuento) {
		this.descuento = descuento;
	}
	public Date getFechaIngreso() {
		return fechaIngreso;
	}
	public void setFechaIngreso(Date fechaIngreso) {
		this.fechaIngreso = fechaIngreso;
	}
	public Double getMontoMinimo() {
		return montoMinimo;
	}
	public void setMontoMinimo(Double montoMinimo) {
		this.montoMinimo = montoMinimo;
	}


}
