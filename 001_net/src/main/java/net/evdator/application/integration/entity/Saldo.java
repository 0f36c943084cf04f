/*
 * Maps one row of the saldo table: a set of nullable monetary amounts and two dates, keyed by a
 * generated integer id. The mapping annotations sit on the getters, so the provider reads and
 * writes every column through the getter and setter pairs. No method computes anything. Each
 * amount is stored and returned exactly as set, and nothing here keeps the real, proyectado,
 * accumulated and vencido values consistent with one another.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "saldo")
public class Saldo implements Serializable {
	/**
	 * Left null on new instances. Hibernate assigns it when the entity is saved, using the
	 * increment generator. That generator reads the table's current maximum id once and then adds
	 * one in memory for each new row.
	 */
	private Integer idSaldo;
	private Double capitalReal;
	private Double interesReal;
	private Double ivaReal;
	private Date fechaReal;
	private Double capitalProyectado;
	private Double interesProyectado;
	private Double ivaProy;
	private Date fechaProy;
	/**
	 * capAntesPagProy and the four ...AcProy values are independent columns; no method derives
	 * them from each other or from capitalProyectado.
	 */
	private Double capAntesPagProy;
	private Double intGanadoAcProy;
	private Double intPagadoAcProy;
	private Double ivaGanadoAcProy;
	private Double ivaPagadoAcProy;
	private Double pagoAnterior;
	private Double capitalVencido;
	private Double interesVencido;
	private Double ivaVencido;

	/**
	 * No-argument constructor that JPA requires; the provider instantiates the entity with it and
	 * then fills the properties through the setters.
	 */
	public Saldo() {
	}

	/**
	 * Sets only the id and leaves every amount and date null. The mapping allows this because
	 * id_saldo is the only non-nullable column.
	 */
	public Saldo(Integer idSaldo) {
		this.idSaldo = idSaldo;
	}

	/**
	 * Arguments follow the field order. With eighteen parameters, mostly Double, swapping two
	 * amounts still compiles, so callers must match positions by hand.
	 */
	public Saldo(Integer idSaldo, Double capitalReal, Double interesReal,
			Double ivaReal, Date fechaReal, Double capitalProyectado,
			Double interesProyectado, Double ivaProy, Date fechaProy,
			Double capAntesPagProy, Double intGanadoAcProy,
			Double intPagadoAcProy, Double ivaGanadoAcProy,
			Double ivaPagadoAcProy, Double pagoAnterior, Double capitalVencido,
			Double interesVencido, Double ivaVencido) {
		this.idSaldo = idSaldo;
		this.capitalReal = capitalReal;
		this.interesReal = interesReal;
		this.ivaReal = ivaReal;
		this.fechaReal = fechaReal;
		this.capitalProyectado = capitalProyectado;
		this.interesProyectado = interesProyectado;
		this.ivaProy = ivaProy;
		this.fechaProy = fechaProy;
		this.capAntesPagProy = capAntesPagProy;
		this.intGanadoAcProy = intGanadoAcProy;
		this.intPagadoAcProy = intPagadoAcProy;
		this.ivaGanadoAcProy = ivaGanadoAcProy;
		this.ivaPagadoAcProy = ivaPagadoAcProy;
		this.pagoAnterior = pagoAnterior;
		this.capitalVencido = capitalVencido;
		this.interesVencido = interesVencido;
		this.ivaVencido = ivaVencido;
	}

	@Id
	@GenericGenerator(name = "generator", strategy = "increment")
	@GeneratedValue(generator = "generator")

	@Column(name = "id_saldo", unique = true, nullable = false)
	public Integer getIdSaldo() {
		return this.idSaldo;
	}

	public void setIdSaldo(Integer idSaldo) {
		this.idSaldo = idSaldo;
	}

	/**
	 * precision only shapes the generated DDL. Hibernate does not round the Double, and the column
	 * type decides any rounding on storage.
	 */
	@Column(name = "capital_real", precision = 10)
	public Double getCapitalReal() {
		return this.capitalReal;
	}

	public void setCapitalReal(Double capitalReal) {
		this.capitalReal = capitalReal;
	}

	@Column(name = "interes_real", precision = 10)
	public Double getInteresReal() {
		return this.interesReal;
	}

	public void setInteresReal(Double interesReal) {
		this.interesReal = interesReal;
	}

	@Column(name = "iva_real", precision = 8)
	public Double getIvaReal() {
		return this.ivaReal;
	}

	public void setIvaReal(Double ivaReal) {
		this.ivaReal = ivaReal;
	}

	/**
	 * TemporalType.DATE stores only the calendar date, so any time of day set on fechaReal is
	 * dropped on save and comes back as the start of that day. length = 4 has no effect on the
	 * stored value.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "fecha_real", length = 4)
	public Date getFechaReal() {
		return this.fechaReal;
	}

	public void setFechaReal(Date fechaReal) {
		this.fechaReal = fechaReal;
	}

	@Column(name = "capital_proyectado", precision = 10)
	public Double getCapitalProyectado() {
		return this.capitalProyectado;
	}

	public void setCapitalProyectado(Double capitalProyectado) {
		this.capitalProyectado = capitalProyectado;
	}

	@Column(name = "interes_proyectado", precision = 8)
	public Double getInteresProyectado() {
		return this.interesProyectado;
	}

	public void setInteresProyectado(Double interesProyectado) {
		this.interesProyectado = interesProyectado;
	}

	@Column(name = "iva_proy", precision = 8)
	public Double getIvaProy() {
		return this.ivaProy;
	}

	public void setIvaProy(Double ivaProy) {
		this.ivaProy = ivaProy;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "fecha_proy", length = 4)
	public Date getFechaProy() {
		return this.fechaProy;
	}

	public void setFechaProy(Date fechaProy) {
		this.fechaProy = fechaProy;
	}

	@Column(name = "cap_antes_pag_proy", precision = 10)
	public Double getCapAntesPagProy() {
		return this.capAntesPagProy;
	}

	public void setCapAntesPagProy(Double capAntesPagProy) {
		this.capAntesPagProy = capAntesPagProy;
	}

	@Column(name = "int_ganado_ac_proy", precision = 10)
	public Double getIntGanadoAcProy() {
		return this.intGanadoAcProy;
	}

	public void setIntGanadoAcProy(Double intGanadoAcProy) {
		this.intGanadoAcProy = intGanadoAcProy;
	}

	@Column(name = "int_pagado_ac_proy", precision = 10)
	public Double getIntPagadoAcProy() {
		return this.intPagadoAcProy;
	}

	public void setIntPagadoAcProy(Double intPagadoAcProy) {
		this.intPagadoAcProy = intPagadoAcProy;
	}

	@Column(name = "iva_ganado_ac_proy", precision = 8)
	public Double getIvaGanadoAcProy() {
		return this.ivaGanadoAcProy;
	}

	public void setIvaGanadoAcProy(Double ivaGanadoAcProy) {
		this.ivaGanadoAcProy = ivaGanadoAcProy;
	}

	@Column(name = "iva_pagado_ac_proy", precision = 8)
	public Double getIvaPagadoAcProy() {
		return this.ivaPagadoAcProy;
	}

	public void setIvaPagadoAcProy(Double ivaPagadoAcProy) {
		this.ivaPagadoAcProy = ivaPagadoAcProy;
	}

	@Column(name = "pago_anterior", precision = 10)
	public Double getPagoAnterior() {
		return this.pagoAnterior;
	}

	public void setPagoAnterior(Double pagoAnterior) {
		this.pagoAnterior = pagoAnterior;
	}

	@Column(name = "capital_vencido", precision = 10)
	public Double getCapitalVencido() {
		return this.capitalVencido;
	}

	public void setCapitalVencido(Double capitalVencido) {
		this.capitalVencido = capitalVencido;
	}

	@Column(name = "interes_vencido", precision = 8)
	public Double getInteresVencido() {
		return this.interesVencido;
	}

	public void setInteresVencido(Double interesVencido) {
		this.interesVencido = interesVencido;
	}

	@Column(name = "iva_vencido", precision = 8)
	public Double getIvaVencido() {
		return this.ivaVencido;
	}

	public void setIvaVencido(Double ivaVencido) {
		this.ivaVencido = ivaVencido;
	}

}
