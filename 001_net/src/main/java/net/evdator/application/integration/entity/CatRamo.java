/*
 * JPA entity for cat_ramo, the record that several entities here point to. It holds a denominacion
 * and two optional, lazily loaded links, to CatModalidadR and CatModalidad, whose join columns
 * allow null. It defines no equals or hashCode, so comparisons of ramos are by object identity.
 * This includes the comparison CatRPensionado makes.
 */
package net.evdator.application.integration.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * CatRamo
 * 
 */
@Entity
@Table(name = "cat_ramo")
public class CatRamo implements java.io.Serializable {

	// Fields

	private Integer idCatRamo;
	private CatModalidadR catModalidadR;
	private CatModalidad catModalidad;
	private String denominacion;

	// Constructors

	/** default constructor */
	public CatRamo() {
	}

	/** minimal constructor */
	public CatRamo(Integer idCatRamo) {
		this.idCatRamo = idCatRamo;
	}

	/**
	 * Sets the CatModalidad link but leaves catModalidadR null.
	 */
	public CatRamo(Integer idCatRamo, CatModalidad catModalidad, String denominacion) {
		this.idCatRamo = idCatRamo;
		this.catModalidad = catModalidad;
		this.denominacion = denominacion;
	}

	/** full constructor */
	public CatRamo(Integer idCatRamo, CatModalidadR catModalidadR, CatModalidad catModalidad, String denominacion) {
		// The explicit super() only runs Object's constructor, the same as omitting it.
		super();
		this.idCatRamo = idCatRamo;
		this.catModalidadR = catModalidadR;
		this.catModalidad = catModalidad;
		this.denominacion = denominacion;
	}

	// Property accessors
	@Id
	@Column(name = "id_cat_ramo", unique = true, nullable = false)
	public Integer getIdCatRamo() {
		return this.idCatRamo;
	}

	public void setIdCatRamo(Integer idCatRamo) {
		this.idCatRamo = idCatRamo;
	}

	/**
	 * No nullable = false, so a ramo can exist without this modalidad. LAZY defers loading it
	 * until first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_modalidad_r")
	public CatModalidadR getCatModalidadR() {
		return catModalidadR;
	}

	public void setCatModalidadR(CatModalidadR catModalidadR) {
		this.catModalidadR = catModalidadR;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_modalidad")
	public CatModalidad getCatModalidad() {
		return this.catModalidad;
	}

	public void setCatModalidad(CatModalidad catModalidad) {
		this.catModalidad = catModalidad;
	}

	@Column(name = "denominacion")
	public String getDenominacion() {
		return this.denominacion;
	}

	public void setDenominacion(String denominacion) {
		this.denominacion = denominacion;
	}

}
