/*
 * Serializable bean holding descripcion, idModCatDist and consecutivo. It is created empty and
 * filled through setters, or filled at once through the three-argument constructor.
 */
package net.evdator.application.vo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the id the runtime computes changes whenever the field list
 * does.
 */
public class ModCatDistVO implements Serializable {
	private  String descripcion;
	private  Integer idModCatDist;
	private  Integer consecutivo;
	
	public ModCatDistVO(){}
	
	
	
	public ModCatDistVO( String descripcion,
			Integer idModCatDist, Integer consecutivo) {
		this.descripcion = descripcion;
		this.idModCatDist = idModCatDist;
		this.consecutivo = consecutivo;
	}



	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	public Integer getIdModCatDist() {
		return idModCatDist;
	}
	public void setIdModCatDist(Integer idModCatDist) {
		this.idModCatDist = idModCatDist;
	}
	public Integer getConsecutivo() {
		return consecutivo;
	}
	public void setConsecutivo(Integer consecutivo) {
		this.consecutivo = consecutivo;
	}
	
}
