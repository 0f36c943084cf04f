/*
 * Maps one row of nomina_respaldo, tying a quincena and a year to a CargaNomina and to a
 * CatPagaduria. Both links are lazy and declare no cascade, so the referenced rows must already be
 * stored and are only loaded when their proxies are used. The id is not generated and must be set
 * by the caller before persisting.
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

@Entity
@Table(name = "nomina_respaldo")
public class NominaRespaldo implements Serializable {

	private Integer idNominaRespaldo;
	private CargaNomina cargaNomina;
	private CatPagaduria catPagaduria;
	private Integer quincena;
	private Integer anio;

	public NominaRespaldo() {
	}

	public NominaRespaldo(Integer idNominaRespaldo) {
		this.idNominaRespaldo = idNominaRespaldo;
	}

	public NominaRespaldo(Integer idNominaRespaldo, CargaNomina cargaNomina, CatPagaduria catPagaduria,
			Integer quincena, Integer anio) {
		this.idNominaRespaldo = idNominaRespaldo;
		this.cargaNomina = cargaNomina;
		this.catPagaduria = catPagaduria;
		this.quincena = quincena;
		this.anio = anio;
	}

	/*
	 * GETTERS AND SETTERS METHODS
	 * 
	 */

	@Id
	@Column(name = "id_nomina_respaldo", unique = true, nullable = false)
	public Integer getIdNominaRespaldo() {
		return this.idNominaRespaldo;
	}

	public void setIdNominaRespaldo(Integer idNominaRespaldo) {
		this.idNominaRespaldo = idNominaRespaldo;
	}

	/**
	 * The join column allows null, so a row can be saved with no CargaNomina.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_carga_nomina")
	public CargaNomina getCargaNomina() {
		return this.cargaNomina;
	}

	public void setCargaNomina(CargaNomina cargaNomina) {
		this.cargaNomina = cargaNomina;
	}

	/**
	 * The pagaduría link spans two columns, id_cat_pagaduria and id_cat_ramo, matched to the
	 * same-named columns of CatPagaduria. Setting or clearing catPagaduria writes both columns
	 * together, so neither can be changed on its own through this entity.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "id_cat_pagaduria", referencedColumnName = "id_cat_pagaduria"),
			@JoinColumn(name = "id_cat_ramo", referencedColumnName = "id_cat_ramo") })
	public CatPagaduria getCatPagaduria() {
		return this.catPagaduria;
	}

	public void setCatPagaduria(CatPagaduria catPagaduria) {
		this.catPagaduria = catPagaduria;
	}

	@Column(name = "quincena")
	public Integer getQuincena() {
		return this.quincena;
	}

	public void setQuincena(Integer quincena) {
		this.quincena = quincena;
	}

	@Column(name = "anio")
	public Integer getAnio() {
		return this.anio;
	}

	public void setAnio(Integer anio) {
		this.anio = anio;
	}

}
