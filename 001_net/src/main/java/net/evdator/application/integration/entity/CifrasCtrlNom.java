/*
 * Maps table cifras_ctrl_nom, which holds the control totals of one payroll load: quincena and
 * year, four monetary amounts, and start and end quincena strings. The reference to CargaNomina is
 * required and unique, both on the join column and in the table constraint, so each load has at
 * most one totals row. The pagaduria reference is optional and loaded on first access. Mapping
 * annotations are on the getters, so state moves through getters and setters.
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
import javax.persistence.UniqueConstraint;

/**
 * Clase que mapea la tabla "cifras_ctrl_nom".
 * 
 * 
 */
@Entity
@Table(name = "cifras_ctrl_nom", uniqueConstraints = @UniqueConstraint(columnNames = "id_carga_nomina"))
public class CifrasCtrlNom implements Serializable {

	private Integer idCifrasCtrlNom;
	private CatPagaduria catPagaduria;
	private CargaNomina cargaNomina;
	private Integer quincena;
	private Integer anio;
	private Double descuentoCreditoPersonal;
	private Double descuentoCreditoAdicional;
	private Double masaSueldoBasicoCotizacion;
	private Double masaTotalPercepcion;
	private String quincenaInicio;
	private String quincenaFin;

	public CifrasCtrlNom() {
	}

	/**
	 * Sets the id and the required payroll load, and leaves every other column null.
	 */
	public CifrasCtrlNom(Integer idCifrasCtrlNom, CargaNomina cargaNomina) {
		this.idCifrasCtrlNom = idCifrasCtrlNom;
		this.cargaNomina = cargaNomina;
	}

	/**
	 * Parameters prefixed with E fill the fields of the same name without the prefix. Only the
	 * database column names keep the e_ prefix.
	 */
	public CifrasCtrlNom(Integer idCifrasCtrlNom, CatPagaduria catPagaduria, CargaNomina cargaNomina, Integer quincena,
			Integer anio, Double EDescuentoCreditoPersonal, Double EDescuentoCreditoAdicional,
			Double EMasaSueldoBasicoCotizacion, Double EMasaTotalPercepcion, String quincenaInicio, String quincenaFin) {
		this.idCifrasCtrlNom = idCifrasCtrlNom;
		this.catPagaduria = catPagaduria;
		this.cargaNomina = cargaNomina;
		this.quincena = quincena;
		this.anio = anio;
		this.descuentoCreditoPersonal = EDescuentoCreditoPersonal;
		this.descuentoCreditoAdicional = EDescuentoCreditoAdicional;
		this.masaSueldoBasicoCotizacion = EMasaSueldoBasicoCotizacion;
		this.masaTotalPercepcion = EMasaTotalPercepcion;
		this.quincenaInicio = quincenaInicio;
		this.quincenaFin = quincenaFin;
	}

	/**
	 * The id has no generator, so callers must assign it before persisting.
	 */
	@Id
	@Column(name = "id_cifras_ctrl_nom", unique = true, nullable = false)
	public Integer getIdCifrasCtrlNom() {
		return this.idCifrasCtrlNom;
	}

	public void setIdCifrasCtrlNom(Integer idCifrasCtrlNom) {
		this.idCifrasCtrlNom = idCifrasCtrlNom;
	}

	/**
	 * Both columns together identify the pagaduria. They are nullable by default, so a row may
	 * have none.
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

	/**
	 * Declared many-to-one, but unique = true makes it one-to-one in practice. Persisting a second
	 * row for the same load violates the constraint, and nullable = false rejects a row with no
	 * load.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_carga_nomina", unique = true, nullable = false)
	public CargaNomina getCargaNomina() {
		return this.cargaNomina;
	}

	public void setCargaNomina(CargaNomina cargaNomina) {
		this.cargaNomina = cargaNomina;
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

	/**
	 * JPQL queries use the property name descuentoCreditoPersonal, while native SQL must use the
	 * column e_descuento_credito_personal. The precision attribute only shapes the generated
	 * schema.
	 */
	@Column(name = "e_descuento_credito_personal", precision = 12)
	public Double getDescuentoCreditoPersonal() {
		return this.descuentoCreditoPersonal;
	}

	/**
	 * Setters keep the E-prefixed parameter names of the full constructor.
	 */
	public void setDescuentoCreditoPersonal(Double EDescuentoCreditoPersonal) {
		this.descuentoCreditoPersonal = EDescuentoCreditoPersonal;
	}

	@Column(name = "e_descuento_credito_adicional", precision = 12)
	public Double getDescuentoCreditoAdicional() {
		return this.descuentoCreditoAdicional;
	}

	public void setDescuentoCreditoAdicional(Double EDescuentoCreditoAdicional) {
		this.descuentoCreditoAdicional = EDescuentoCreditoAdicional;
	}

	/**
	 * The same property-versus-column naming split applies to the remaining amounts.
	 */
	@Column(name = "e_masa_sueldo_basico_cotizacion", precision = 12)
	public Double getMasaSueldoBasicoCotizacion() {
		return this.masaSueldoBasicoCotizacion;
	}

	public void setMasaSueldoBasicoCotizacion(Double EMasaSueldoBasicoCotizacion) {
		this.masaSueldoBasicoCotizacion = EMasaSueldoBasicoCotizacion;
	}

	@Column(name = "e_masa_total_percepcion", precision = 12)
	public Double getMasaTotalPercepcion() {
		return this.masaTotalPercepcion;
	}

	public void setMasaTotalPercepcion(Double EMasaTotalPercepcion) {
		this.masaTotalPercepcion = EMasaTotalPercepcion;
	}

	/**
	 * Limited to six characters in the schema. The entity does no format checking, so any string
	 * up to that length is accepted.
	 */
	@Column(name = "quincena_inicio", length = 6)
	public String getQuincenaInicio() {
		return this.quincenaInicio;
	}

	public void setQuincenaInicio(String quincenaInicio) {
		this.quincenaInicio = quincenaInicio;
	}

	/**
	 * Same six-character limit as quincenaInicio, again without validation.
	 */
	@Column(name = "quincena_fin", length = 6)
	public String getQuincenaFin() {
		return this.quincenaFin;
	}

	public void setQuincenaFin(String quincenaFin) {
		this.quincenaFin = quincenaFin;
	}

}
