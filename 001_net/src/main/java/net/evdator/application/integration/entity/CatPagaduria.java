/*
 * Maps rows of appuser.cat_pagaduria to a JPA entity keyed by the composite CatPagaduriaId, which
 * holds id_cat_pagaduria and id_cat_ramo. Each row also links lazily to a CatDelegacion through
 * two columns and eagerly to a CatRamo. The CatRamo link reuses the id_cat_ramo key column, so the
 * key object alone writes that column.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Entidad CatPagaduria
 * 
 */
@Entity
@Table(name = "cat_pagaduria", schema = "appuser")
public class CatPagaduria implements Serializable {

	/**
	 * Java serialization compares this value on deserialization; changing it makes previously
	 * serialized CatPagaduria instances incompatible.
	 */
	private static final long serialVersionUID = 1991479359325476884L;

	private CatPagaduriaId id;
	private CatDelegacion catDelegacion;
	private CatRamo catRamo;
	private String descripcion;

	public CatPagaduria() {
	}

	/**
	 * Sets the key and both associations, which are all the non-nullable mappings; descripcion is
	 * left null.
	 */
	public CatPagaduria(CatPagaduriaId id, CatDelegacion catDelegacion, CatRamo catRamo) {
		this.id = id;
		this.catDelegacion = catDelegacion;
		this.catRamo = catRamo;
	}

	public CatPagaduria(CatPagaduriaId id, CatDelegacion catDelegacion, CatRamo catRamo, String descripcion) {
		this.id = id;
		this.catDelegacion = catDelegacion;
		this.catRamo = catRamo;
		this.descripcion = descripcion;
	}

	/**
	 * These overrides fix the table's column names and constraints for the two fields of the
	 * embedded key.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "idCatPagaduria", column = @Column(name = "id_cat_pagaduria", nullable = false, length = 5)),
			@AttributeOverride(name = "idCatRamo", column = @Column(name = "id_cat_ramo", nullable = false)) })
	public CatPagaduriaId getId() {
		return this.id;
	}

	public void setId(CatPagaduriaId id) {
		this.id = id;
	}

	/**
	 * Both join columns are required. The CatDelegacion may load only on first access, so read it
	 * inside an open persistence context.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns(value = {
			@JoinColumn(name = "id_cat_delegacion", referencedColumnName = "id_cat_delegacion", nullable = false),
			@JoinColumn(name = "id_cat_entidad_fed", referencedColumnName = "id_cat_entidad_fed", nullable = false) })
	public CatDelegacion getCatDelegacion() {
		return this.catDelegacion;
	}

	public void setCatDelegacion(CatDelegacion catDelegacion) {
		this.catDelegacion = catDelegacion;
	}

	/**
	 * insertable = false and updatable = false make this a read-only view of id_cat_ramo.
	 * setCatRamo alone never changes the stored value; change it through id.setIdCatRamo.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "id_cat_ramo", nullable = false, insertable = false, updatable = false)
	public CatRamo getCatRamo() {
		return this.catRamo;
	}

	public void setCatRamo(CatRamo catRamo) {
		this.catRamo = catRamo;
	}

	@Column(name = "descripcion", length = 100)
	public String getDescripcion() {
		return this.descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

}
