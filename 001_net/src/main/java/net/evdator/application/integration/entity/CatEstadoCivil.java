/*
 * Maps cat_estado_civil rows, keyed by a one-character string rather than an integer, with a
 * descripcion column mapped at ten characters.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Represent a CatEstadoCivil.
 */
@Entity
@Table(name = "cat_estado_civil")
public class CatEstadoCivil implements Serializable {

	/**
	 * String key limited to length 1 in the mapping; the setter does not reject a longer value.
	 */
	private String idCatEstadoCivil;
	private String descripcion;

	/**
	 * The constructor
	 */
	public CatEstadoCivil() {
	}

	/**
	 * The constructor
	 * 
	 * @param idCatEstadoCivil
	 */
	public CatEstadoCivil(String idCatEstadoCivil) {
		this.idCatEstadoCivil = idCatEstadoCivil;
	}

	/**
	 * The constructor
	 * 
	 * @param idCatEstadoCivil
	 * @param descripcion
	 */
	public CatEstadoCivil(String idCatEstadoCivil, String descripcion) {
		// The two-argument form fills both mapped columns, so the instance needs no further setter
		// calls.
		this.idCatEstadoCivil = idCatEstadoCivil;
		this.descripcion = descripcion;
	}

	/**
	 * @return idCatEstadoCivil
	 */
	@Id
	@Column(name = "id_cat_estado_civil", unique = true, nullable = false, length = 1)
	public String getIdCatEstadoCivil() {
		return idCatEstadoCivil;
	}

	/**
	 * @param idCatEstadoCivil
	 */
	public void setIdCatEstadoCivil(String idCatEstadoCivil) {
		this.idCatEstadoCivil = idCatEstadoCivil;
	}

	/**
	 * @return descripcion
	 */
	@Column(name = "descripcion", length = 10)
	public String getDescripcion() {
		return descripcion;
	}

	/**
	 * @param descripcion
	 */
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

}
