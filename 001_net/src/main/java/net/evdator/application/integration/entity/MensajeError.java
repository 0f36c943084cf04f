package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad Hibernate para los mensaje de error
 */
@Entity
@Table(name = "mensaje_error")
public class MensajeError implements Serializable {
	/** Identificador */
	private Integer idMensajeError;
	/** Descripcion */
	private String descripcion;
	
	/**
	 * Constructor por omision
	 */
	public MensajeError() {
	}
	
	/**
	 * Constructor con argumentos
	 * @param idMensajeError IdMensajeError
	 */
	public MensajeError(Integer idMensajeError) {
		// Leaves descripcion null, which the column allows.
		this.idMensajeError = idMensajeError;
	}
	
	/**
	 * Constructor con argumentos
	 * @param idMensajeError Id Mensaje de error
	 * @param descripcion Descripcion
	 */
	public MensajeError(Integer idMensajeError, String descripcion) {
		this.idMensajeError = idMensajeError;
		this.descripcion = descripcion;
	}
	
	/**
	 * The annotations on the getters select property access, so each column goes through its
	 * getter and setter. Nothing generates the key, so callers assign it.
	 */
	@Id
    @Column(name = "id_mensaje_error", unique = true, nullable = false)
	public Integer getIdMensajeError() {
		return this.idMensajeError;
	}
	
	/**
	 * Establece el identificador del mensaje de error
	 * @param idMensajeError Identificador del mensaje de error
	 */
	public void setIdMensajeError(Integer idMensajeError) {
		this.idMensajeError = idMensajeError;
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
