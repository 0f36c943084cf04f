/*
 * Maps cat_estatus_doc rows to an integer key, a descripcion of up to 60 characters and a
 * one-character eliminado column, reading and writing them through the annotated getters and
 * setters. Equality is object identity.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Represent a CatEstatusDoc.
 */
@Entity
@Table(name = "cat_estatus_doc")
public class CatEstatusDoc implements Serializable {

	/**
	 * Key column id_cat_estatus_doc; the single-argument constructor sets it and leaves the other
	 * properties null.
	 */
	private Integer idCatEstatusDoc;
	/**
	 * Length 60 is only a mapping attribute; setDescripcion stores longer strings unchanged.
	 */
	private String descripcion;
	private String eliminado;

	/**
	 * The constructor
	 */
	public CatEstatusDoc() {
	}

	/**
	 * The constructor
	 * 
	 * @param idCatEstatusDoc
	 */
	public CatEstatusDoc(Integer idCatEstatusDoc) {
		this.idCatEstatusDoc = idCatEstatusDoc;
	}

	/**
	 * The constructor
	 * 
	 * @param idCatEstatusDoc
	 * @param descripcion
	 * @param eliminado
	 */
	public CatEstatusDoc(Integer idCatEstatusDoc, String descripcion,
			String eliminado) {
		// Assigns all three mapped properties as given, without length checks.
		this.idCatEstatusDoc = idCatEstatusDoc;
		this.descripcion = descripcion;
		this.eliminado = eliminado;
	}

	/**
	 * @return idCatEstatusDoc
	 */
	@Id
	@Column(name = "id_cat_estatus_doc", unique = true, nullable = false)
	public Integer getIdCatEstatusDoc() {
		return idCatEstatusDoc;
	}

	/**
	 * @param idCatEstatusDoc
	 */
	public void setIdCatEstatusDoc(Integer idCatEstatusDoc) {
		this.idCatEstatusDoc = idCatEstatusDoc;
	}

	/**
	 * @return descripcion
	 */
	@Column(name = "descripcion", length = 60)
	public String getDescripcion() {
		return descripcion;
	}

	/**
	 * @param descripcion
	 */
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	/**
	 * @return eliminado
	 */
	@Column(name = "eliminado", length = 1)
	public String getEliminado() {
		return eliminado;
	}

	/**
	 * @param eliminado
	 */
	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

}
