/*
 * Maps a row of pago_dev through JPA, pairing a Devolucion with an optional PagoPrestamo under an
 * application-assigned id. The unique constraint on id_devolucion allows at most one row per
 * Devolucion.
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
@Table(name = "pago_dev", uniqueConstraints = @UniqueConstraint(columnNames = "id_devolucion"))
public class PagoDev implements Serializable {

	private Integer idPagoDevDetalle;
	private Devolucion devolucion;
	private PagoPrestamo pagoPrestamo;

	public PagoDev() {
	}

	/**
	 * Leaves pagoPrestamo null, which id_pago_prestamo permits because it is not declared
	 * non-nullable.
	 */
	public PagoDev(Integer idPagoDevDetalle, Devolucion devolucion) {
		this.idPagoDevDetalle = idPagoDevDetalle;
		this.devolucion = devolucion;
	}

	public PagoDev(Integer idPagoDevDetalle, Devolucion devolucion, PagoPrestamo pagoPrestamo) {
		this.idPagoDevDetalle = idPagoDevDetalle;
		this.devolucion = devolucion;
		this.pagoPrestamo = pagoPrestamo;
	}

	/**
	 * No generator is declared, so the caller must set idPagoDevDetalle before persisting.
	 */
	@Id
	@Column(name = "id_pago_dev_detalle", unique = true, nullable = false)
	public Integer getIdPagoDevDetalle() {
		return this.idPagoDevDetalle;
	}

	public void setIdPagoDevDetalle(Integer idPagoDevDetalle) {
		this.idPagoDevDetalle = idPagoDevDetalle;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_devolucion", unique = true, nullable = false)
	public Devolucion getDevolucion() {
		return this.devolucion;
	}

	public void setDevolucion(Devolucion devolucion) {
		this.devolucion = devolucion;
	}

	/**
	 * This association is lazy like devolucion: the getter may hand back an uninitialized proxy,
	 * or null when no payment is linked.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_pago_prestamo")
	public PagoPrestamo getPagoPrestamo() {
		return this.pagoPrestamo;
	}

	public void setPagoPrestamo(PagoPrestamo pagoPrestamo) {
		this.pagoPrestamo = pagoPrestamo;
	}

}
