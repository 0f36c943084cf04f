/*
 * Holds the two-column key of CatDelMunicipio and gives it value equality, which JPA needs in
 * order to find and compare entities by key.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CatDelMunicipioId implements Serializable {

	private Integer idCatDelMunicipio;
	private String idCatEntidadFed;

	public CatDelMunicipioId() {
	}

	public CatDelMunicipioId(Integer idCatDelMunicipio, String idCatEntidadFed) {
		this.idCatDelMunicipio = idCatDelMunicipio;
		this.idCatEntidadFed = idCatEntidadFed;
	}

	@Column(name = "id_cat_del_municipio", nullable = false)
	public Integer getIdCatDelMunicipio() {
		return this.idCatDelMunicipio;
	}

	public void setIdCatDelMunicipio(Integer idCatDelMunicipio) {
		this.idCatDelMunicipio = idCatDelMunicipio;
	}

	@Column(name = "id_cat_entidad_fed", nullable = false, length = 2)
	public String getIdCatEntidadFed() {
		return this.idCatEntidadFed;
	}

	public void setIdCatEntidadFed(String idCatEntidadFed) {
		this.idCatEntidadFed = idCatEntidadFed;
	}

	/**
	 * Each field matches when both sides are null, or when both are non-null and equal, so two
	 * empty keys are equal. Because the check uses instanceof, subclass instances can also compare
	 * equal.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof CatDelMunicipioId))
			return false;
		CatDelMunicipioId castOther = (CatDelMunicipioId) other;

		return ((this.getIdCatDelMunicipio() == castOther.getIdCatDelMunicipio()) || (this.getIdCatDelMunicipio() != null
				&& castOther.getIdCatDelMunicipio() != null
				&& this.getIdCatDelMunicipio().equals(castOther.getIdCatDelMunicipio())))
				&& ((this.getIdCatEntidadFed() == castOther.getIdCatEntidadFed())
						|| (this.getIdCatEntidadFed() != null && castOther.getIdCatEntidadFed() != null
								&& this.getIdCatEntidadFed().equals(castOther.getIdCatEntidadFed())));
	}

	/**
	 * Combines both fields with the multipliers 17 and 37, using 0 for null, which keeps it
	 * consistent with equals. For idCatDelMunicipio 5 and a null idCatEntidadFed it gives 37*17+5
	 * = 634, then 37*634+0 = 23458.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getIdCatDelMunicipio() == null ? 0 : this.getIdCatDelMunicipio().hashCode());
		result = 37 * result + (getIdCatEntidadFed() == null ? 0 : this.getIdCatEntidadFed().hashCode());
		return result;
	}

}
