/*
 * JPA entity for cat_ramo_especial, linking a required CatUnidadAdmin and an optional
 * CatPagaduria, plus an eliminado flag. Both associations load lazily. The pagaduria link is
 * resolved through two columns at once, id_cat_pagaduria and id_cat_ramo. Each is matched to the
 * column of the same name on the referenced table.
 */
package net.evdator.application.integration.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * CatRamoEspecial
 * 
 */
@Entity
@Table(name = "cat_ramo_especial")
public class CatRamoEspecial implements java.io.Serializable {

	// Fields

	private Integer idCatRamoEspecial;
	private CatUnidadAdmin catUnidadAdmin;
	private CatPagaduria catPagaduria;
	private String eliminado;

	// Constructors

	/** default constructor */
	public CatRamoEspecial() {
	}

	/** minimal constructor */
	public CatRamoEspecial(Integer idCatRamoEspecial, CatUnidadAdmin catUnidadAdmin) {
		// Takes the unidad alongside the id because its join column is non-null; the pagaduria may
		// be added later.
		this.idCatRamoEspecial = idCatRamoEspecial;
		this.catUnidadAdmin = catUnidadAdmin;
	}

	/** full constructor */
	public CatRamoEspecial(Integer idCatRamoEspecial, CatUnidadAdmin catUnidadAdmin,
			CatPagaduria catPagaduria, String eliminado) {
		// No check ties the unidad to the pagaduria; the arguments are stored as given.
		this.idCatRamoEspecial = idCatRamoEspecial;
		this.catUnidadAdmin = catUnidadAdmin;
		this.catPagaduria = catPagaduria;
		this.eliminado = eliminado;
	}

	// Property accessors
	@Id
	@Column(name = "id_cat_ramo_especial", unique = true, nullable = false)
	public Integer getIdCatRamoEspecial() {
		return this.idCatRamoEspecial;
	}

	public void setIdCatRamoEspecial(Integer idCatRamoEspecial) {
		this.idCatRamoEspecial = idCatRamoEspecial;
	}

	/**
	 * Required link: the join column is declared non-null. LAZY defers loading the unidad until
	 * first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_unidad_admin", nullable = false)
	public CatUnidadAdmin getCatUnidadAdmin() {
		return this.catUnidadAdmin;
	}

	public void setCatUnidadAdmin(CatUnidadAdmin catUnidadAdmin) {
		this.catUnidadAdmin = catUnidadAdmin;
	}

	/**
	 * The two join columns act as a pair. A pagaduria is found only when both id_cat_pagaduria and
	 * id_cat_ramo match a single referenced row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
		@JoinColumn(name = "id_cat_pagaduria", referencedColumnName = "id_cat_pagaduria"),
		@JoinColumn(name = "id_cat_ramo", referencedColumnName = "id_cat_ramo") })
	public CatPagaduria getCatPagaduria() {
		return this.catPagaduria;
	}

	public void setCatPagaduria(CatPagaduria catPagaduria) {
		this.catPagaduria = catPagaduria;
	}

	@Column(name = "eliminado", length = 1)
	public String getEliminado() {
		return this.eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

}
