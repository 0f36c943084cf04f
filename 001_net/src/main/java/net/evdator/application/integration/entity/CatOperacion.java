/*
 * Maps rows of cat_operacion to a minimal JPA entity made of an integer key, a description of up
 * to 50 characters and a one-character column. The provider reaches each of them through the
 * annotated getters and the matching setters.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad CatOperacion
 * 
 */
@Entity
@Table(name = "cat_operacion")
public class CatOperacion implements Serializable {
	
	private Integer idCatOperacion;
	private String descripcion;
	private String eliminado;

	public CatOperacion() {
	}

	/**
	 * Sets only the key; descripcion and eliminado remain null.
	 */
	public CatOperacion(Integer idCatOperacion) {
		this.idCatOperacion = idCatOperacion;
	}

	public CatOperacion(Integer idCatOperacion, String descripcion, String eliminado) {
		this.idCatOperacion = idCatOperacion;
		this.descripcion = descripcion;
		this.eliminado = eliminado;
	}

	/**
	 * unique = true and nullable = false on the key column mean every row needs a distinct
	 * non-null id; this class assigns none itself, so callers must set it before persisting.
	 */
	@Id
	@Column(name = "id_cat_operacion", unique = true, nullable = false)
	public Integer getIdCatOperacion() {
		return this.idCatOperacion;
	}

	public void setIdCatOperacion(Integer idCatOperacion) {
		this.idCatOperacion = idCatOperacion;
	}

	@Column(name = "descripcion", length = 50)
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
