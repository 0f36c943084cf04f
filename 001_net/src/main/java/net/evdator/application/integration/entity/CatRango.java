/*
 * JPA entity for cat_rango, holding a lower and an upper integer bound, an optional lazily loaded
 * CatEntidadFed and an eliminado flag. The class only stores the bounds. It neither checks that
 * rangoInferior is at most rangoSuperior nor uses them itself, so any range test is left to
 * callers.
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
 * CatRango
 * 
 */
@Entity
@Table(name = "cat_rango")
public class CatRango implements java.io.Serializable {

	// Fields

	private Integer idCatRango;
	private CatEntidadFed catEntidadFed;
	private Integer rangoInferior;
	private Integer rangoSuperior;
	private String eliminado;

	// Constructors

	/** default constructor */
	public CatRango() {
	}

	/** minimal constructor */
	public CatRango(Integer idCatRango) {
		this.idCatRango = idCatRango;
	}

	/** full constructor */
	public CatRango(Integer idCatRango, CatEntidadFed catEntidadFed, Integer rangoInferior,
			Integer rangoSuperior, String eliminado) {
		// Stores the arguments as given, so rangoInferior 10 with rangoSuperior 5 is accepted in
		// that order.
		this.idCatRango = idCatRango;
		this.catEntidadFed = catEntidadFed;
		this.rangoInferior = rangoInferior;
		this.rangoSuperior = rangoSuperior;
		this.eliminado = eliminado;
	}

	// Property accessors
	@Id
	@Column(name = "id_cat_rango", unique = true, nullable = false)
	public Integer getIdCatRango() {
		return this.idCatRango;
	}

	public void setIdCatRango(Integer idCatRango) {
		this.idCatRango = idCatRango;
	}

	/**
	 * No nullable = false, so a range may have no entidad. LAZY defers loading it until first
	 * access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_entidad_fed")
	public CatEntidadFed getCatEntidadFed() {
		return this.catEntidadFed;
	}

	public void setCatEntidadFed(CatEntidadFed catEntidadFed) {
		this.catEntidadFed = catEntidadFed;
	}

	/**
	 * Boxed Integer: a NULL bound loads as null. Unboxing it in a comparison such as value >=
	 * getRangoInferior() throws NullPointerException.
	 */
	@Column(name = "rango_inferior")
	public Integer getRangoInferior() {
		return this.rangoInferior;
	}

	public void setRangoInferior(Integer rangoInferior) {
		this.rangoInferior = rangoInferior;
	}

	@Column(name = "rango_superior")
	public Integer getRangoSuperior() {
		return this.rangoSuperior;
	}

	public void setRangoSuperior(Integer rangoSuperior) {
		this.rangoSuperior = rangoSuperior;
	}

	@Column(name = "eliminado", length = 1)
	public String getEliminado() {
		return this.eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

}
