/*
 * Holds the two-column key of CatDelegacion, id_cat_delegacion and id_cat_entidad_fed. Its
 * value-based equals and hashCode let JPA match entities by key.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CatDelegacionId implements Serializable {

	private Integer idCatDelegacion;
	private String idCatEntidadFed;

	public CatDelegacionId() {
	}

	public CatDelegacionId(Integer idCatDelegacion, String idCatEntidadFed) {
		this.idCatDelegacion = idCatDelegacion;
		this.idCatEntidadFed = idCatEntidadFed;
	}

	@Column(name = "id_cat_delegacion", nullable = false)
	public Integer getIdCatDelegacion() {
		return this.idCatDelegacion;
	}

	public void setIdCatDelegacion(Integer idCatDelegacion) {
		this.idCatDelegacion = idCatDelegacion;
	}

	@Column(name = "id_cat_entidad_fed", nullable = false, length = 2)
	public String getIdCatEntidadFed() {
		return this.idCatEntidadFed;
	}

	public void setIdCatEntidadFed(String idCatEntidadFed) {
		this.idCatEntidadFed = idCatEntidadFed;
	}

	/**
	 * Compares the key field by field with null-safe checks: a field matches when both sides are
	 * null or both are equal. Any argument that is not a CatDelegacionId, including null, gives
	 * false.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof CatDelegacionId))
			return false;
		CatDelegacionId castOther = (CatDelegacionId) other;

		return ((this.getIdCatDelegacion() == castOther.getIdCatDelegacion()) || (this.getIdCatDelegacion() != null
				&& castOther.getIdCatDelegacion() != null
				&& this.getIdCatDelegacion().equals(castOther.getIdCatDelegacion())))
				&& ((this.getIdCatEntidadFed() == castOther.getIdCatEntidadFed())
						|| (this.getIdCatEntidadFed() != null && castOther.getIdCatEntidadFed() != null
								&& this.getIdCatEntidadFed().equals(castOther.getIdCatEntidadFed())));
	}

	/**
	 * Mixes both fields with 17 and 37, counting null as 0, so equal keys hash alike. For a null
	 * idCatDelegacion and idCatEntidadFed "09" it gives 37*17 = 629, then 37*629 + 1545 = 24818.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getIdCatDelegacion() == null ? 0 : this.getIdCatDelegacion().hashCode());
		result = 37 * result + (getIdCatEntidadFed() == null ? 0 : this.getIdCatEntidadFed().hashCode());
		return result;
	}

}
