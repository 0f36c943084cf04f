/*
 * Maps each row of table cat_tipo_reg_od to one object, keyed by id_cat_tipo_reg_od. Because @Id
 * sits on a getter, the persistence provider reads and writes the row through the getter and
 * setter pairs, so mapping changes belong on the getters.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * Clase que mapea la tabla "cat_tipo_reg_od".
 * 
 * 
 */
@Entity
@Table(name = "cat_tipo_reg_od", uniqueConstraints = @UniqueConstraint(columnNames = "id_tipo_reg_od"))
public class CatTipoRegOd implements Serializable {

	private Integer idCatTipoRegOd;
	private Integer idTipoRegOd;
	private String descripcion;
	private String eliminado;

	public CatTipoRegOd() {
	}

	/**
	 * Sets only the two columns declared non-null, leaving descripcion and eliminado null.
	 */
	public CatTipoRegOd(Integer idCatTipoRegOd, Integer idTipoRegOd) {
		this.idCatTipoRegOd = idCatTipoRegOd;
		this.idTipoRegOd = idTipoRegOd;
	}

	public CatTipoRegOd(Integer idCatTipoRegOd, Integer idTipoRegOd, String descripcion, String eliminado) {
		this.idCatTipoRegOd = idCatTipoRegOd;
		this.idTipoRegOd = idTipoRegOd;
		this.descripcion = descripcion;
		this.eliminado = eliminado;
	}

	@Id
	@Column(name = "id_cat_tipo_reg_od", unique = true, nullable = false)
	public Integer getIdCatTipoRegOd() {
		return this.idCatTipoRegOd;
	}

	public void setIdCatTipoRegOd(Integer idCatTipoRegOd) {
		this.idCatTipoRegOd = idCatTipoRegOd;
	}

	/**
	 * The code column is unique both here and in the table-level constraint, so two rows can never
	 * share an id_tipo_reg_od value.
	 */
	@Column(name = "id_tipo_reg_od", unique = true, nullable = false)
	public Integer getIdTipoRegOd() {
		return this.idTipoRegOd;
	}

	public void setIdTipoRegOd(Integer idTipoRegOd) {
		this.idTipoRegOd = idTipoRegOd;
	}

	@Column(name = "descripcion", length = 60)
	public String getDescripcion() {
		return this.descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	/**
	 * The schema allows at most one character here.
	 */
	@Column(name = "eliminado", length = 1)
	public String getEliminado() {
		return this.eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

}
