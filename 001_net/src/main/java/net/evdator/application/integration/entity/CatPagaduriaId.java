/*
 * Composite key embedded in CatPagaduria, pairing a string of up to five characters with an
 * integer. equals and hashCode compare both fields null-safely, which the persistence context and
 * hash-based collections need to treat two separately built keys with the same values as the same
 * row.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Llave compuesta CatPagaduriaId
 * 
 */
@Embeddable
public class CatPagaduriaId implements Serializable {

	private String idCatPagaduria;
	private Integer idCatRamo;

	public CatPagaduriaId() {
	}

	public CatPagaduriaId(String idCatPagaduria, Integer idCatRamo) {
		this.idCatPagaduria = idCatPagaduria;
		this.idCatRamo = idCatRamo;
	}

	@Column(name = "id_cat_pagaduria", nullable = false, length = 5)
	public String getIdCatPagaduria() {
		return this.idCatPagaduria;
	}

	public void setIdCatPagaduria(String idCatPagaduria) {
		this.idCatPagaduria = idCatPagaduria;
	}

	@Column(name = "id_cat_ramo", nullable = false)
	public Integer getIdCatRamo() {
		return this.idCatRamo;
	}

	public void setIdCatRamo(Integer idCatRamo) {
		this.idCatRamo = idCatRamo;
	}

	/**
	 * Fields match when they are identical references, including both null, or equal by value. Two
	 * keys whose fields are all null are therefore equal, and instanceof lets subclass instances
	 * compare equal too.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof CatPagaduriaId))
			return false;
		CatPagaduriaId castOther = (CatPagaduriaId) other;

		return ((this.getIdCatPagaduria() == castOther.getIdCatPagaduria()) || (this.getIdCatPagaduria() != null
				&& castOther.getIdCatPagaduria() != null && this.getIdCatPagaduria().equals(castOther.getIdCatPagaduria())))
				&& ((this.getIdCatRamo() == castOther.getIdCatRamo()) || (this.getIdCatRamo() != null
						&& castOther.getIdCatRamo() != null && this.getIdCatRamo().equals(castOther.getIdCatRamo())));
	}

	/**
	 * Folds both fields in with multiplier 37 and counts null as 0. With both fields null the
	 * result is 37 * (37 * 17) = 23273; with idCatRamo = 5 and a null idCatPagaduria it is 23278.
	 * Equal keys always produce equal hashes.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getIdCatPagaduria() == null ? 0 : this.getIdCatPagaduria().hashCode());
		result = 37 * result + (getIdCatRamo() == null ? 0 : this.getIdCatRamo().hashCode());
		return result;
	}

}
