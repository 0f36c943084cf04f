/*
 * Maps cat_estatus_dev rows with an integer key, a second required integer id_estatus_dev, a
 * descripcion of up to 20 characters and a one-character eliminado column. The two-argument
 * constructor fills the two not-null columns, and the four-argument one also fills the nullable
 * text columns. Equality is object identity.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Represent a CatEstatusDev.
 */
@Entity
@Table(name = "cat_estatus_dev")
public class CatEstatusDev implements Serializable {

	private Integer idCatEstatusDev;
	/**
	 * Not null in the mapping but, unlike the key, declared without any uniqueness.
	 */
	private Integer idEstatusDev;
	private String descripcion;
	private String eliminado;

	/**
	 * The constructor
	 */
	public CatEstatusDev() {
	}

	/**
	 * The constructor
	 * 
	 * @param idCatEstatusDev
	 * @param idEstatusDev
	 */
	public CatEstatusDev(Integer idCatEstatusDev, Integer idEstatusDev) {
		// Leaves descripcion and eliminado null; both map to nullable columns.
		this.idCatEstatusDev = idCatEstatusDev;
		this.idEstatusDev = idEstatusDev;
	}

	/**
	 * The constructor
	 * 
	 * @param idCatEstatusDev
	 * @param idEstatusDev
	 * @param descripcion
	 * @param eliminado
	 */
	public CatEstatusDev(Integer idCatEstatusDev, Integer idEstatusDev,
			String descripcion, String eliminado) {
		this.idCatEstatusDev = idCatEstatusDev;
		this.idEstatusDev = idEstatusDev;
		this.descripcion = descripcion;
		this.eliminado = eliminado;
	}

	/**
	 * @return idCatEstatusDev
	 */
	@Id
	@Column(name = "id_cat_estatus_dev", unique = true, nullable = false)
	public Integer getIdCatEstatusDev() {
		return idCatEstatusDev;
	}

	/**
	 * @param idCatEstatusDev
	 */
	public void setIdCatEstatusDev(Integer idCatEstatusDev) {
		this.idCatEstatusDev = idCatEstatusDev;
	}

	/**
	 * @return idEstatusDev
	 */
	@Column(name = "id_estatus_dev", nullable = false)
	public Integer getIdEstatusDev() {
		// Returned as an Integer, so a caller unboxing it while it is unset gets a
		// NullPointerException.
		return idEstatusDev;
	}

	/**
	 * @param idEstatusDev
	 */
	public void setIdEstatusDev(Integer idEstatusDev) {
		this.idEstatusDev = idEstatusDev;
	}

	/**
	 * @return descripcion
	 */
	@Column(name = "descripcion", length = 20)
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
