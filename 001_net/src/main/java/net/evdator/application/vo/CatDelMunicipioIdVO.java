/*
 * Pairs a municipality number with a federal-entity key so the two travel together as one value.
 * Both parts can be set at once by the constructor or separately by the setters, and neither is
 * checked.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CatDelMunicipioIdVO implements Serializable {

	private Integer idCatDelMunicipio;
	/**
	 * This part is a String while the other is an Integer, so comparing it with other values needs
	 * equals on text rather than numeric comparison.
	 */
	private String idCatEntidadFed;
	
	
	public CatDelMunicipioIdVO() {
		super();
	}
	
	public CatDelMunicipioIdVO(Integer idCatDelMunicipio,
			String idCatEntidadFed) {
		super();
		this.idCatDelMunicipio = idCatDelMunicipio;
		this.idCatEntidadFed = idCatEntidadFed;
	}

	public Integer getIdCatDelMunicipio() {
		return idCatDelMunicipio;
	}
	public void setIdCatDelMunicipio(Integer idCatDelMunicipio) {
		this.idCatDelMunicipio = idCatDelMunicipio;
	}
	public String getIdCatEntidadFed() {
		return idCatEntidadFed;
	}
	public void setIdCatEntidadFed(String idCatEntidadFed) {
		this.idCatEntidadFed = idCatEntidadFed;
	}
	
	
}
