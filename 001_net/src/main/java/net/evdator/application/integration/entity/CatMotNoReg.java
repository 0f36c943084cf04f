/*
 * Maps cat_mot_no_reg to an integer key, a description of up to 100 characters and a one-character
 * eliminado, both text columns nullable. The mapping sits on the getters, so the provider accesses
 * state through them.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "cat_mot_no_reg")
public class CatMotNoReg implements Serializable {

	private Integer idCatMotNoReg;
	private String descripcion;
	private String eliminado;
	
	public CatMotNoReg() {
	}
	
	/**
	 * Sets only the key, leaving both nullable text values unset.
	 */
	public CatMotNoReg(Integer idCatMotNoReg){
		this.idCatMotNoReg = idCatMotNoReg;
	}
	
	/**
	 * Fills every mapped column in one call.
	 */
	public CatMotNoReg(Integer idCatMotNoReg, String descripcion, String eliminado){
		this.idCatMotNoReg = idCatMotNoReg;
		this.descripcion = descripcion;
		this.eliminado = eliminado;
	}
	
	@Id
	@Column(name = "id_cat_mot_no_reg", unique = true, nullable = false)
	public Integer getIdCatMotNoReg(){
		return this.idCatMotNoReg;
	}
	
	public void setIdCatMotNoReg(Integer idCatMotNoReg){
		this.idCatMotNoReg = idCatMotNoReg;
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
