/*
 * Maps a row of sol_rechazada, which links one CreditoSol to one CatRechazo with a rejection date
 * and a one-character eliminado flag. Both links are lazy many-to-one associations exposed through
 * the getters.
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
@Table(name = "sol_rechazada", uniqueConstraints = @UniqueConstraint(columnNames = "id_credito_sol"))
public class SolRechazada implements Serializable {

	/**
	 * Assigned identifier: no generator is mapped, so the caller must set it before persisting.
	 */
	private Integer idSolRechazada;
	private CatRechazo catRechazo;
	private CreditoSol creditoSol;
	private Date fechaRechazo;
	private String eliminado;

	public SolRechazada() {
	}

	/**
	 * Leaves catRechazo null even though id_cat_rechazo is mapped as not null, so it must be set
	 * before the row is inserted.
	 */
	public SolRechazada(Integer idSolRechazada, CreditoSol idCreditoSol) {
		this.idSolRechazada = idSolRechazada;
		this.creditoSol = idCreditoSol;
	}

	public SolRechazada(Integer idSolRechazada, CatRechazo idCatRechazo,
			CreditoSol idCreditoSol, Date fechaRechazo, String eliminado) {
		this.idSolRechazada = idSolRechazada;
		this.catRechazo = idCatRechazo;
		this.creditoSol = idCreditoSol;
		this.fechaRechazo = fechaRechazo;
		this.eliminado = eliminado;
	}

	@Id
	@Column(name = "id_sol_rechazada", unique = true, nullable = false)
	public Integer getIdSolRechazada() {
		return this.idSolRechazada;
	}

	public void setIdSolRechazada(Integer idSolRechazada) {
		this.idSolRechazada = idSolRechazada;
	}

	/**
	 * Because the fetch is LAZY, getCatRechazo may return an uninitialized proxy, and reading its
	 * properties after the session closes fails.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_rechazo", nullable = false)
	public CatRechazo getCatRechazo() {
		return this.catRechazo;
	}

	public void setCatRechazo(CatRechazo idCatRechazo) {
		this.catRechazo = idCatRechazo;
	}

	/**
	 * unique = true here and the table-level constraint on id_credito_sol both allow at most one
	 * rejection row per CreditoSol. With the schema built from this mapping, a second insert for
	 * the same credit fails.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_credito_sol", unique = true, nullable = false)
	public CreditoSol getCreditoSol() {
		return this.creditoSol;
	}

	public void setCreditoSol(CreditoSol idCreditoSol) {
		this.creditoSol = idCreditoSol;
	}

	/**
	 * Only the date part is stored; any time of day is lost on save.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "fecha_rechazo", length = 4)
	public Date getFechaRechazo() {
		return this.fechaRechazo;
	}

	public void setFechaRechazo(Date fechaRechazo) {
		this.fechaRechazo = fechaRechazo;
	}

	@Column(name = "eliminado", length = 1)
	public String getEliminado() {
		return this.eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

}
