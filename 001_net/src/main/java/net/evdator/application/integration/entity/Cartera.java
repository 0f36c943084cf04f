/*
 * Maps a JPA entity onto table cartera: a dated record typed by CatTipoCartera and CatTipoPrestamo
 * that owns a set of CarteraDetalle rows. The details hold the foreign key, because mappedBy names
 * their cartera property. Every operation on a Cartera cascades to its details.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "cartera")
public class Cartera implements Serializable {

	private Integer idCartera;
	private CatTipoCartera catTipoCartera;
	private CatTipoPrestamo catTipoPrestamo;
	private Date fecha;
	/**
	 * The set starts empty, so a new Cartera can take details without a null check. The initial
	 * capacity of 0 only sizes the backing table.
	 */
	private Set<CarteraDetalle> carteraDetalle = new HashSet<CarteraDetalle>(0);

	public Cartera() {
	}

	public Cartera(Integer idCartera) {
		this.idCartera = idCartera;
	}

	public Cartera(Integer idCartera, CatTipoCartera catTipoCartera,
			CatTipoPrestamo catTipoPrestamo, Date fecha) {
		this.idCartera = idCartera;
		this.catTipoCartera = catTipoCartera;
		this.catTipoPrestamo = catTipoPrestamo;
		this.fecha = fecha;
	}

	/**
	 * Keys come from Hibernate's increment strategy: one above the highest id_cartera Hibernate
	 * has seen.
	 */
	@Id
	@GenericGenerator(name = "generator", strategy = "increment")
	@GeneratedValue(generator = "generator")
	@Column(name = "id_cartera", unique = true, nullable = false)
	public Integer getIdCartera() {
		return this.idCartera;
	}

	public void setIdCartera(Integer idCartera) {
		this.idCartera = idCartera;
	}

	/**
	 * Both type references are lazy, so reading them after the session closes fails.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_tipo_cartera")
	public CatTipoCartera getCatTipoCartera() {
		return this.catTipoCartera;
	}

	public void setCatTipoCartera(CatTipoCartera catTipoCartera) {
		this.catTipoCartera = catTipoCartera;
	}

        @ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_tipo_prestamo")
	public CatTipoPrestamo getCatTipoPrestamo() {
		return this.catTipoPrestamo;
	}

	public void setCatTipoPrestamo(CatTipoPrestamo catTipoPrestamo) {
		this.catTipoPrestamo = catTipoPrestamo;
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
	 * The detail side owns this relationship. Adding a detail to this set only decides what the
	 * cascade saves. The id_cartera written for each detail comes from that detail's own cartera
	 * property, so both sides must be set.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "cartera")
	public Set<CarteraDetalle> getCarteraDetalle() {
		return this.carteraDetalle;
	}

	/**
	 * Hibernate calls this setter when loading and puts its own lazy collection in place of the
	 * initial empty set.
	 */
	public void setCarteraDetalle(Set<CarteraDetalle> carteraDetalle) {
		this.carteraDetalle = carteraDetalle;
	}

}
