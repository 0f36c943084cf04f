/*
 * Plain JPA catalog entity for cat_puesto: an assigned id, a description limited to 60 characters
 * by its column declaration, and a one-character eliminado flag, with no associations.
 */
package net.evdator.application.integration.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * CatPuesto
 *
 */

@Entity
@Table(name = "cat_puesto")
public class CatPuesto implements java.io.Serializable {

	// Fields

	private static final long serialVersionUID = 3895589997628672210L;
	private Integer idCatPuesto;
	private String descripcion;
	private String eliminado;

	// Constructors

	/** default constructor */
	public CatPuesto() {
	}

	/** minimal constructor */
	public CatPuesto(Integer idCatPuesto) {
		// Only the key is set; descripcion and eliminado stay null.
		this.idCatPuesto = idCatPuesto;
	}

	/** full constructor */
	public CatPuesto(Integer idCatPuesto, String descripcion, String eliminado) {
		this.idCatPuesto = idCatPuesto;
		this.descripcion = descripcion;
		this.eliminado = eliminado;
	}

	// Property accessors
	@Id
	@Column(name = "id_cat_puesto", unique = true, nullable = false)
	public Integer getIdCatPuesto() {
		return this.idCatPuesto;
	}

	public void setIdCatPuesto(Integer idCatPuesto) {
		this.idCatPuesto = idCatPuesto;
	}

	/**
	 * length 60 shapes the generated column only. The setter neither trims nor checks longer
	 * strings, so the database decides what happens to them.
	 */
	@Column(name = "descripcion", length = 60)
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
