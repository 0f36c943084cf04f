/*
 * Maps cat_mot_fac_ext to an integer key, a description of up to 100 characters and a
 * one-character eliminado, both text columns nullable. The annotations on the getters make the
 * provider read and write through these accessor pairs.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "cat_mot_fac_ext")
public class CatMotFacExt implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable after recompiling while the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 2521327038297660409L;
	
	private Integer idCatMotFacExt;
	private String descripcion;
	private String eliminado;
	

	public CatMotFacExt() {		
	}
	
	/**
	 * Key-only constructor; descripcion and eliminado stay null.
	 */
	public CatMotFacExt(Integer idCatMotFacExt){
		this.idCatMotFacExt = idCatMotFacExt;
	}
	
	public CatMotFacExt(Integer idCatMotFacExt, String descripcion, String eliminado){
		this.idCatMotFacExt = idCatMotFacExt;
		this.descripcion = descripcion;
		this.eliminado = eliminado;
	}
	
	@Id
	@Column(name = "id_cat_mot_fac_ext", unique = true, nullable = false)
	public Integer getIdCatMotFacExt(){
		return this.idCatMotFacExt;
	}
	
	public void setIdCatMotFacExt(Integer idCatMotFacExt){
		this.idCatMotFacExt = idCatMotFacExt;
	}

	@Column(name = "descripcion",length = 100)	
	public String getDescripcion(){
		return this.descripcion;
	}
	
	public void setDescripcion(String descripcion){
		this.descripcion = descripcion;
	}
	
	@Column(name = "eliminado",length = 1)		
	public String getEliminado(){
		return this.eliminado;
	}
	
	public void setEliminado(String eliminado){
		this.eliminado = eliminado;
	}
}
