/*
 * Maps one row of the od_rechazada table through JPA, linking an OrdenDescuento to a CatRechazoOd
 * entry with a date and two one-character text columns. The mapping annotations sit on the
 * getters, so the persistence provider reads and writes state through each getter/setter pair
 * rather than through the fields directly.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "od_rechazada")
public class OdRechazada implements Serializable {

	private Integer idOdRechazada;
	private OrdenDescuento ordenDescuento;
	private CatRechazoOd catRechazoOd;
	private Date fecha;
	private String solucion;
	private String estatus;

	public OdRechazada() {
	}

	public OdRechazada(Integer idOdRechazada) {
		this.idOdRechazada = idOdRechazada;
	}

	/**
	 * Fills every persisted property except solucion, which stays null until setSolucion is
	 * called.
	 */
	public OdRechazada(Integer idOdRechazada, OrdenDescuento ordenDescuento, CatRechazoOd catRechazoOd, Date fecha,
			String estatus) {
		this.idOdRechazada = idOdRechazada;
		this.ordenDescuento = ordenDescuento;
		this.catRechazoOd = catRechazoOd;
		this.fecha = fecha;
		this.estatus = estatus;
	}

	/**
	 * Hibernate's increment strategy derives the next id from the highest existing id_od_rechazada
	 * plus one, computed in the application rather than by the database.
	 */
	@Id
	@GenericGenerator(name = "generator", strategy = "increment")
	@GeneratedValue(generator = "generator")
	@Column(name = "id_od_rechazada", unique = true, nullable = false)
	public Integer getIdOdRechazada() {
		return this.idOdRechazada;
	}

	public void setIdOdRechazada(Integer idOdRechazada) {
		this.idOdRechazada = idOdRechazada;
	}

	/**
	 * Both associations load lazily, so the getter may return an uninitialized proxy, and reading
	 * its fields needs an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_orden_descuento")
	public OrdenDescuento getOrdenDescuento() {
		return this.ordenDescuento;
	}

	public void setOrdenDescuento(OrdenDescuento ordenDescuento) {
		this.ordenDescuento = ordenDescuento;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_rechazo_od")
	public CatRechazoOd getCatRechazoOd() {
		return this.catRechazoOd;
	}

	public void setCatRechazoOd(CatRechazoOd catRechazoOd) {
		this.catRechazoOd = catRechazoOd;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "fecha", length = 4)
	public Date getFecha() {
		return this.fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	/**
	 * length = 1 only shapes generated DDL; nothing in this class stops a longer string from being
	 * set.
	 */
	@Column(name = "solucion", length = 1)
	public String getSolucion() {
		return this.solucion;
	}

	public void setSolucion(String solucion) {
		this.solucion = solucion;
	}

	@Column(name = "estatus", length = 1)
	public String getEstatus() {
		return this.estatus;
	}

	public void setEstatus(String estatus) {
		this.estatus = estatus;
	}

}
