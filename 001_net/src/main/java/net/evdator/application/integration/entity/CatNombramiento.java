/*
 * Maps rows of cat_nombramiento to a flat JPA entity with no associations: an integer key, two
 * further integer columns, a description of up to 60 characters and a one-character column. The
 * mapping annotations sit on the getters, so the provider uses property access. Each getter and
 * setter pair, not the bare field, therefore defines a column, and renaming an accessor changes
 * the mapping.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad CatNombramiento
 * 
 */
@Entity
@Table(name = "cat_nombramiento")
public class CatNombramiento implements Serializable {

	private Integer idCatNombramiento;
	private Integer idNombramiento;
	private Integer idNombramientoAv;
	private String descripcion;
	private String eliminado;

	/**
	 * JPA needs this no-argument constructor to instantiate the entity before it fills the
	 * properties through the setters.
	 */
	public CatNombramiento() {
	}

	/**
	 * Sets only the key; every other property stays null until set.
	 */
	public CatNombramiento(Integer idCatNombramiento) {
		this.idCatNombramiento = idCatNombramiento;
	}

	public CatNombramiento(Integer idCatNombramiento, Integer idNombramiento, Integer idNombramientoAv, String descripcion, String eliminado) {
		this.idCatNombramiento = idCatNombramiento;
		this.idNombramiento = idNombramiento;
		this.idNombramientoAv = idNombramientoAv;
		this.descripcion = descripcion;
		this.eliminado = eliminado;
	}

	@Id
	@Column(name = "id_cat_nombramiento", unique = true, nullable = false)
	public Integer getIdCatNombramiento() {
		return this.idCatNombramiento;
	}

	public void setIdCatNombramiento(Integer idCatNombramiento) {
		this.idCatNombramiento = idCatNombramiento;
	}

	/**
	 * Neither id_nombramiento nor id_nombramiento_av is marked nullable = false, so either may be
	 * null both in the row and in this object.
	 */
	@Column(name = "id_nombramiento")
	public Integer getIdNombramiento() {
		return this.idNombramiento;
	}

	public void setIdNombramiento(Integer idNombramiento) {
		this.idNombramiento = idNombramiento;
	}

	@Column(name = "id_nombramiento_av")
	public Integer getIdNombramientoAv() {
		return this.idNombramientoAv;
	}

	public void setIdNombramientoAv(Integer idNombramientoAv) {
		this.idNombramientoAv = idNombramientoAv;
	}

	@Column(name = "descripcion", length = 60)
	public String getDescripcion() {
		return this.descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	/**
	 * The length of 1 describes the column only; nothing in this class checks the length of the
	 * string passed in.
	 */
	@Column(name = "eliminado", length = 1)
	public String getEliminado() {
		return this.eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

}
