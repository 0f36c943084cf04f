/*
 * Maps table concepto_od, pairing a primary key with a description of up to 60 characters and a
 * required id_concepto. Annotations on the getters give the provider property access.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Clase que mapea la tabla "concepto_od".
 * 
 * 
 */
@Entity
@Table(name = "concepto_od")
public class ConceptoOd implements Serializable {

	private Integer idConceptoOd;
	private String descripcion;
	private Integer idConcepto;

	public ConceptoOd() {
	}

	/**
	 * Fills both non-null columns and leaves descripcion null.
	 */
	public ConceptoOd(Integer idConceptoOd, Integer idConcepto) {
		this.idConceptoOd = idConceptoOd;
		this.idConcepto = idConcepto;
	}

	public ConceptoOd(Integer idConceptoOd, String descripcion, Integer idConcepto) {
		this.idConceptoOd = idConceptoOd;
		this.descripcion = descripcion;
		this.idConcepto = idConcepto;
	}

	/**
	 * No generator is declared, so the id must be assigned before persisting.
	 */
	@Id
	@Column(name = "id_concepto_od", unique = true, nullable = false)
	public Integer getIdConceptoOd() {
		return this.idConceptoOd;
	}

	public void setIdConceptoOd(Integer idConceptoOd) {
		this.idConceptoOd = idConceptoOd;
	}

	@Column(name = "descripcion", length = 60)
	public String getDescripcion() {
		return this.descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	/**
	 * Non-null but not unique, so several rows may share one id_concepto value.
	 */
	@Column(name = "id_concepto", nullable = false)
	public Integer getIdConcepto() {
		return this.idConcepto;
	}

	public void setIdConcepto(Integer idConcepto) {
		this.idConcepto = idConcepto;
	}

}
