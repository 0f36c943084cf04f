/*
 * Maps table cat_us_actividad, where each row links a user id and a one-character user type to an
 * activity, and optionally to a delegation and a pagaduria. The activity is loaded together with
 * the row. The other two references are loaded on first access and each joins on a two-column key.
 * Annotations on the getters make the provider use property access.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Clase que mapea la tabla "cat_us_actividad".
 * 
 * 
 */
@Entity
@Table(name = "cat_us_actividad")
public class CatUsActividad implements Serializable {

	/**
	 * A fixed serial version keeps earlier serialized instances readable after recompiling, as
	 * long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private Integer idCatUsActividad;
	private CatActividad catActividad;
	private CatDelegacion catDelegacion;
	private CatPagaduria catPagaduria;
	private Integer idUsuario;
	private String tipoUsuario;
	private String eliminado;

	public CatUsActividad() {
	}

	/**
	 * Apart from the no-arg constructor, every column is set only through this one.
	 */
	public CatUsActividad(Integer idCatUsActividad, CatActividad catActividad, CatDelegacion catDelegacion,
			CatPagaduria catPagaduria, Integer idUsuario, String tipoUsuario, String eliminado) {
		this.idCatUsActividad = idCatUsActividad;
		this.catActividad = catActividad;
		this.catDelegacion = catDelegacion;
		this.catPagaduria = catPagaduria;
		this.idUsuario = idUsuario;
		this.tipoUsuario = tipoUsuario;
		this.eliminado = eliminado;
	}

	@Id
	@Column(name = "id_cat_us_actividad", unique = true, nullable = false)
	public Integer getIdCatUsActividad() {
		return this.idCatUsActividad;
	}

	public void setIdCatUsActividad(Integer idCatUsActividad) {
		this.idCatUsActividad = idCatUsActividad;
	}

	/**
	 * EAGER fetches the activity with every row, and nullable = false means each row must name an
	 * activity.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "id_cat_actividad", nullable = false)
	public CatActividad getCatActividad() {
		return this.catActividad;
	}

	public void setCatActividad(CatActividad catActividad) {
		this.catActividad = catActividad;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			// These join columns leave nullable at its default of true, so a row may have no
			// delegation.
			@JoinColumn(name = "id_cat_delegacion", referencedColumnName = "id_cat_delegacion"),
			@JoinColumn(name = "id_cat_entidad_fed", referencedColumnName = "id_cat_entidad_fed") })
	public CatDelegacion getCatDelegacion() {
		return this.catDelegacion;
	}

	public void setCatDelegacion(CatDelegacion catDelegacion) {
		this.catDelegacion = catDelegacion;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			// The pagaduria is identified by id_cat_pagaduria and id_cat_ramo together, and may
			// also be absent.
			@JoinColumn(name = "id_cat_pagaduria", referencedColumnName = "id_cat_pagaduria"),
			@JoinColumn(name = "id_cat_ramo", referencedColumnName = "id_cat_ramo") })
	public CatPagaduria getCatPagaduria() {
		return this.catPagaduria;
	}

	public void setCatPagaduria(CatPagaduria catPagaduria) {
		this.catPagaduria = catPagaduria;
	}

	/**
	 * Stored as a plain integer, not a mapped association, so no user object is loaded with it.
	 */
	@Column(name = "id_usuario")
	public Integer getIdUsuario() {
		return this.idUsuario;
	}

	public void setIdUsuario(Integer idUsuario) {
		this.idUsuario = idUsuario;
	}

	/**
	 * At most one character in the schema.
	 */
	@Column(name = "tipo_usuario", length = 1)
	public String getTipoUsuario() {
		return this.tipoUsuario;
	}

	public void setTipoUsuario(String tipoUsuario) {
		this.tipoUsuario = tipoUsuario;
	}

	@Column(name = "eliminado", length = 1)
	public String getEliminado() {
		return this.eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

}
