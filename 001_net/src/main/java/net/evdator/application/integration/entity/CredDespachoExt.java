/*
 * Stores in cred_despacho_ext the link between a CreditoOtorgado and a CatDespExterno on a given
 * date. Hibernate takes the mapping from the getters. The firm and the date are declared not null,
 * while the loan link may stay empty, and one constructor leaves it out for that reason.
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

/**
 * One row per loan handed to a CatDespExterno: a batch hands several loans to one firm on one
 * day.
 */
@Entity
@Table(name = "cred_despacho_ext")
public class CredDespachoExt implements Serializable {
	private Integer idCredDespachoExt;
	private CreditoOtorgado creditoOtorgado;
	private CatDespExterno catDespExterno;
	private Date fecha;

	public CredDespachoExt() {
	}

	/**
	 * Builds a row without a loan, so creditoOtorgado stays null. The id_credito_otorgado column
	 * allows this because it sets no nullable flag.
	 */
	public CredDespachoExt(Integer idCredDespachoExt,
			CatDespExterno catDespExterno, Date fecha) {
		this.idCredDespachoExt = idCredDespachoExt;
		this.catDespExterno = catDespExterno;
		this.fecha = fecha;
	}

	public CredDespachoExt(Integer idCredDespachoExt,
			CreditoOtorgado creditoOtorgado, CatDespExterno catDespExterno,
			Date fecha) {
		this.idCredDespachoExt = idCredDespachoExt;
		this.creditoOtorgado = creditoOtorgado;
		this.catDespExterno = catDespExterno;
		this.fecha = fecha;
	}

	/**
	 * Hibernate's increment strategy gives each new row the next value after the highest id it
	 * knows of, so callers leave the id null before saving.
	 */
	@Id
	@GenericGenerator(name="generator", strategy="increment")
	@GeneratedValue(generator="generator")
	@Column(name = "id_cred_despacho_ext", unique = true, nullable = false)
	public Integer getIdCredDespachoExt() {
		return this.idCredDespachoExt;
	}

	public void setIdCredDespachoExt(Integer idCredDespachoExt) {
		this.idCredDespachoExt = idCredDespachoExt;
	}

	/**
	 * The link is lazy. Reading it after the session has closed makes Hibernate fail with a lazy
	 * initialization error instead of returning the loan.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_credito_otorgado")
	public CreditoOtorgado getCreditoOtorgado() {
		return this.creditoOtorgado;
	}

	public void setCreditoOtorgado(CreditoOtorgado creditoOtorgado) {
		this.creditoOtorgado = creditoOtorgado;
	}

	// Required.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_desp_externo", nullable = false)
	public CatDespExterno getCatDespExterno() {
		return this.catDespExterno;
	}

	public void setCatDespExterno(CatDespExterno catDespExterno) {
		this.catDespExterno = catDespExterno;
	}

	// Kept as a date only.
	@Temporal(TemporalType.DATE)
	@Column(name = "fecha", nullable = false, length = 4)
	public Date getFecha() {
		return this.fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

}
