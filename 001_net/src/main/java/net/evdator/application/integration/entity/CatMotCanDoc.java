/*
 * Maps cat_mot_can_doc to an integer key, a description of up to 60 characters and a one-character
 * eliminado, both text columns being nullable. The getters carry the mapping, so the provider
 * reads and writes through these accessor pairs.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "cat_mot_can_doc")
public class CatMotCanDoc implements Serializable {

	private Integer idCatMotCanDoc;
	private String descripcion;
	private String eliminado;
	
	
	public CatMotCanDoc() {		
	}
	
	/**
	 * Sets only the key, leaving both nullable text values unset.
	 */
	public CatMotCanDoc(Integer idCatMotCanDoc){
		this.idCatMotCanDoc = idCatMotCanDoc;
	}
	
	public CatMotCanDoc(Integer idCatMotCanDoc, String descripcion, String eliminado){
		this.idCatMotCanDoc = idCatMotCanDoc;
		this.descripcion = descripcion;
		this.eliminado = eliminado;
	}
	
	@Id
	@Column(name = "id_cat_mot_can_doc", unique=true, nullable = false)
	public Integer getIdCatMotCanDoc(){
		return this.idCatMotCanDoc;
	}
	
	
	public void setIdCatMotCanDoc(Integer idCatMotCanDoc){
		this.idCatMotCanDoc = idCatMotCanDoc;
	}
	
	@Column(name = "descripcion",length = 60)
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
