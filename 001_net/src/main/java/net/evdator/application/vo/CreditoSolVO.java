package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * Value holder for a credit request. Wrapper and Date fields start as null until set.
 */
public class CreditoSolVO implements Serializable  {
	
	/**
	 * Kept as a String. No set of allowed values is enforced here.
	 */
	private String bloqueado;
	/**
	 * Dates are stored by reference. No ordering between the request, reception and certification
	 * dates is checked.
	 */
	private Date fechaRecepcionSolicitud;
	/**
	 * clabe is not a constructor argument. After the full constructor it stays null until setClabe
	 * is called.
	 */
	private String clabe;
	private Date fechaCertificacion;
	/**
	 * Held as a Double, so a folio above 2^53 cannot be represented exactly and compares by
	 * floating-point value.
	 */
	private Double numeroFolio;
	private Integer anio;
	private Integer plazo;
	private Double montoSolicitado;
	private Date fechaSolicitud;
	private Integer idOperadorAutorizacion;
	private Integer idCreditoSol;

	public CreditoSolVO() {
	}
	

	/**
	 * Argument order matches field order without clabe. The Date parameters, like the Integer
	 * ones, are interchangeable at compile time, so a swapped call still builds.
	 */
	public CreditoSolVO(String bloqueado,
			Date fechaRecepcionSolicitud, Date fechaCertificacion,
			Double numeroFolio, Integer anio, Integer plazo,
			Double montoSolicitado, Date fechaSolicitud,
			Integer idOperadorAutorizacion, Integer idCreditoSol) {
		super();
		
		this.bloqueado = bloqueado;
		this.fechaRecepcionSolicitud = fechaRecepcionSolicitud;
		this.fechaCertificacion = fechaCertificacion;
		this.numeroFolio = numeroFolio;
		this.anio = anio;
		this.plazo = plazo;
		this.montoSolicitado = montoSolicitado;
		this.fechaSolicitud = fechaSolicitud;
		this.idOperadorAutorizacion = idOperadorAutorizacion;
		this.idCreditoSol = idCreditoSol;
	}


	/**
	 * @return the bloqueado
	 */
	public String getBloqueado() {
		return bloqueado;
	}


	/**
	 * @param bloqueado the bloqueado to set
	 */
	public void setBloqueado(String bloqueado) {
		this.bloqueado = bloqueado;
	}


	/**
	 * @return the fechaRecepcionSolicitud
	 */
	public Date getFechaRecepcionSolicitud() {
		return fechaRecepcionSolicitud;
	}


	/**
	 * @param fechaRecepcionSolicitud the fechaRecepcionSolicitud to set
	 */
	public void setFechaRecepcionSolicitud(Date fechaRecepcionSolicitud) {
		this.fechaRecepcionSolicitud = fechaRecepcionSolicitud;
	}


	/**
	 * @return the clabe
	 */
	public String getClabe() {
		return clabe;
	}


	/**
	 * @param clabe the clabe to set
	 */
	public void setClabe(String clabe) {
		this.clabe = clabe;
	}


	/**
	 * @return the fechaCertificacion
	 */
	public Date getFechaCertificacion() {
		return fechaCertificacion;
	}


	/**
	 * @param fechaCertificacion the fechaCertificacion to set
	 */
	public void setFechaCertificacion(Date fechaCertificacion) {
		this.fechaCertificacion = fechaCertificacion;
	}


	/**
	 * @return the numeroFolio
	 */
	public Double getNumeroFolio() {
		return numeroFolio;
	}


	/**
	 * @param numeroFolio the numeroFolio to set
	 */
	public void setNumeroFolio(Double numeroFolio) {
		this.numeroFolio = numeroFolio;
	}


	/**
	 * @return the anio
	 */
	public Integer getAnio() {
		return anio;
	}


	/**
	 * @param anio the anio to set
	 */
	public void setAnio(Integer anio) {
		this.anio = anio;
	}


	/**
	 * @return the plazo
	 */
	public Integer getPlazo() {
		return plazo;
	}


	/**
	 * @param plazo the plazo to set
	 */
	public void setPlazo(Integer plazo) {
		this.plazo = plazo;
	}


	/**
	 * @return the montoSolicitado
	 */
	public Double getMontoSolicitado() {
		return montoSolicitado;
	}


	/**
	 * @param montoSolicitado the montoSolicitado to set
	 */
	public void setMontoSolicitado(Double montoSolicitado) {
		this.montoSolicitado = montoSolicitado;
	}


	/**
	 * @return the fechaSolicitud
	 */
	public Date getFechaSolicitud() {
		return fechaSolicitud;
	}


	/**
	 * @param fechaSolicitud the fechaSolicitud to set
	 */
	public void setFechaSolicitud(Date fechaSolicitud) {
		this.fechaSolicitud = fechaSolicitud;
	}


	/**
	 * @return the idOperadorAutorizacion
	 */
	public Integer getIdOperadorAutorizacion() {
		return idOperadorAutorizacion;
	}


	/**
	 * @param idOperadorAutorizacion the idOperadorAutorizacion to set
	 */
	public void setIdOperadorAutorizacion(Integer idOperadorAutorizacion) {
		this.idOperadorAutorizacion = idOperadorAutorizacion;
	}


	/**
	 * @return the idCreditoSol
	 */
	public Integer getIdCreditoSol() {
		return idCreditoSol;
	}


	/**
	 * @param idCreditoSol the idCreditoSol to set
	 */
	public void setIdCreditoSol(Integer idCreditoSol) {
		this.idCreditoSol = idCreditoSol;
	}

}
