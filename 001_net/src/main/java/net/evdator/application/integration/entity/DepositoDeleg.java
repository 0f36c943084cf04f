/*
 * Maps a row of deposito_deleg, a deposit tied to one delegation, with a required date, two
 * amounts and an oficio number. The id has no generator and must come from the caller. The
 * three-argument constructor covers the id and the two non-null references, delegation and date.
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

/**
 * Encapsula la representación a la tabla DEPOSITO_DELEG.
 * 
 */
@Entity
@Table(name = "deposito_deleg")
public class DepositoDeleg implements Serializable {
	private Integer idDepositoDeleg;
	private CatDelegacion catDelegacion;
	private Date fecha;
	private Double monto;
	private Double montoDepositado;
	private Integer oficio;

	/**
	 * Constructor por Defecto.
	 */
	public DepositoDeleg() {
	}

	/**
	 * Constructor Paramétrico.
	 * 
	 * @param idDepositoDeleg
	 * @param catDelegacion
	 * @param fecha
	 */
	public DepositoDeleg(Integer idDepositoDeleg, CatDelegacion catDelegacion,
			Date fecha) {
		super();
		this.idDepositoDeleg = idDepositoDeleg;
		this.catDelegacion = catDelegacion;
		// Amounts and oficio stay null; their columns allow it.
		this.fecha = fecha;
	}

	/**
	 * 
	 * @param fecha
	 * @param idDepositoDeleg
	 * @param montoDepositado
	 * @param oficio
	 * @param monto
	 * @param catDelegacion
	 */
	public DepositoDeleg(Integer idDepositoDeleg, CatDelegacion catDelegacion,
			Date fecha, Double monto, Double montoDepositado, Integer oficio) {
		super();
		this.idDepositoDeleg = idDepositoDeleg;
		this.catDelegacion = catDelegacion;
		this.fecha = fecha;
		this.monto = monto;
		this.montoDepositado = montoDepositado;
		this.oficio = oficio;
	}

	/**
	 * Application-assigned key; saving with a null id or one already in use fails.
	 */
	@Id
	@Column(name = "id_deposito_deleg", unique = true, nullable = false)
	public Integer getIdDepositoDeleg() {
		return this.idDepositoDeleg;
	}

	public void setIdDepositoDeleg(Integer idDepositoDeleg) {
		this.idDepositoDeleg = idDepositoDeleg;
	}

	/**
	 * Uses the same two-column delegation key as CreditoSol, both columns non-null; the lazy
	 * getter may hand back a proxy that needs an open session before its data can be read.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "id_cat_delegacion", referencedColumnName = "id_cat_delegacion", nullable = false),
			@JoinColumn(name = "id_cat_entidad_fed", referencedColumnName = "id_cat_entidad_fed", nullable = false) })
	public CatDelegacion getCatDelegacion() {
		return this.catDelegacion;
	}

	public void setCatDelegacion(CatDelegacion catDelegacion) {
		this.catDelegacion = catDelegacion;
	}

	/**
	 * Required, and only the calendar date is kept, without the time of day.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "fecha", nullable = false, length = 4)
	public Date getFecha() {
		return this.fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	/**
	 * monto and montoDepositado are separate nullable columns that nothing here relates to each
	 * other; their precision applies only to generated schema.
	 */
	@Column(name = "monto", precision = 10)
	public Double getMonto() {
		return this.monto;
	}

	public void setMonto(Double monto) {
		this.monto = monto;
	}

	@Column(name = "monto_depositado", precision = 10)
	public Double getMontoDepositado() {
		return this.montoDepositado;
	}

	public void setMontoDepositado(Double montoDepositado) {
		this.montoDepositado = montoDepositado;
	}

	/**
	 * Plain nullable integer column, with no check on its value.
	 */
	@Column(name = "oficio")
	public Integer getOficio() {
		return this.oficio;
	}

	public void setOficio(Integer oficio) {
		this.oficio = oficio;
	}
}
