/*
 * JPA entity for a cat_partida row, linking a description and a one-character eliminado flag to
 * one CatNombramiento and one CatRamo. Both associations load eagerly, and their join columns are
 * non-null. A CatPartida can only be persisted once both are set, and the minimal constructor sets
 * neither.
 */
package net.evdator.application.integration.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * CatPartida
 */
@Entity
@Table(name = "cat_partida")
public class CatPartida implements java.io.Serializable {

	// Fields

	private Integer idCatPartida;
	private CatNombramiento catNombramiento;
	private CatRamo catRamo;
	private String descripcion;
	private String eliminado;

	// Constructors

	/** default constructor */
	public CatPartida() {
	}

	/** minimal constructor */
	public CatPartida(Integer idCatPartida) {
		// Leaves catNombramiento and catRamo null; set both before persisting, or the non-null
		// join columns reject the row.
		this.idCatPartida = idCatPartida;
	}

	/** full constructor */
	public CatPartida(Integer idCatPartida, CatNombramiento catNombramiento, CatRamo catRamo, String descripcion, String eliminado) {
		this.idCatPartida = idCatPartida;
		this.catNombramiento = catNombramiento;
		this.catRamo = catRamo;
		this.descripcion = descripcion;
		this.eliminado = eliminado;
	}

	// Property accessors
	@Id
	@Column(name = "id_cat_partida", unique = true, nullable = false)
	public Integer getIdCatPartida() {
		return this.idCatPartida;
	}

	public void setIdCatPartida(Integer idCatPartida) {
		this.idCatPartida = idCatPartida;
	}

	/**
	 * EAGER: reading a CatPartida also reads its CatNombramiento and, through the next mapping,
	 * its CatRamo, so every list of partidas pulls in both related records.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "id_cat_nombramiento", nullable = false)
	public CatNombramiento getCatNombramiento() {
		return this.catNombramiento;
	}

	public void setCatNombramiento(CatNombramiento catNombramiento) {
		this.catNombramiento = catNombramiento;
	}

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "id_cat_ramo", nullable = false)
	public CatRamo getCatRamo() {
		return this.catRamo;
	}

	public void setCatRamo(CatRamo catRamo) {
		this.catRamo = catRamo;
	}

	@Column(name = "descripcion")
	public String getDescripcion() {
		return this.descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	@Column(name = "eliminado", length = 1)
	public String getEliminado() {
		return this.eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

}
