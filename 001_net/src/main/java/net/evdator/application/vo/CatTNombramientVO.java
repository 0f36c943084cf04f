/*
 * Serializable pair of an Integer id and a description, built by the two-argument constructor or
 * filled through the setters after the no-argument one.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CatTNombramientVO implements Serializable{
	/**
	 * Declared serialization version; changing it makes instances serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 2676070248589516080L;
	private Integer idCatTNombramient;
	private String descripcion;
	
	public CatTNombramientVO() {
		
	}

	public CatTNombramientVO(Integer idCatTNombramient, String descripcion) {
		this.idCatTNombramient = idCatTNombramient;
		this.descripcion = descripcion;
	}

	public Integer getIdCatTNombramient() {
		return idCatTNombramient;
	}

	public void setIdCatTNombramient(Integer idCatTNombramient) {
		this.idCatTNombramient = idCatTNombramient;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}	
}
