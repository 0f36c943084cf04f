/*
 * Maps one row of nomina_eliminada, holding a carga id together with a pagaduría code, a ramo, a
 * year and a quincena. These are plain column values rather than entity links, so loading a row
 * triggers no joins, and nothing here checks that the ids exist in other tables. The id is
 * assigned by the caller, and the carga id is unique across the table.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "nomina_eliminada", uniqueConstraints = @UniqueConstraint(columnNames = "id_carga_nomina"))
public class NominaEliminada implements Serializable {

	/**
	 * No generator is declared for this id, so the caller must set it before persisting, because
	 * the column rejects null.
	 */
	private Integer idNominaEliminada;
	private Integer idCargaNomina;
	private String idCatPagaduria;
	private Integer idCatRamo;
	private Integer anio;
	private Integer quincena;

	public NominaEliminada() {
	}

	/**
	 * Fills exactly the two not-null columns, the least needed for a row that can be saved; the
	 * other four stay null.
	 */
	public NominaEliminada(Integer idNominaEliminada, Integer idCargaNomina) {
		this.idNominaEliminada = idNominaEliminada;
		this.idCargaNomina = idCargaNomina;
	}

	public NominaEliminada(Integer idNominaEliminada, Integer idCargaNomina, String idCatPagaduria, Integer idCatRamo,
			Integer anio, Integer quincena) {
		this.idNominaEliminada = idNominaEliminada;
		this.idCargaNomina = idCargaNomina;
		this.idCatPagaduria = idCatPagaduria;
		this.idCatRamo = idCatRamo;
		this.anio = anio;
		this.quincena = quincena;
	}

	/*
	 * GETTERS AND SETTERS METHODS
	 * 
	 */

	@Id
	@Column(name = "id_nomina_eliminada", unique = true, nullable = false)
	public Integer getIdNominaEliminada() {
		return this.idNominaEliminada;
	}

	public void setIdNominaEliminada(Integer idNominaEliminada) {
		this.idNominaEliminada = idNominaEliminada;
	}

	/**
	 * Declared unique and not null on the column and again as a table constraint. A second row
	 * with the same carga id is rejected by the database, so at most one row exists for each
	 * carga.
	 */
	@Column(name = "id_carga_nomina", unique = true, nullable = false)
	public Integer getIdCargaNomina() {
		return this.idCargaNomina;
	}

	public void setIdCargaNomina(Integer idCargaNomina) {
		this.idCargaNomina = idCargaNomina;
	}

	@Column(name = "id_cat_pagaduria", length = 5)
	public String getIdCatPagaduria() {
		return this.idCatPagaduria;
	}

	public void setIdCatPagaduria(String idCatPagaduria) {
		this.idCatPagaduria = idCatPagaduria;
	}

	@Column(name = "id_cat_ramo")
	public Integer getIdCatRamo() {
		return this.idCatRamo;
	}

	public void setIdCatRamo(Integer idCatRamo) {
		this.idCatRamo = idCatRamo;
	}

	@Column(name = "anio")
	public Integer getAnio() {
		return this.anio;
	}

	public void setAnio(Integer anio) {
		this.anio = anio;
	}

	@Column(name = "quincena")
	public Integer getQuincena() {
		return this.quincena;
	}

	public void setQuincena(Integer quincena) {
		this.quincena = quincena;
	}

}
