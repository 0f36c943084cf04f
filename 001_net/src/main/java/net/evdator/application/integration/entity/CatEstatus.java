/*
 * Maps cat_estatus rows keyed by a two-character string, with a required descripcion of up to 80
 * characters and a one-character eliminado column.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Represent a CatEstatus.
 */
@Entity
@Table(name = "cat_estatus")
public class CatEstatus implements Serializable {

	/**
	 * Assigned by callers; no constructor takes the key alone.
	 */
	private String idCatEstatus;
	/**
	 * Besides the key, this is the only column mapped with nullable = false. The no-argument
	 * constructor leaves it null, so it needs a value before a row is written.
	 */
	private String descripcion;
	private String eliminado;

	/**
	 * The constructor
	 */
	public CatEstatus() {
	}

	/**
	 * The constructor
	 * 
	 * @param idCatEstatus
	 * @param descripcion
	 */
	public CatEstatus(String idCatEstatus, String descripcion) {
		// Leaves eliminado null; it has to be set separately.
		this.idCatEstatus = idCatEstatus;
		this.descripcion = descripcion;
	}

	/**
	 * @return idCatEstatus
	 */
	@Id
	@Column(name = "id_cat_estatus", unique = true, nullable = false, length = 2)
	public String getIdCatEstatus() {
		return idCatEstatus;
	}

	/**
	 * @param idCatEstatus
	 */
	public void setIdCatEstatus(String idCatEstatus) {
		this.idCatEstatus = idCatEstatus;
	}

	/**
	 * @return descripcion
	 */
	@Column(name = "descripcion", nullable = false, length = 80)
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
