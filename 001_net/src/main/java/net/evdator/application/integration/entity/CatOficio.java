/*
 * Maps rows of cat_oficio to a JPA entity with no links to other entities. Besides the integer key
 * it holds a template name of up to 50 characters and two one-character columns, all mapped
 * through the annotated getters.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad CatOficio
 * 
 */
@Entity
@Table(name = "cat_oficio")
public class CatOficio implements Serializable {

	private Integer idCatOficio;
	private String nombreTemplate;
	private String identificador;
	private String eliminado;

	public CatOficio() {
	}

	/**
	 * Sets only the key and leaves nombreTemplate, identificador and eliminado null.
	 */
	public CatOficio(Integer idCatOficio) {
		this.idCatOficio = idCatOficio;
	}

	public CatOficio(Integer idCatOficio, String nombreTemplate, String identificador, String eliminado) {
		this.idCatOficio = idCatOficio;
		this.nombreTemplate = nombreTemplate;
		this.identificador = identificador;
		this.eliminado = eliminado;
	}

	@Id
	@Column(name = "id_cat_oficio", unique = true, nullable = false)
	public Integer getIdCatOficio() {
		return this.idCatOficio;
	}

	public void setIdCatOficio(Integer idCatOficio) {
		this.idCatOficio = idCatOficio;
	}

	/**
	 * Lengths of 50 here and 1 on the next two columns bound the database columns only; the
	 * setters accept strings of any length.
	 */
	@Column(name = "nombre_template", length = 50)
	public String getNombreTemplate() {
		return this.nombreTemplate;
	}

	public void setNombreTemplate(String nombreTemplate) {
		this.nombreTemplate = nombreTemplate;
	}

	@Column(name = "identificador", length = 1)
	public String getIdentificador() {
		return this.identificador;
	}

	public void setIdentificador(String identificador) {
		this.identificador = identificador;
	}

	@Column(name = "eliminado", length = 1)
	public String getEliminado() {
		return this.eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

}
