package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Entidad Hibernate para los mensajes de pagina
 */
@Entity
@Table(name = "msj_error_pagina")
public class MsjErrorPagina implements Serializable {
	/** Identificador */
	private String idPagina;
	/** Mensaje de error */
	private MensajeError mensajeError;
	/** Descripcion */
	private String descripcion;  

	/**
	 * Constructor por omision
	 */
	public MsjErrorPagina() {
	}

	/**
	 * Constructor con argumentos
	 * @param idMsjErrorPagina Identificador del mensaje de error
	 */
	public MsjErrorPagina(String idMsjErrorPagina) {
		// The value named idMsjErrorPagina in the constructors and setter is the page key itself.
		this.idPagina = idMsjErrorPagina;
	}
	
	/**
	 * Constructor con argumentos
	 * @param idMsjErrorPagina Identificador del mensaje de error
	 * @param mensajeError Mensaje de error
	 * @param descripcion Descripcion
	 */
	public MsjErrorPagina(String idMsjErrorPagina, MensajeError mensajeError,
			String descripcion) {
		this.idPagina = idMsjErrorPagina;
		this.mensajeError = mensajeError;
		this.descripcion = descripcion;
	}
	
	/**
	 * The key is a page id string of at most 20 characters, set by the caller rather than
	 * generated. The mapping on the getters gives property access.
	 */
	@Id
	@Column(name = "id_pagina", nullable = false, length = 20)
	public String getIdPagina() {
		return this.idPagina;
	}
	
	/**
	 * Establece el identificador de la pagina
	 * @param idMsjErrorPagina Identificador del mensaje de error
	 */
	public void setIdPagina(String idMsjErrorPagina) {
		this.idPagina = idMsjErrorPagina;
	}
	
	/**
	 * This relation is lazy and optional. The message may be null, and when present it may be a
	 * proxy that needs an open session to read.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_mensaje_error")
	public MensajeError getMensajeError() {
		return this.mensajeError;
	}
	
	/**
	 * Establece el mensaje de error
	 * @param mensajeError Mensaje de error
	 */
	public void setMensajeError(MensajeError mensajeError) {
		this.mensajeError = mensajeError;
	}
	
	/**
	 * The column holds at most 50 characters.
	 */
	@Column(name = "descripcion", length = 50)
	public String getDescripcion() {
		return this.descripcion;
	}
	
	/**
	 * Establece la descripcion
	 * @param descripcion Descripcion
	 */
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
