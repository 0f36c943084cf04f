/*
 * Serializable pair of an Integer idCatRamo and a denominacion; the one-argument constructor sets
 * only the id and leaves denominacion null.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CatRamoVO implements Serializable {
	/**
	 * Declared serialization version; changing it makes instances serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 7755563478421150059L;
	private Integer idCatRamo;
	private String denominacion;
	
	public CatRamoVO() {
		
	}

	public CatRamoVO(Integer id) {
		this.idCatRamo = id;
	}
	
	public CatRamoVO(Integer idCatRamo, String denominacion) {
		this.denominacion = denominacion;
		this.idCatRamo = idCatRamo;
	}

	public String getDenominacion() {
		return denominacion;
	}

	public void setDenominacion(String denominacion) {
		this.denominacion = denominacion;
	}

	public Integer getIdCatRamo() {
		return idCatRamo;
	}

	public void setIdCatRamo(Integer idCatRamo) {
		this.idCatRamo = idCatRamo;
	}
}//class
