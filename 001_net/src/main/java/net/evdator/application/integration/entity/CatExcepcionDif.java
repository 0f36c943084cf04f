/*
 * Maps cat_excepcion_dif rows to an integer key, a many-to-one link to a CatPagaduria row, integer
 * quincena and diferimiento columns and a one-character eliminado column. The link is fetched
 * eagerly, so loading an instance also loads its CatPagaduria. Equality is object identity.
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
 * Represent a CatExcepcionDif.
 */
@Entity
@Table(name = "cat_excepcion_dif")
public class CatExcepcionDif implements Serializable {

	/**
	 * Fixed serialization version; changing it makes instances serialized earlier fail to
	 * deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = -547466707972903692L;
	private Integer idCatExcepcionDif;
	/**
	 * Left null by the one-argument constructor. No optional or nullable setting appears on the
	 * join, so the JPA defaults allow the foreign key columns to be null.
	 */
	private CatPagaduria catPagaduria;
	/**
	 * Integer objects rather than int, so quincena and diferimiento can be null and must be
	 * checked before unboxing.
	 */
	private Integer quincena;
	private Integer diferimiento;
	private String eliminado;

	/**
	 * The constructor
	 */
	public CatExcepcionDif() {
	}

	/**
	 * The constructor
	 * 
	 * @param idCatExcepcionDif
	 */
	public CatExcepcionDif(Integer idCatExcepcionDif) {
		this.idCatExcepcionDif = idCatExcepcionDif;
	}

	/**
	 * The constructor
	 * 
	 * @param idCatExcepcionDif
	 * @param catPagaduria
	 * @param quincena
	 * @param diferimiento
	 * @param eliminado
	 */
	public CatExcepcionDif(Integer idCatExcepcionDif,
			CatPagaduria catPagaduria, Integer quincena, Integer diferimiento,
			String eliminado) {
		this.idCatExcepcionDif = idCatExcepcionDif;
		this.catPagaduria = catPagaduria;
		this.quincena = quincena;
		this.diferimiento = diferimiento;
		this.eliminado = eliminado;
	}

	/**
	 * @return idCatExcepcionDif
	 */
	@Id
	@Column(name = "id_cat_excepcion_dif", unique = true, nullable = false)
	public Integer getIdCatExcepcionDif() {
		return idCatExcepcionDif;
	}

	/**
	 * @param idCatExcepcionDif
	 */
	public void setIdCatExcepcionDif(Integer idCatExcepcionDif) {
		this.idCatExcepcionDif = idCatExcepcionDif;
	}

	/**
	 * @return catPagaduria
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumns({
			// The relation joins on two columns, id_cat_pagaduria and id_cat_ramo, each
			// referencing the column of the same name in the CatPagaduria table. A CatPagaduria is
			// therefore matched on both values together.
			@JoinColumn(name = "id_cat_pagaduria", referencedColumnName = "id_cat_pagaduria"),
			@JoinColumn(name = "id_cat_ramo", referencedColumnName = "id_cat_ramo") })
	public CatPagaduria getCatPagaduria() {
		return catPagaduria;
	}

	/**
	 * @param catPagaduria
	 */
	public void setCatPagaduria(CatPagaduria catPagaduria) {
		this.catPagaduria = catPagaduria;
	}

	/**
	 * @return quincena
	 */
	@Column(name = "quincena")
	public Integer getQuincena() {
		return quincena;
	}

	/**
	 * @param quincena
	 */
	public void setQuincena(Integer quincena) {
		this.quincena = quincena;
	}

	/**
	 * @return diferimiento
	 */
	@Column(name = "diferimiento")
	public Integer getDiferimiento() {
		return diferimiento;
	}

	/**
	 * @param diferimiento
	 */
	public void setDiferimiento(Integer diferimiento) {
		this.diferimiento = diferimiento;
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
