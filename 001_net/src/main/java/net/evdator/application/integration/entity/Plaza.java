/*
 * Maps the plaza table, linking each row to a Derechohabiente, a CatTNombramient and a
 * CatPagaduria, with start and end dates, two pay amounts and a one-character status. All three
 * links are lazy and non-null, so a row cannot be persisted without them, and each loads on first
 * access while the session is open. The id is never generated. The constructors fill only the
 * links, fecha_alta and the pay fields, so fecha_baja and estatus are set only through their
 * setters.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "plaza")
public class Plaza implements Serializable {

	private Integer idPlaza;
	private Derechohabiente derechohabiente;
	private CatTNombramient catTNombramient;
	private CatPagaduria catPagaduria;
	private Date fechaAlta;
	private Double sueldoSar;
	private Double remuneracionTotal;
	private Date fechaBaja;
	private String estatus;

	public Plaza() {
	}

	/**
	 * Sets the id and the three non-null links, the minimum a row needs before it can be
	 * persisted.
	 */
	public Plaza(Integer idPlaza, Derechohabiente derechohabiente, CatTNombramient catTNombramient, CatPagaduria catPagaduria) {
		this.idPlaza = idPlaza;
		this.derechohabiente = derechohabiente;
		this.catTNombramient = catTNombramient;
		this.catPagaduria = catPagaduria;
	}

	public Plaza(Integer idPlaza, Derechohabiente derechohabiente, CatTNombramient catTNombramient, CatPagaduria catPagaduria, Date fechaAlta,
			Double sueldoSar, Double remuneracionTotal) {
		this.idPlaza = idPlaza;
		this.derechohabiente = derechohabiente;
		this.catTNombramient = catTNombramient;
		this.catPagaduria = catPagaduria;
		this.fechaAlta = fechaAlta;
		this.sueldoSar = sueldoSar;
		this.remuneracionTotal = remuneracionTotal;
	}

	/**
	 * No generator is declared, so the caller assigns the id before persisting.
	 */
	@Id
	@Column(name = "id_plaza", unique = true, nullable = false)
	public Integer getIdPlaza() {
		return this.idPlaza;
	}

	public void setIdPlaza(Integer idPlaza) {
		this.idPlaza = idPlaza;
	}

	/**
	 * Joined through the num_renrivan column, which with no referencedColumnName points at
	 * Derechohabiente's primary key.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "num_renrivan", nullable = false)
	public Derechohabiente getDerechohabiente() {
		return this.derechohabiente;
	}

	public void setDerechohabiente(Derechohabiente derechohabiente) {
		this.derechohabiente = derechohabiente;
	}

	/**
	 * A required link: persisting a plaza with no CatTNombramient is rejected.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_t_nombramient", nullable = false)
	public CatTNombramient getCatTNombramient() {
		return this.catTNombramient;
	}

	public void setCatTNombramient(CatTNombramient catTNombramient) {
		this.catTNombramient = catTNombramient;
	}

	/**
	 * The same two-column join to CatPagaduria as in PagoPrestamo, but here both columns are
	 * required.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "id_cat_pagaduria", referencedColumnName = "id_cat_pagaduria", nullable = false),
			@JoinColumn(name = "id_cat_ramo", referencedColumnName = "id_cat_ramo", nullable = false) })
	public CatPagaduria getCatPagaduria() {
		return this.catPagaduria;
	}

	public void setCatPagaduria(CatPagaduria catPagaduria) {
		this.catPagaduria = catPagaduria;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "fecha_alta", length = 4)
	public Date getFechaAlta() {
		return this.fechaAlta;
	}

	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}

	/**
	 * sueldo_sar and remuneracion_total are separate Doubles; neither is derived from the other
	 * here.
	 */
	@Column(name = "sueldo_sar", precision = 9)
	public Double getSueldoSar() {
		return this.sueldoSar;
	}

	public void setSueldoSar(Double sueldoSar) {
		this.sueldoSar = sueldoSar;
	}

	@Column(name = "remuneracion_total", precision = 9)
	public Double getRemuneracionTotal() {
		return this.remuneracionTotal;
	}

	public void setRemuneracionTotal(Double remuneracionTotal) {
		this.remuneracionTotal = remuneracionTotal;
	}

	/**
	 * Mapped as an SQL DATE; both constructors leave it null.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "fecha_baja", length = 4)
	public Date getFechaBaja() {
		return fechaBaja;
	}

	public void setFechaBaja(Date fechaBaja) {
		this.fechaBaja = fechaBaja;
	}
	/**
	 * A single character, and no constructor sets it.
	 */
	@Column(name = "estatus", length = 1)
	public String getEstatus() {
		return estatus;
	}

	public void setEstatus(String estatus) {
		this.estatus = estatus;
	}

}
