/*
 * Maps rows of cat_oficina to a JPA entity tied to exactly one CatUnidadAdmin through the
 * non-nullable id_cat_unidad_admin foreign key. The association is fetched eagerly, so every
 * office the provider loads arrives with its CatUnidadAdmin already populated.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Entidad CatOficina
 * 
 */
@Entity
@Table(name = "cat_oficina")
public class CatOficina implements Serializable {

	private Integer idCatOficina;
	private CatUnidadAdmin catUnidadAdmin;
	private String descripcion;
	private String eliminado;

	public CatOficina() {
	}

	/**
	 * Sets only the key. Before such an object is persisted, catUnidadAdmin must also be set,
	 * because its join column does not accept null.
	 */
	public CatOficina(Integer idCatOficina) {
		this.idCatOficina = idCatOficina;
	}

	public CatOficina(Integer idCatOficina, CatUnidadAdmin catUnidadAdmin, String descripcion, String eliminado) {
		this.idCatOficina = idCatOficina;
		this.catUnidadAdmin = catUnidadAdmin;
		this.descripcion = descripcion;
		this.eliminado = eliminado;
	}

	@Id
	@Column(name = "id_cat_oficina", unique = true, nullable = false)
	public Integer getIdCatOficina() {
		return this.idCatOficina;
	}

	public void setIdCatOficina(Integer idCatOficina) {
		this.idCatOficina = idCatOficina;
	}

	/**
	 * With EAGER, loading an office also loads its CatUnidadAdmin, so callers can still read it
	 * after the persistence context has closed.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "id_cat_unidad_admin", nullable = false)
	public CatUnidadAdmin getCatUnidadAdmin() {
		return this.catUnidadAdmin;
	}

	public void setCatUnidadAdmin(CatUnidadAdmin catUnidadAdmin) {
		this.catUnidadAdmin = catUnidadAdmin;
	}

	/**
	 * No length is given, so schema generation falls back to the JPA default column length of 255.
	 */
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
