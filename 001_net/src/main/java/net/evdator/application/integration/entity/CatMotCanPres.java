/*
 * Maps cat_mot_can_pres to an integer key, a one-character cargo_reserva_garantia and a
 * description of up to 60 characters; unlike the other catalogs here it has no eliminado column.
 * The mapping sits on the getters, so the provider accesses state through them.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "cat_mot_can_pres")
public class CatMotCanPres implements Serializable {

	private Integer idCatMotCanPres;
	private String cargoReservaGarantia;
	private String descripcion;
	
	public CatMotCanPres() {
		
	}
	
	/**
	 * Sets only the key; both text values stay null, which their nullable columns accept.
	 */
	public CatMotCanPres(Integer idCatMotCanPres){
		this.idCatMotCanPres = idCatMotCanPres;
	}
	
	/**
	 * Fills all three mapped columns at once.
	 */
	public CatMotCanPres(Integer idCatMotCanPres, String cargoReservaGarantia,String descripcion)
	{
		this.idCatMotCanPres = idCatMotCanPres;
		this.cargoReservaGarantia = cargoReservaGarantia;
		this.descripcion = descripcion;
	}
	
	@Id
	@Column(name = "id_cat_mot_can_pres", unique = true, nullable = false)	
	public Integer getIdCatMotCanPres() {
		return this.idCatMotCanPres;
	}

	public void setIdCatMotCanPres(Integer idCatMotCanPres) {
		this.idCatMotCanPres = idCatMotCanPres;
	}
	
	/**
	 * Declared with length 1, so only single-character values fit this column.
	 */
	@Column(name = "cargo_reserva_garantia", length = 1)
	public String getCargoReservaGarantia() {
		return this.cargoReservaGarantia;
	}

	public void setCargoReservaGarantia(String cargoReservaGarantia) {
		this.cargoReservaGarantia = cargoReservaGarantia;
	}

	@Column(name = "descripcion", length = 60)
	public String getDescripcion() {
		return this.descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
