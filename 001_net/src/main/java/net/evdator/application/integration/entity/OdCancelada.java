/*
 * Maps one row of od_cancelada, linking an OrdenDescuento to an optional CatMotivoCanOd. The id is
 * assigned by the caller, and the unique id_orden_descuento column lets each order appear in at
 * most one row.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "od_cancelada", uniqueConstraints = @UniqueConstraint(columnNames = "id_orden_descuento"))
public class OdCancelada implements Serializable {

	private Integer idOdCancelada;
	private CatMotivoCanOd catMotivoCanOd;
	private OrdenDescuento ordenDescuento;

	public OdCancelada() {
	}

	/**
	 * Leaves catMotivoCanOd null, which the nullable id_cat_motivo_can_od column accepts.
	 */
	public OdCancelada(Integer idOdCancelada, OrdenDescuento ordenDescuento) {
		this.idOdCancelada = idOdCancelada;
		this.ordenDescuento = ordenDescuento;
	}

	public OdCancelada(Integer idOdCancelada, CatMotivoCanOd catMotivoCanOd, OrdenDescuento ordenDescuento) {
		this.idOdCancelada = idOdCancelada;
		this.catMotivoCanOd = catMotivoCanOd;
		this.ordenDescuento = ordenDescuento;
	}

	/*
	 * GETTERS AND SETTERS METHODS
	 * 
	 */

	@Id
	@Column(name = "id_od_cancelada", unique = true, nullable = false)
	public Integer getIdOdCancelada() {
		return this.idOdCancelada;
	}

	public void setIdOdCancelada(Integer idOdCancelada) {
		this.idOdCancelada = idOdCancelada;
	}

	/**
	 * Neither link declares a cascade, so the motivo and the order must already be stored when
	 * this row is flushed.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_motivo_can_od")
	public CatMotivoCanOd getCatMotivoCanOd() {
		return this.catMotivoCanOd;
	}

	public void setCatMotivoCanOd(CatMotivoCanOd catMotivoCanOd) {
		this.catMotivoCanOd = catMotivoCanOd;
	}

	/**
	 * Declared as ManyToOne but marked unique, so the database allows only one row per
	 * OrdenDescuento. Saving a second row for the same order fails on the unique constraint.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_orden_descuento", unique = true, nullable = false)
	public OrdenDescuento getOrdenDescuento() {
		return this.ordenDescuento;
	}

	public void setOrdenDescuento(OrdenDescuento ordenDescuento) {
		this.ordenDescuento = ordenDescuento;
	}

}
