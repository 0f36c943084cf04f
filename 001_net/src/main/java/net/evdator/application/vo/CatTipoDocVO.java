/*
 * Serializable holder of a description, an eliminado flag and two Integer ids, idCatTipoDoc and
 * idTipoDoc, kept as separate fields that nothing here relates to each other.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CatTipoDocVO implements Serializable{
	private String descripcion;
	private String eliminado;
	private Integer idCatTipoDoc;
	private Integer idTipoDoc;
	
	public CatTipoDocVO() {
		
	}

	/**
	 * Both parameter pairs share a type: description and eliminado are Strings, and the two ids
	 * are Integers. Arguments swapped within a pair therefore still compile.
	 */
	public CatTipoDocVO(String descripcion, String eliminado,
			Integer idCatTipoDoc, Integer idTipoDoc) {
		this.descripcion = descripcion;
		this.eliminado = eliminado;
		this.idCatTipoDoc = idCatTipoDoc;
		this.idTipoDoc = idTipoDoc;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getEliminado() {
		return eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

	public Integer getIdCatTipoDoc() {
		return idCatTipoDoc;
	}

	public void setIdCatTipoDoc(Integer idCatTipoDoc) {
		this.idCatTipoDoc = idCatTipoDoc;
	}

	public Integer getIdTipoDoc() {
		return idTipoDoc;
	}

	public void setIdTipoDoc(Integer idTipoDoc) {
		this.idTipoDoc = idTipoDoc;
	}	
}
