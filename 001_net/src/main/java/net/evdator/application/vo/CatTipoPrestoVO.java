/*
 * Serializable pair of an Integer id and a description, set by the two-argument constructor or the
 * setters.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CatTipoPrestoVO implements Serializable{
	private Integer idCatTipoPresto;
	private String descripcion;
	
	public CatTipoPrestoVO() {		
	}

	public CatTipoPrestoVO(Integer idCatTipoPresto, String descripcion) {
		// Calls Object's constructor, which the language invokes implicitly anyway, so this line
		// has no extra effect.
		super();
		this.idCatTipoPresto = idCatTipoPresto;
		this.descripcion = descripcion;
	}

	public Integer getIdCatTipoPresto() {
		return idCatTipoPresto;
	}

	public void setIdCatTipoPresto(Integer idCatTipoPresto) {
		this.idCatTipoPresto = idCatTipoPresto;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}	
}
