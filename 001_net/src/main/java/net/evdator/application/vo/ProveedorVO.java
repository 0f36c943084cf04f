/*
 * Holds nine values with getters and setters. An instance can be built empty and filled through
 * the setters, or filled at once through the nine-argument constructor. Neither path checks or
 * converts a value, so nulls pass through as given.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class ProveedorVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String calle;
	private String email;
	private String telefono;
	private String representa;
	private String rfc;
	private Integer codigoPostal;
	private String giro;
	private String razonSocial;
	/**
	 * Boxed, so an object built with the empty constructor reads null here rather than 0.
	 */
	private Integer idProveedor;

	public ProveedorVO() {
	}

	/**
	 * Arguments follow the field order with idProveedor last; seven of them are String, so two
	 * swapped strings still compile and land in the wrong fields.
	 */
	public ProveedorVO(String calle, String email, String telefono, String representa, String rfc,
			Integer codigoPostal, String giro, String razonSocial, Integer idProveedor) {
		this.calle = calle;
		this.email = email;
		this.telefono = telefono;
		this.representa = representa;
		this.rfc = rfc;
		this.codigoPostal = codigoPostal;
		this.giro = giro;
		this.razonSocial = razonSocial;
		this.idProveedor = idProveedor;
	}

	public String getCalle() {
		return calle;
	}

	public void setCalle(String calle) {
		this.calle = calle;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public String getRepresenta() {
		return representa;
	}

	public void setRepresenta(String representa) {
		this.representa = representa;
	}

	public String getRfc() {
		return rfc;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
	}

	public Integer getCodigoPostal() {
		return codigoPostal;
	}

	public void setCodigoPostal(Integer codigoPostal) {
		this.codigoPostal = codigoPostal;
	}

	public String getGiro() {
		return giro;
	}

	public void setGiro(String giro) {
		this.giro = giro;
	}

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}

	public Integer getIdProveedor() {
		return idProveedor;
	}

	public void setIdProveedor(Integer idProveedor) {
		this.idProveedor = idProveedor;
	}
}
