/*
 * JPA entity for cat_r_pagaduria, giving a CatRamo a named entry of up to 100 characters and an
 * eliminado flag. The ramo is required and loaded eagerly. The id has no generator and must be
 * assigned before persisting.
 */
package net.evdator.application.integration.entity;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * CatRPagaduria
 */
@Entity
@Table(name = "cat_r_pagaduria")
public class CatRPagaduria implements java.io.Serializable {

	// Fields

	private Integer idRPagaduria;
	private CatRamo catRamo;
	private String nombre;
	private String eliminado;

	// Constructors

	/** default constructor */
	public CatRPagaduria() {
	}

	/** minimal constructor */
	public CatRPagaduria(Integer idRPagaduria, CatRamo catRamo) {
		// id and ramo are the two values the mapping marks non-null; nombre and eliminado may stay
		// null.
		this.idRPagaduria = idRPagaduria;
		this.catRamo = catRamo;
	}

	/** full constructor */
	public CatRPagaduria(Integer idRPagaduria, CatRamo catRamo, String nombre, String eliminado, Set<CatExcepcionDif> catExcepcionDifs) {
		this.idRPagaduria = idRPagaduria;
		this.catRamo = catRamo;
		this.nombre = nombre;
		this.eliminado = eliminado;
	}

	// Property accessors
	@Id
	@Column(name = "id_r_pagaduria", unique = true, nullable = false)
	public Integer getIdRPagaduria() {
		return this.idRPagaduria;
	}

	public void setIdRPagaduria(Integer idRPagaduria) {
		this.idRPagaduria = idRPagaduria;
	}

	/**
	 * EAGER: reading an entry always fetches its CatRamo. The ramo's own modalidad links are lazy,
	 * so only the ramo row itself comes along.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "id_cat_ramo", nullable = false)
	public CatRamo getCatRamo() {
		return this.catRamo;
	}

	public void setCatRamo(CatRamo catRamo) {
		this.catRamo = catRamo;
	}

	/**
	 * length 100 bounds the generated column only; the setter performs no check.
	 */
	@Column(name = "nombre", length = 100)
	public String getNombre() {
		return this.nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	@Column(name = "eliminado", length = 1)
	public String getEliminado() {
		return this.eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

}
