/*
 * Maps a row of orden_descuento through JPA. Each row has a required link to a CreditoOtorgado and
 * optional links to catalog and related rows. It also holds a start and end given as year and
 * fortnight, an amount, interest and a term. The annotations sit on the getters, so persistence
 * goes through the getter/setter pairs. Instances sort by start period through compareTo, which
 * folds anioInicio and quincenaIni into one number.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "orden_descuento")
public class OrdenDescuento implements Serializable, Comparable<OrdenDescuento> {

	private Integer idOrdenDescuento;
	private CatEstatusOd catEstatusOd;
	private CatOficina catOficina;
	private CreditoOtorgado creditoOtorgado;
	private Regularizacion regularizacion;
	private CatTipoOd catTipoOd;
	private CatTipoRegOd catTipoRegOd;
	private ConceptoOd conceptoOd;
	private CatPagaduria catPagaduria;
	private Integer idUsuario;
	private String datoSeguridad;
	private Integer quincenaIni;
	private Integer anioInicio;
	private Integer quincenaFin;
	private Integer anioFin;
	private Double importe;
	private Integer estatus;
	private Double interes;
	private Integer plazo;

	public OrdenDescuento() {
	}

	/**
	 * Minimal constructor holding only the id and the credit, the one association whose join
	 * column is declared not nullable; every other property stays null.
	 */
	public OrdenDescuento(Integer idOrdenDescuento, CreditoOtorgado creditoOtorgado) {
		this.idOrdenDescuento = idOrdenDescuento;
		this.creditoOtorgado = creditoOtorgado;
	}

	/**
	 * Arguments must come in declaration order; the four period values quincenaIni, anioInicio,
	 * quincenaFin and anioFin are all Integer, so swapping any of them compiles without warning.
	 */
	public OrdenDescuento(Integer idOrdenDescuento, CatEstatusOd catEstatusOd, CatOficina catOficina,
			CreditoOtorgado creditoOtorgado, Regularizacion regularizacion, CatTipoOd catTipoOd,
			CatTipoRegOd catTipoRegOd, ConceptoOd conceptoOd, CatPagaduria catPagaduria, Integer idUsuario,
			String datoSeguridad, Integer quincenaIni, Integer anioInicio, Integer quincenaFin, Integer anioFin,
			Double importe, Integer estatus, Double interes, Integer plazo) {
		this.idOrdenDescuento = idOrdenDescuento;
		this.catEstatusOd = catEstatusOd;
		this.catOficina = catOficina;
		this.creditoOtorgado = creditoOtorgado;
		this.regularizacion = regularizacion;
		this.catTipoOd = catTipoOd;
		this.catTipoRegOd = catTipoRegOd;
		this.conceptoOd = conceptoOd;
		this.catPagaduria = catPagaduria;
		this.idUsuario = idUsuario;
		this.datoSeguridad = datoSeguridad;
		this.quincenaIni = quincenaIni;
		this.anioInicio = anioInicio;
		this.quincenaFin = quincenaFin;
		this.anioFin = anioFin;
		this.importe = importe;
		this.estatus = estatus;
		this.interes = interes;
		this.plazo = plazo;
	}

	/**
	 * Ids come from Hibernate's increment strategy: the next value is the highest stored
	 * id_orden_descuento plus one, computed in the application.
	 */
	@Id
	@GenericGenerator(name = "generator", strategy = "increment")
	@GeneratedValue(generator = "generator")
	@Column(name = "id_orden_descuento", unique = true, nullable = false)
	public Integer getIdOrdenDescuento() {
		return this.idOrdenDescuento;
	}

	public void setIdOrdenDescuento(Integer idOrdenDescuento) {
		this.idOrdenDescuento = idOrdenDescuento;
	}

	/**
	 * Every association in this class is LAZY, so the getters can return uninitialized proxies
	 * whose state loads only inside an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_estatus_od")
	public CatEstatusOd getCatEstatusOd() {
		return this.catEstatusOd;
	}

	public void setCatEstatusOd(CatEstatusOd catEstatusOd) {
		this.catEstatusOd = catEstatusOd;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_oficina")
	public CatOficina getCatOficina() {
		return this.catOficina;
	}

	public void setCatOficina(CatOficina catOficina) {
		this.catOficina = catOficina;
	}

	/**
	 * id_credito_otorgado is declared not nullable, so persisting an order needs a credit set; the
	 * two-argument constructor takes it along with the id.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_credito_otorgado", nullable = false)
	public CreditoOtorgado getCreditoOtorgado() {
		return this.creditoOtorgado;
	}

	public void setCreditoOtorgado(CreditoOtorgado creditoOtorgado) {
		this.creditoOtorgado = creditoOtorgado;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_regularizacion")
	public Regularizacion getRegularizacion() {
		return this.regularizacion;
	}

	public void setRegularizacion(Regularizacion regularizacion) {
		this.regularizacion = regularizacion;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_tipo_od")
	public CatTipoOd getCatTipoOd() {
		return this.catTipoOd;
	}

	public void setCatTipoOd(CatTipoOd catTipoOd) {
		this.catTipoOd = catTipoOd;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_tipo_reg_od")
	public CatTipoRegOd getCatTipoRegOd() {
		return this.catTipoRegOd;
	}

	public void setCatTipoRegOd(CatTipoRegOd catTipoRegOd) {
		this.catTipoRegOd = catTipoRegOd;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_concepto_od")
	public ConceptoOd getConceptoOd() {
		return this.conceptoOd;
	}

	public void setConceptoOd(ConceptoOd conceptoOd) {
		this.conceptoOd = conceptoOd;
	}

	/**
	 * The payer is referenced by a pair of columns, id_cat_pagaduria and id_cat_ramo, matching
	 * same-named columns on the CatPagaduria side; the two together pick the target row.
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

	@Column(name = "id_usuario")
	public Integer getIdUsuario() {
		return this.idUsuario;
	}

	public void setIdUsuario(Integer idUsuario) {
		this.idUsuario = idUsuario;
	}

	@Column(name = "dato_seguridad")
	public String getDatoSeguridad() {
		return this.datoSeguridad;
	}

	public void setDatoSeguridad(String datoSeguridad) {
		this.datoSeguridad = datoSeguridad;
	}

	@Column(name = "quincena_ini")
	public Integer getQuincenaIni() {
		return this.quincenaIni;
	}

	public void setQuincenaIni(Integer quincenaIni) {
		this.quincenaIni = quincenaIni;
	}

	@Column(name = "anio_inicio")
	public Integer getAnioInicio() {
		return this.anioInicio;
	}

	public void setAnioInicio(Integer anioInicio) {
		this.anioInicio = anioInicio;
	}

	@Column(name = "quincena_fin")
	public Integer getQuincenaFin() {
		return this.quincenaFin;
	}

	public void setQuincenaFin(Integer quincenaFin) {
		this.quincenaFin = quincenaFin;
	}

	@Column(name = "anio_fin")
	public Integer getAnioFin() {
		return this.anioFin;
	}

	public void setAnioFin(Integer anioFin) {
		this.anioFin = anioFin;
	}

	/**
	 * precision = 12 only shapes generated DDL; the Java value is a double, so amounts keep binary
	 * floating-point rounding.
	 */
	@Column(name = "importe", precision = 12)
	public Double getImporte() {
		return this.importe;
	}

	public void setImporte(Double importe) {
		this.importe = importe;
	}

	@Column(name = "estatus")
	public Integer getEstatus() {
		return this.estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	@Column(name = "interes", precision = 10)
	public Double getInteres() {
		return this.interes;
	}

	public void setInteres(Double interes) {
		this.interes = interes;
	}

	@Column(name = "plazo")
	public Integer getPlazo() {
		return this.plazo;
	}

	public void setPlazo(Integer plazo) {
		this.plazo = plazo;
	}

	// Orders by starting year and fortnight
	public int compareTo(OrdenDescuento c) {
		// The key is year * 100 + fortnight. For example, anioInicio 2020 with quincenaIni 5 gives
		// 202005, which sorts after 2019 with 24 (201924). This ordering holds while quincenaIni
		// stays below 100. Unboxing a null anioInicio or quincenaIni on either side throws
		// NullPointerException. Two orders with the same key compare as 0 even when their ids
		// differ.
		return Integer.valueOf(this.anioInicio * 100 + this.quincenaIni)
				.compareTo(c.anioInicio * 100 + c.quincenaIni);

	}

}
