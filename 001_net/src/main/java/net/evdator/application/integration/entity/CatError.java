/*
 * Maps cat_error rows to an integer key, a descripcion mapped at 100 characters and a
 * one-character eliminado column, using property access through the annotated getters. Equality is
 * object identity.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Represent a CatError.
 */
@Entity
@Table(name = "cat_error")
public class CatError implements Serializable {

	/**
	 * Key column id_cat_error, declared unique and not null; the one-argument constructor sets
	 * only it.
	 */
	private Integer idCatError;
	private String descripcion;
	private String eliminado;

	/**
	 * The constructor
	 */
	public CatError() {
	}

	/**
	 * The constructor
	 * 
	 * @param idCatError
	 */
	public CatError(Integer idCatError) {
		this.idCatError = idCatError;
	}

	/**
	 * The constructor
	 * 
	 * @param idCatError
	 * @param descripcion
	 * @param eliminado
	 */
	public CatError(Integer idCatError, String descripcion, String eliminado) {
		// Stores the three values as given, with no length or null checks.
		this.idCatError = idCatError;
		this.descripcion = descripcion;
		this.eliminado = eliminado;
	}

	/**
	 * @return idCatError
	 */
	@Id
	@Column(name = "id_cat_error", unique = true, nullable = false)
	public Integer getIdCatError() {
		return idCatError;
	}

	/**
	 * @param idCatError
	 */
	public void setIdCatError(Integer idCatError) {
		this.idCatError = idCatError;
	}

	/**
	 * @return descripcion
	 */
	@Column(name = "descripcion", length = 100)
	public String getDescripcion() {
		return descripcion;
	}

	/**
	 * @param descripcion
	 */
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	/**
	 * @return eliminado
	 */
	@Column(name = "eliminado", length = 1)
	public String getEliminado() {
		return eliminado;
	}

	/**
	 * @param eliminado
	 */
	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

}
