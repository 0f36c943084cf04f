/*
 * Maps cat_estatus_od rows to an integer key, a descripcion of up to 50 characters and a
 * one-character eliminado column, through property access on the annotated getters. Equality is
 * object identity.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Represent a CatEstatusOd.
 */
@Entity
@Table(name = "cat_estatus_od")
public class CatEstatusOd implements Serializable {

	/**
	 * Key column id_cat_estatus_od, unique and not null in the mapping; the one-argument
	 * constructor sets only it.
	 */
	private Integer idCatEstatusOd;
	/**
	 * Left null by the one-argument constructor; the column is nullable, so that state can be
	 * persisted.
	 */
	private String descripcion;
	private String eliminado;

	/**
	 * The constructor
	 */
	public CatEstatusOd() {
	}

	/**
	 * The constructor
	 * 
	 * @param idCatEstatusOd
	 */
	public CatEstatusOd(Integer idCatEstatusOd) {
		this.idCatEstatusOd = idCatEstatusOd;
	}

	/**
	 * The constructor
	 * 
	 * @param idCatEstatusOd
	 * @param descripcion
	 * @param eliminado
	 */
	public CatEstatusOd(Integer idCatEstatusOd, String descripcion,
			String eliminado) {
		// Copies all three values directly; nothing trims or validates them.
		this.idCatEstatusOd = idCatEstatusOd;
		this.descripcion = descripcion;
		this.eliminado = eliminado;
	}

	/**
	 * @return idCatEstatusOd
	 */
	@Id
	@Column(name = "id_cat_estatus_od", unique = true, nullable = false)
	public Integer getIdCatEstatusOd() {
		return idCatEstatusOd;
	}

	/**
	 * @param idCatEstatusOd
	 */
	public void setIdCatEstatusOd(Integer idCatEstatusOd) {
		this.idCatEstatusOd = idCatEstatusOd;
	}

	/**
	 * @return descripcion
	 */
	@Column(name = "descripcion", length = 50)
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
