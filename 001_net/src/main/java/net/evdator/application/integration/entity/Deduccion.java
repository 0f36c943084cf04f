/*
 * Maps a row of deduccion: a payer (CatPagaduria), an optional plaza, a quincena number and four
 * deduction amounts. The pagaduria link uses a two-column foreign key and is the only required
 * association, which is why the short constructor takes just it and the id. The id is assigned by
 * the application, not generated, so it must be set before the row is saved.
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
 * Encapsula la representación de la tabla DEDUCCION
 * 
 */
@Entity
@Table(name = "deduccion")
public class Deduccion implements Serializable {
	private Integer idDeducciones;
	private CatPagaduria catPagaduria;
	private Plaza plaza;
	private Integer quincena;
	private Double deduccionAdicional;
	private Double deduccionPersonal;
	private Double deduccionFovissste;
	private Double pensionAlimenticia;

	/**
	 * Constructor vacio.
	 */
	public Deduccion() {
	}

	/**
	 * Constructor con parametros solo la clave primaria y la pagaduria.
	 * 
	 * @param idDeducciones
	 * @param catPagaduria
	 */
	public Deduccion(Integer idDeducciones, CatPagaduria catPagaduria) {
		super();
		this.idDeducciones = idDeducciones;
		this.catPagaduria = catPagaduria;
	}

	/**
	 * Constructor con parametros completos.
	 * 
	 * @param idDeducciones
	 * @param catPagaduria
	 * @param plaza
	 * @param quincena
	 * @param deduccionAdicional
	 * @param deduccionPersonal
	 * @param deduccionFovissste
	 * @param pensionAlimenticia
	 */
	public Deduccion(Integer idDeducciones, CatPagaduria catPagaduria,
			Plaza plaza, Integer quincena, Double deduccionAdicional,
			Double deduccionPersonal, Double deduccionFovissste,
			Double pensionAlimenticia) {
		super();
		this.idDeducciones = idDeducciones;
		this.catPagaduria = catPagaduria;
		this.plaza = plaza;
		this.quincena = quincena;
		this.deduccionAdicional = deduccionAdicional;
		this.deduccionPersonal = deduccionPersonal;
		this.deduccionFovissste = deduccionFovissste;
		this.pensionAlimenticia = pensionAlimenticia;
	}

	/**
	 * With no generator, a new Deduccion needs a caller-chosen id not already used in the table,
	 * otherwise the insert fails on the primary key.
	 */
	@Id
	@Column(name = "id_deducciones", unique = true, nullable = false)
	public Integer getIdDeducciones() {
		return this.idDeducciones;
	}

	public void setIdDeducciones(Integer idDeducciones) {
		this.idDeducciones = idDeducciones;
	}

	/**
	 * The pagaduria is identified by id_cat_pagaduria together with id_cat_ramo; both columns are
	 * non-null and must match a single CatPagaduria.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "id_cat_pagaduria", referencedColumnName = "id_cat_pagaduria", nullable = false),
			@JoinColumn(name = "id_cat_ramo", referencedColumnName = "id_cat_ramo", nullable = false) })
	public CatPagaduria getCatPagaduria() {
		return this.catPagaduria;
	}

	public void setCatPagaduria(CatPagaduria catPagaduria) {
		this.catPagaduria = catPagaduria;
	}

	/**
	 * Optional lazy link; a null plaza is written as a null id_plaza.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_plaza")
	public Plaza getPlaza() {
		return this.plaza;
	}

	public void setPlaza(Plaza plaza) {
		this.plaza = plaza;
	}

	/**
	 * Stored as a plain integer; no range is enforced here.
	 */
	@Column(name = "quincena")
	public Integer getQuincena() {
		return this.quincena;
	}

	public void setQuincena(Integer quincena) {
		this.quincena = quincena;
	}

	/**
	 * Precision 7 and scale 0 describe, in generated schema, a whole-number column of up to seven
	 * digits (at most 9999999). The Double here is neither rounded nor checked before it is
	 * written, and the three amounts below use the same mapping.
	 */
	@Column(name = "deduccion_adicional", precision = 7, scale = 0)
	public Double getDeduccionAdicional() {
		return this.deduccionAdicional;
	}

	public void setDeduccionAdicional(Double deduccionAdicional) {
		this.deduccionAdicional = deduccionAdicional;
	}

	@Column(name = "deduccion_personal", precision = 7, scale = 0)
	public Double getDeduccionPersonal() {
		return this.deduccionPersonal;
	}

	public void setDeduccionPersonal(Double deduccionPersonal) {
		this.deduccionPersonal = deduccionPersonal;
	}

	@Column(name = "deduccion_fovissste", precision = 7, scale = 0)
	public Double getDeduccionFovissste() {
		return this.deduccionFovissste;
	}

	public void setDeduccionFovissste(Double deduccionFovissste) {
		this.deduccionFovissste = deduccionFovissste;
	}

	@Column(name = "pension_alimenticia", precision = 7, scale = 0)
	public Double getPensionAlimenticia() {
		return this.pensionAlimenticia;
	}

	public void setPensionAlimenticia(Double pensionAlimenticia) {
		this.pensionAlimenticia = pensionAlimenticia;
	}

}
