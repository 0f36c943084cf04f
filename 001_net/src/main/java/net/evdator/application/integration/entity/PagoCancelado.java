/*
 * Maps a row of pago_cancelado through JPA. Each row ties one PagoPrestamo to a CatMotCanPago
 * entry, together with two discount amounts, a date and a six-character repQuin text. The table's
 * unique constraint on id_pago_prestamo allows at most one such row per PagoPrestamo, even though
 * the association is mapped as many-to-one. The mapping sits on the getters, so access goes
 * through the getter/setter pairs.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "pago_cancelado", uniqueConstraints = @UniqueConstraint(columnNames = "id_pago_prestamo"))
public class PagoCancelado implements Serializable {

	private Integer idPagoCancelado;
	private PagoPrestamo pagoPrestamo;
	private CatMotCanPago catMotCanPago;
	private Double descuentoPcp;
	private Double descuentoAdicional;
	private Date fecha;
	private String repQuin;

	public PagoCancelado() {
	}

	/**
	 * Leaves the discounts, date and repQuin null; the caller supplies the id itself.
	 */
	public PagoCancelado(Integer idPagoCancelado, PagoPrestamo pagoPrestamo,
			CatMotCanPago catMotCanPago) {
		this.idPagoCancelado = idPagoCancelado;
		this.pagoPrestamo = pagoPrestamo;
		this.catMotCanPago = catMotCanPago;
	}

	public PagoCancelado(Integer idPagoCancelado, PagoPrestamo pagoPrestamo, CatMotCanPago catMotCanPago,
			Double descuentoPcp, Double descuentoAdicional, Date fecha, String repQuin) {
		this.idPagoCancelado = idPagoCancelado;
		this.pagoPrestamo = pagoPrestamo;
		this.catMotCanPago = catMotCanPago;
		this.descuentoPcp = descuentoPcp;
		this.descuentoAdicional = descuentoAdicional;
		this.fecha = fecha;
		this.repQuin = repQuin;
	}

	/**
	 * No generator is declared, so the id must be set before persisting; JPA treats it as an
	 * application-assigned identifier.
	 */
	@Id
	@Column(name = "id_pago_cancelado", unique = true, nullable = false)
	public Integer getIdPagoCancelado() {
		return this.idPagoCancelado;
	}

	public void setIdPagoCancelado(Integer idPagoCancelado) {
		this.idPagoCancelado = idPagoCancelado;
	}

	/**
	 * unique = true repeats the table-level constraint on the same column, so a second
	 * cancellation for one PagoPrestamo is rejected by the database wherever that constraint
	 * exists.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_pago_prestamo", unique = true, nullable = false)
	public PagoPrestamo getPagoPrestamo() {
		return this.pagoPrestamo;
	}

	public void setPagoPrestamo(PagoPrestamo pagoPrestamo) {
		this.pagoPrestamo = pagoPrestamo;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_mot_can_pago")
	public CatMotCanPago getCatMotCanPago() {
		return this.catMotCanPago;
	}

	public void setCatMotCanPago(CatMotCanPago catMotCanPago) {
		this.catMotCanPago = catMotCanPago;
	}

	/**
	 * Both discount columns are Double with precision 8, and that precision only affects generated
	 * DDL.
	 */
	@Column(name = "descuento_pcp", precision = 8)
	public Double getDescuentoPcp() {
		return this.descuentoPcp;
	}

	public void setDescuentoPcp(Double descuentoPcp) {
		this.descuentoPcp = descuentoPcp;
	}

	@Column(name = "descuento_adicional", precision = 8)
	public Double getDescuentoAdicional() {
		return this.descuentoAdicional;
	}

	public void setDescuentoAdicional(Double descuentoAdicional) {
		this.descuentoAdicional = descuentoAdicional;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "fecha", length = 4)
	public Date getFecha() {
		return this.fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	@Column(name = "rep_quin", length = 6)
	public String getRepQuin() {
		return this.repQuin;
	}

	public void setRepQuin(String repQuin) {
		this.repQuin = repQuin;
	}

}
