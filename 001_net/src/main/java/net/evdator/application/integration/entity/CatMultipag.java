/*
 * Maps cat_multipag, where each row points to one CatPagaduria through a two-column foreign key,
 * plus an integer id_multipag and a one-character eliminado. The reference is marked lazy, so the
 * CatPagaduria row may only be read when getCatPagaduria is first used. Annotations on the getters
 * make the provider use property access.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "cat_multipag")
public class CatMultipag implements Serializable {

	private Integer idCatMultipag;
	private CatPagaduria catPagaduria;
	private Integer idMultipag;
	private String eliminado;
	
	public CatMultipag() {		
	}
	
	/**
	 * Sets only the key; the CatPagaduria reference, id_multipag and eliminado stay null.
	 */
	public CatMultipag(Integer idCatMultipag){
		this.idCatMultipag=idCatMultipag;
	}
	
	public CatMultipag(Integer idCatMultipag, CatPagaduria catPagaduria, Integer idMultipag, String eliminado){
		this.idCatMultipag = idCatMultipag;
		this.catPagaduria = catPagaduria;
		this.idMultipag = idMultipag;
		this.eliminado = eliminado;
	}
	
	@Id
	@Column(name = "id_cat_multipag", unique = true, nullable = false)	
	public Integer getIdCatMultipag() {
		return this.idCatMultipag;
	}

	public void setIdCatMultipag(Integer idCatMultipag) {
		this.idCatMultipag = idCatMultipag;
	}
	
	/**
	 * Both join columns together select one CatPagaduria: id_cat_pagaduria alone is not enough
	 * because the referenced columns also include id_cat_ramo. When a row is written, both
	 * foreign-key columns take their values from the CatPagaduria set here.
	 */
	@ManyToOne( fetch=FetchType.LAZY)
	@JoinColumns({
	    	@JoinColumn(name="id_cat_pagaduria", referencedColumnName="id_cat_pagaduria"),
	    	@JoinColumn(name="id_cat_ramo", referencedColumnName="id_cat_ramo")
	    })
	public CatPagaduria getCatPagaduria() {
		return this.catPagaduria;
	}

	public void setCatPagaduria(CatPagaduria catPagaduria) {
		this.catPagaduria = catPagaduria;
	}
	
	/**
	 * Nullable integer with no uniqueness declared, so several rows may share an id_multipag.
	 */
	@Column(name = "id_multipag")
	public Integer getIdMultipag() {
		return this.idMultipag;
	}

	public void setIdMultipag(Integer idMultipag) {
		this.idMultipag = idMultipag;
	}

	@Column(name = "eliminado", length = 1)
	public String getEliminado() {
		return this.eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

}
