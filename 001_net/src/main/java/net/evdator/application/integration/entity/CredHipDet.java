/*
 * Maps cred_hip_det, which attaches an observation of up to 500 characters to a CreditoOtorgado
 * and a CatRamo. Both links are optional and load lazily. The id has no generator, so it must be
 * set before saving, for example through the single-argument constructor.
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

@Entity
@Table(name = "cred_hip_det")
public class CredHipDet implements Serializable {
	private Integer idCredHipDet;
	private CreditoOtorgado creditoOtorgado;
	private CatRamo catRamo;
	private String observacion;

	public CredHipDet() {
	}

	/**
	 * Sets only the key. Both links and the observation start as null, and every mapped column
	 * except the id allows that.
	 */
	public CredHipDet(Integer idCredHipDet) {
		this.idCredHipDet = idCredHipDet;
	}

	public CredHipDet(Integer idCredHipDet, CreditoOtorgado creditoOtorgado,
			CatRamo catRamo, String observacion) {
		this.idCredHipDet = idCredHipDet;
		this.creditoOtorgado = creditoOtorgado;
		this.catRamo = catRamo;
		this.observacion = observacion;
	}

	@Id
	@Column(name = "id_cred_hip_det", unique = true, nullable = false)
	public Integer getIdCredHipDet() {
		return this.idCredHipDet;
	}

	public void setIdCredHipDet(Integer idCredHipDet) {
		this.idCredHipDet = idCredHipDet;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_credito_otorgado")
	public CreditoOtorgado getCreditoOtorgado() {
		return this.creditoOtorgado;
	}

	public void setCreditoOtorgado(CreditoOtorgado creditoOtorgado) {
		this.creditoOtorgado = creditoOtorgado;
	}

	/**
	 * No nullable flag is set, so a row may be saved without a CatRamo, and the lazy link is
	 * loaded only when first read.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_ramo")
	public CatRamo getCatRamo() {
		return this.catRamo;
	}

	public void setCatRamo(CatRamo catRamo) {
		this.catRamo = catRamo;
	}

	/**
	 * The mapping limits the observation to 500 characters, so longer text does not fit the
	 * column.
	 */
	@Column(name = "observacion", length = 500)
	public String getObservacion() {
		return this.observacion;
	}

	public void setObservacion(String observacion) {
		this.observacion = observacion;
	}

}
