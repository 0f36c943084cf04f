/*
 * Maps rows of the cat_indicador table to objects holding an integer key, an indicador text of up
 * to 60 characters and a one-character eliminado value. The JPA annotations sit on the getters
 * rather than the fields, so the persistence provider reads and writes state through these getter
 * and setter pairs, and renaming one half of a pair changes the mapping.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "cat_indicador")
public class CatIndicador implements Serializable {

	private Integer idCatIndicador;
	private String indicador;
	private String eliminado;
	
	public CatIndicador() {		
	}

	/**
	 * Sets only the key; indicador and eliminado stay null, which both nullable columns accept.
	 */
	public CatIndicador (Integer idCatIndicador){
		this.idCatIndicador = idCatIndicador;
	}
	
	public CatIndicador (Integer idCatIndicador, String indicador, String eliminado){
		this.idCatIndicador = idCatIndicador;
		this.indicador = indicador;
		this.eliminado = eliminado;
	}
	
	@Id
	@Column(name = "id_cat_indicador", unique = true, nullable = false)	
	public Integer getIdCatIndicador() {
		return this.idCatIndicador;
	}

	public void setIdCatIndicador(Integer idCatIndicador) {
		this.idCatIndicador = idCatIndicador;
	}
	
	@Column(name = "indicador", length =60)
	public String getIndicador(){
		return this.indicador;
	}
	
	public void setIndicador(String indicador){
		this.indicador= indicador;
	}
	
	@Column(name="eliminado", length = 1)
	public String getEliminado(){
		return this.eliminado;
	}
	
	public void setEliminado(String eliminado){
		this.eliminado = eliminado;
	}

}
