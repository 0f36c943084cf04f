/*
 * Maps the cat_entidad_fed table to an integer key, two short text columns and a one-character
 * eliminado column, accessed through the annotated getters. With no equals or hashCode of its own,
 * two instances are equal only when they are the same object.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Represent a CatEntidadFed.
 */
@Entity
@Table(name = "cat_entidad_fed")
public class CatEntidadFed implements Serializable {

	/**
	 * Key column id_cat_entidad_fed; the single-argument constructor sets only this, leaving the
	 * three text properties null.
	 */
	private Integer idCatEntidadFed;
	/**
	 * Mapped with length 5, while nombre is mapped with length 32; the setters accept longer
	 * strings without checking.
	 */
	private String abreviatura;
	private String nombre;
	/**
	 * One-character column in the mapping; the setter stores whatever string it is given.
	 */
	private String eliminado;

	/**
	 * The constructor
	 */
	public CatEntidadFed() {
	}

	/**
	 * The constructor
	 * 
	 * @param idCatEntidadFed
	 */
	public CatEntidadFed(Integer idCatEntidadFed) {
		this.idCatEntidadFed = idCatEntidadFed;
	}

	/**
	 * The constructor
	 * 
	 * @param idCatEntidadFed
	 * @param abreviatura
	 * @param nombre
	 * @param eliminado
	 */
	public CatEntidadFed(Integer idCatEntidadFed, String abreviatura,
			String nombre, String eliminado) {
		this.idCatEntidadFed = idCatEntidadFed;
		this.abreviatura = abreviatura;
		this.nombre = nombre;
		this.eliminado = eliminado;
	}

	/**
	 * @return idCatEntidadFed
	 */
	@Id
	@Column(name = "id_cat_entidad_fed", unique = true, nullable = false)
	public Integer getIdCatEntidadFed() {
		return idCatEntidadFed;
	}

	/**
	 * @param idCatEntidadFed
	 */
	public void setIdCatEntidadFed(Integer idCatEntidadFed) {
		this.idCatEntidadFed = idCatEntidadFed;
	}

	/**
	 * @return abreviatura
	 */
	@Column(name = "abreviatura", length = 5)
	public String getAbreviatura() {
		return abreviatura;
	}

	/**
	 * @param abreviatura
	 */
	public void setAbreviatura(String abreviatura) {
		this.abreviatura = abreviatura;
	}

	/**
	 * @return nombre
	 */
	@Column(name = "nombre", length = 32)
	public String getNombre() {
		return nombre;
	}

	/**
	 * @param nombre
	 */
	public void setNombre(String nombre) {
		this.nombre = nombre;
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
