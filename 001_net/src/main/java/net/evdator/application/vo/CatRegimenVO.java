/*
 * Serializable pair of a String id and a description; as both are Strings, the constructor accepts
 * them swapped without complaint, and the no-argument constructor leaves both null.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CatRegimenVO implements Serializable{
	private String idCatRegimen;
	private String descripcion;
	
	public CatRegimenVO() {		
	}

	public CatRegimenVO(String idCatRegimen, String descripcion) {
		this.idCatRegimen = idCatRegimen;
		this.descripcion = descripcion;
	}

	public String getIdCatRegimen() {
		return idCatRegimen;
	}

	public void setIdCatRegimen(String idCatRegimen) {
		this.idCatRegimen = idCatRegimen;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}	
}
