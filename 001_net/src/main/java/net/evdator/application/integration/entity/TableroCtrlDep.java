/*
 * Maps a row of tablero_ctrl_dep, which has the same shape as TableroCtrlDel but is keyed to an
 * idCatPagaduria code and an idCatRamo id instead of a delegation and idCatEntidadFed. The
 * references are plain columns, not associations. The id has no generator, so the caller supplies
 * idTableroCtrlDep before saving; this differs from TableroCtrlDel, whose id is generated.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * As with the delegation board, one row per pagaduría, ramo, actividad, anio and quincena; there
 * is no unique key on anio and quincena alone.
 */
@Entity
@Table(name = "tablero_ctrl_dep")
public class TableroCtrlDep implements Serializable {

	private Integer idTableroCtrlDep;
	private String idCatPagaduria;
	private Integer idCatRamo;
	private Integer idCatActividad;
	private Integer idUsuario;
	private Integer anio;
	private Integer quincena;
	private Date fechaOperacion;

	public TableroCtrlDep() {
	}

	/**
	 * Covers exactly the non-nullable columns; idCatPagaduria, idCatRamo, idUsuario and
	 * fechaOperacion stay null.
	 */
	public TableroCtrlDep(Integer idTableroCtrlDep, Integer idCatActividad,
			Integer anio, Integer quincena) {
		this.idTableroCtrlDep = idTableroCtrlDep;
		this.idCatActividad = idCatActividad;
		this.anio = anio;
		this.quincena = quincena;
	}

	public TableroCtrlDep(Integer idTableroCtrlDep, String idCatPagaduria,
			Integer idCatRamo, Integer idCatActividad, Integer idUsuario,
			Integer anio, Integer quincena, Date fechaOperacion) {
		this.idTableroCtrlDep = idTableroCtrlDep;
		this.idCatPagaduria = idCatPagaduria;
		this.idCatRamo = idCatRamo;
		this.idCatActividad = idCatActividad;
		this.idUsuario = idUsuario;
		this.anio = anio;
		this.quincena = quincena;
		this.fechaOperacion = fechaOperacion;
	}

	@Id
	@Column(name = "id_tablero_ctrl_dep", unique = true, nullable = false)
	public Integer getIdTableroCtrlDep() {
		return this.idTableroCtrlDep;
	}

	public void setIdTableroCtrlDep(Integer idTableroCtrlDep) {
		this.idTableroCtrlDep = idTableroCtrlDep;
	}

	/**
	 * Up to five characters in the generated schema. It is stored as a String, so leading zeros
	 * survive.
	 */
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

	/**
	 * The only non-null reference column; pagaduria and ramo can both be null, so a row may name
	 * neither.
	 */
	@Column(name = "id_cat_actividad", nullable = false)
	public Integer getIdCatActividad() {
		return this.idCatActividad;
	}

	public void setIdCatActividad(Integer idCatActividad) {
		this.idCatActividad = idCatActividad;
	}

	@Column(name = "id_usuario")
	public Integer getIdUsuario() {
		return this.idUsuario;
	}

	public void setIdUsuario(Integer idUsuario) {
		this.idUsuario = idUsuario;
	}

	@Column(name = "anio", nullable = false)
	public Integer getAnio() {
		return this.anio;
	}

	public void setAnio(Integer anio) {
		this.anio = anio;
	}

	@Column(name = "quincena", nullable = false)
	public Integer getQuincena() {
		return this.quincena;
	}

	public void setQuincena(Integer quincena) {
		this.quincena = quincena;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "fecha_operacion", length = 4)
	public Date getFechaOperacion() {
		return this.fechaOperacion;
	}

	public void setFechaOperacion(Date fechaOperacion) {
		this.fechaOperacion = fechaOperacion;
	}

}
