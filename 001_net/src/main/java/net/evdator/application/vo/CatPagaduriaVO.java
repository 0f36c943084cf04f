/*
 * Serializable record that groups a CatPagaduriaIdVO key with a CatRamoVO, a CatDelegacionVO and a
 * description, storing the references it is given as they are.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CatPagaduriaVO implements Serializable {
	/**
	 * Declared serialization version; changing it makes instances serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 2415291258616107066L;
	/**
	 * The key carries its own idCatRamo, and nothing here keeps it in step with catRamo, so the
	 * caller must set both consistently.
	 */
	private CatPagaduriaIdVO id;
	private CatRamoVO catRamo;
	private CatDelegacionVO catDelegacion;
	private String descripcion;
	
	public CatPagaduriaVO() {		
	}
	
 
	/**
	 * Leaves descripcion null.
	 */
	public CatPagaduriaVO(CatPagaduriaIdVO id, CatRamoVO catRamo,
			CatDelegacionVO catDelegacion) {
		this.id = id;
		this.catRamo = catRamo;
		this.catDelegacion = catDelegacion;
	}



	public CatPagaduriaVO(CatPagaduriaIdVO id, CatRamoVO catRamo,
			CatDelegacionVO catDelegacion, String descripcion) {
		this.id = id;
		this.catRamo = catRamo;
		this.catDelegacion = catDelegacion;
		this.descripcion = descripcion;
	}



	public CatPagaduriaIdVO getId() {
		return id;
	}

	public void setId(CatPagaduriaIdVO id) {
		this.id = id;
	}

	public CatRamoVO getCatRamo() {
		return catRamo;
	}

	public void setCatRamo(CatRamoVO catRamo) {
		this.catRamo = catRamo;
	}

	public CatDelegacionVO getCatDelegacion() {
		return catDelegacion;
	}

	public void setCatDelegacion(CatDelegacionVO catDelegacion) {
		this.catDelegacion = catDelegacion;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}//class
