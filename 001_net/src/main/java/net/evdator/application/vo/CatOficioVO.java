/*
 * Serializable pair of a template name and an Integer id, set by the two-argument constructor or
 * the setters; the no-argument constructor leaves both null until they are set.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CatOficioVO implements Serializable {
	private String nombreTemplate;
	private Integer idCatOficio;
	
	public CatOficioVO() {		
	}
	public CatOficioVO(String nombreTemplate, Integer idCatOficio) {
		this.nombreTemplate = nombreTemplate;
		this.idCatOficio = idCatOficio;
	}
	public String getNombreTemplate() {
		return nombreTemplate;
	}
	public void setNombreTemplate(String nombreTemplate) {
		this.nombreTemplate = nombreTemplate;
	}
	public Integer getIdCatOficio() {
		return idCatOficio;
	}
	public void setIdCatOficio(Integer idCatOficio) {
		this.idCatOficio = idCatOficio;
	}
}
