/*
 * Holds one numbered row pairing an origin with a destination, each described by a name, an
 * account and an RFC, all as strings filled through plain setters.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class ReporteMovHistorialCuentaVO implements Serializable {
	
	/**
	 * Fixing the stream identifier at 1 keeps objects serialized before a compatible field change
	 * readable after it.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * No field has an initializer, so any value not set stays null, and nothing checks that origin
	 * and destination are both filled.
	 */
	private Integer numero;
	private String nombreOrigen;
	private String cuentaOrigen;
	private String rfcOrigen;
	private String nombreDestino;
	private String cuentaDestino;
	private String rfcDestino;
	
	public Integer getNumero() {
		return numero;
	}
	public void setNumero(Integer numero) {
		this.numero = numero;
	}
	public String getNombreOrigen() {
		return nombreOrigen;
	}
	public void setNombreOrigen(String nombreOrigen) {
		this.nombreOrigen = nombreOrigen;
	}
	public String getCuentaOrigen() {
		return cuentaOrigen;
	}
	public void setCuentaOrigen(String cuentaOrigen) {
		this.cuentaOrigen = cuentaOrigen;
	}
	public String getRfcOrigen() {
		return rfcOrigen;
	}
	public void setRfcOrigen(String rfcOrigen) {
		this.rfcOrigen = rfcOrigen;
	}
	public String getNombreDestino() {
		return nombreDestino;
	}
	public void setNombreDestino(String nombreDestino) {
		this.nombreDestino = nombreDestino;
	}
	public String getCuentaDestino() {
		return cuentaDestino;
	}
	public void setCuentaDestino(String cuentaDestino) {
		this.cuentaDestino = cuentaDestino;
	}
	public String getRfcDestino() {
		return rfcDestino;
	}
	public void setRfcDestino(String rfcDestino) {
		this.rfcDestino = rfcDestino;
	}
}
