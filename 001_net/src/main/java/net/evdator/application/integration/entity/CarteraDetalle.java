/*
 * Maps a JPA entity onto table cartera_detalle, one row per credit within a Cartera. Each row
 * carries interest amounts (devengado, por devengar, pagado, devengado no pagado, moratorio), the
 * capital balance and the matching IVA amounts as Double values. The credit and the parent Cartera
 * are both NOT NULL foreign keys. This side owns the id_cartera column that Cartera's detail set
 * reads back. Keys come from Hibernate's increment generator.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "cartera_detalle")
public class CarteraDetalle implements Serializable {

	private Integer idCarteraDetalle;
	private CreditoOtorgado creditoOtorgado;
	private Cartera cartera;
	private Double interesDevengado;
	private Double intPorDevengar;
	private Double interesPagado;
	private Double intDevNoPagado;
	private Double interesMoratorio;
	private Double saldoCapital;
	private Double ivaDevengado;
	private Double ivaPagado;
	private Double ivaDevNoPagado;
	private Double ivaMoratorio;

	public CarteraDetalle() {
	}

	/**
	 * This constructor fills exactly the columns that must not be null: the key, the credit and
	 * the parent. All amounts stay null until they are set.
	 */
	public CarteraDetalle(Integer idCarteraDetalle,
			CreditoOtorgado creditoOtorgado, Cartera cartera) {
		this.idCarteraDetalle = idCarteraDetalle;
		this.creditoOtorgado = creditoOtorgado;
		this.cartera = cartera;
	}

	/**
	 * This full constructor stores every argument in the order given, without rounding or checks.
	 */
	public CarteraDetalle(Integer idCarteraDetalle,
			CreditoOtorgado creditoOtorgado, Cartera cartera,
			Double interesDevengado, Double intPorDevengar,
			Double interesPagado, Double intDevNoPagado,
			Double interesMoratorio, Double saldoCapital,
			Double ivaDevengado, Double ivaPagado, Double ivaDevNoPagado,
			Double ivaMoratorio) {
		this.idCarteraDetalle = idCarteraDetalle;
		this.creditoOtorgado = creditoOtorgado;
		this.cartera = cartera;
		this.interesDevengado = interesDevengado;
		this.intPorDevengar = intPorDevengar;
		this.interesPagado = interesPagado;
		this.intDevNoPagado = intDevNoPagado;
		this.interesMoratorio = interesMoratorio;
		this.saldoCapital = saldoCapital;
		this.ivaDevengado = ivaDevengado;
		this.ivaPagado = ivaPagado;
		this.ivaDevNoPagado = ivaDevNoPagado;
		this.ivaMoratorio = ivaMoratorio;
	}

	/**
	 * Hibernate computes the next key as one above the highest id_cartera_detalle it has seen. For
	 * example, if the current maximum is 9, the next detail gets 10.
	 */
	@Id
	@GenericGenerator(name = "generator", strategy = "increment")
	@GeneratedValue(generator = "generator")
	@Column(name = "id_cartera_detalle", unique = true, nullable = false)
	public Integer getIdCarteraDetalle() {
		return this.idCarteraDetalle;
	}

	public void setIdCarteraDetalle(Integer idCarteraDetalle) {
		this.idCarteraDetalle = idCarteraDetalle;
	}

        /**
         * nullable=false declares the credit column NOT NULL. The credit is fetched lazily, only
         * when first accessed inside an open session.
         */
        @ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_credito_otorgado", nullable = false)
	public CreditoOtorgado getCreditoOtorgado() {
		return this.creditoOtorgado;
	}

	public void setCreditoOtorgado(CreditoOtorgado creditoOtorgado) {
		this.creditoOtorgado = creditoOtorgado;
	}

        /**
         * This is the owning side of Cartera.carteraDetalle, so this value alone decides which
         * cartera row the detail belongs to. A detail added only to the parent's set goes out with
         * a null id_cartera, which a column declared NOT NULL rejects.
         */
        @ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cartera", nullable = false)
	public Cartera getCartera() {
		return this.cartera;
	}

	public void setCartera(Cartera cartera) {
		this.cartera = cartera;
	}

	/**
	 * Precision affects only the generated column. The Java value is a binary double, so an amount
	 * such as 0.1 is held approximately.
	 */
	@Column(name = "interes_devengado", precision = 10)
	public Double getInteresDevengado() {
		return this.interesDevengado;
	}

	public void setInteresDevengado(Double interesDevengado) {
		this.interesDevengado = interesDevengado;
	}

	@Column(name = "int_por_devengar", precision = 10)
	public Double getIntPorDevengar() {
		return this.intPorDevengar;
	}

	public void setIntPorDevengar(Double intPorDevengar) {
		this.intPorDevengar = intPorDevengar;
	}

	@Column(name = "interes_pagado", precision = 10)
	public Double getInteresPagado() {
		return this.interesPagado;
	}

	public void setInteresPagado(Double interesPagado) {
		this.interesPagado = interesPagado;
	}

	@Column(name = "int_dev_no_pagado", precision = 10)
	public Double getIntDevNoPagado() {
		return this.intDevNoPagado;
	}

	public void setIntDevNoPagado(Double intDevNoPagado) {
		this.intDevNoPagado = intDevNoPagado;
	}

	@Column(name = "interes_moratorio", precision = 10)
	public Double getInteresMoratorio() {
		return this.interesMoratorio;
	}

	public void setInteresMoratorio(Double interesMoratorio) {
		this.interesMoratorio = interesMoratorio;
	}

	/**
	 * The capital balance is declared with precision 12, two more digits than the interest and IVA
	 * amounts.
	 */
	@Column(name = "saldo_capital", precision = 12)
	public Double getSaldoCapital() {
		return this.saldoCapital;
	}

	public void setSaldoCapital(Double saldoCapital) {
		this.saldoCapital = saldoCapital;
	}

	/**
	 * The IVA columns mirror the interest columns one for one, each with precision 10.
	 */
	@Column(name = "iva_devengado", precision = 10)
	public Double getIvaDevengado() {
		return this.ivaDevengado;
	}

	public void setIvaDevengado(Double ivaDevengado) {
		this.ivaDevengado = ivaDevengado;
	}

	@Column(name = "iva_pagado", precision = 10)
	public Double getIvaPagado() {
		return this.ivaPagado;
	}

	public void setIvaPagado(Double ivaPagado) {
		this.ivaPagado = ivaPagado;
	}

	@Column(name = "iva_dev_no_pagado", precision = 10)
	public Double getIvaDevNoPagado() {
		return this.ivaDevNoPagado;
	}

	public void setIvaDevNoPagado(Double ivaDevNoPagado) {
		this.ivaDevNoPagado = ivaDevNoPagado;
	}

	@Column(name = "iva_moratorio", precision = 10)
	public Double getIvaMoratorio() {
		return this.ivaMoratorio;
	}

	public void setIvaMoratorio(Double ivaMoratorio) {
		this.ivaMoratorio = ivaMoratorio;
	}

}
