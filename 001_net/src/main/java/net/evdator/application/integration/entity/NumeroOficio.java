/*
 * Maps one row of numero_oficio, which pairs a CatTipoDoc and a CatDelegacion with an integer
 * counter. Both links are required and lazy. The counter is a plain column that this class stores
 * but never increments, so any numbering is done by the caller. The id has no generator and must
 * be assigned before persisting.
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
@Table(name = "numero_oficio")
public class NumeroOficio implements Serializable {

	private Integer idNumeroOficio;
	private CatTipoDoc catTipoDoc;
	private CatDelegacion catDelegacion;
	private Integer numeroConsecutivo;

	public NumeroOficio() {
	}

	/**
	 * Sets the id and both required links but leaves numeroConsecutivo null, the minimum a row
	 * needs to satisfy the not-null columns.
	 */
	public NumeroOficio(Integer idNumeroOficio, CatTipoDoc catTipoDoc, CatDelegacion catDelegacion) {
		this.idNumeroOficio = idNumeroOficio;
		this.catTipoDoc = catTipoDoc;
		this.catDelegacion = catDelegacion;
	}

	public NumeroOficio(Integer idNumeroOficio, CatTipoDoc catTipoDoc, CatDelegacion catDelegacion,
			Integer numeroConsecutivo) {
		this.idNumeroOficio = idNumeroOficio;
		this.catTipoDoc = catTipoDoc;
		this.catDelegacion = catDelegacion;
		this.numeroConsecutivo = numeroConsecutivo;
	}

	/*
	 * GETTERS AND SETTERS METHODS
	 * 
	 */

	@Id
	@Column(name = "id_numero_oficio", unique = true, nullable = false)
	public Integer getIdNumeroOficio() {
		return this.idNumeroOficio;
	}

	public void setIdNumeroOficio(Integer idNumeroOficio) {
		this.idNumeroOficio = idNumeroOficio;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_tipo_doc", nullable = false)
	public CatTipoDoc getCatTipoDoc() {
		return this.catTipoDoc;
	}

	public void setCatTipoDoc(CatTipoDoc catTipoDoc) {
		this.catTipoDoc = catTipoDoc;
	}

	/**
	 * CatDelegacion is matched on two columns, id_cat_delegacion and id_cat_entidad_fed, and both
	 * are not null. The referenced delegación must therefore carry both key parts before this row
	 * can be saved.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "id_cat_delegacion", referencedColumnName = "id_cat_delegacion", nullable = false),
			@JoinColumn(name = "id_cat_entidad_fed", referencedColumnName = "id_cat_entidad_fed", nullable = false) })
	public CatDelegacion getCatDelegacion() {
		return this.catDelegacion;
	}

	public void setCatDelegacion(CatDelegacion catDelegacion) {
		this.catDelegacion = catDelegacion;
	}

	@Column(name = "numero_consecutivo")
	public Integer getNumeroConsecutivo() {
		return this.numeroConsecutivo;
	}

	public void setNumeroConsecutivo(Integer numeroConsecutivo) {
		this.numeroConsecutivo = numeroConsecutivo;
	}

}
