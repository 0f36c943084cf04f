/*
 * Maps table cat_unidad_admin, tying each administrative unit to a CatDelegacion through a lazily
 * loaded two-column foreign key. Mapping annotations sit on the getters, so the provider reaches
 * state through them rather than through the fields. Equality and hashing follow only the primary
 * key, so two objects loaded for the same row compare equal in collections.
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

/**
 * Clase que mapea la tabla "cat_unidad_admin".
 * 
 * 
 */
@Entity
@Table(name = "cat_unidad_admin")
public class CatUnidadAdmin implements Serializable {

	private Integer idCatUnidadAdmin;
	private CatDelegacion catDelegacion;
	private Integer idUnidadAdmin;
	private String descripcionUnidadAdministrativa;
	private String eliminado;

	public CatUnidadAdmin() {
	}

	/**
	 * idUnidadAdmin stays null here, and its column is non-null, so it must be set before the row
	 * is inserted.
	 */
	public CatUnidadAdmin(Integer idCatUnidadAdmin, CatDelegacion catDelegacion) {
		this.idCatUnidadAdmin = idCatUnidadAdmin;
		this.catDelegacion = catDelegacion;
	}

	public CatUnidadAdmin(Integer idCatUnidadAdmin, CatDelegacion catDelegacion, String descripcionUnidadAdministrativa,
			String eliminado) {
		this.idCatUnidadAdmin = idCatUnidadAdmin;
		this.catDelegacion = catDelegacion;
		this.descripcionUnidadAdministrativa = descripcionUnidadAdministrativa;
		this.eliminado = eliminado;
	}

	@Id
	@Column(name = "id_cat_unidad_admin", unique = true, nullable = false)
	public Integer getIdCatUnidadAdmin() {
		return this.idCatUnidadAdmin;
	}

	public void setIdCatUnidadAdmin(Integer idCatUnidadAdmin) {
		this.idCatUnidadAdmin = idCatUnidadAdmin;
	}

	/**
	 * LAZY means the delegation row is fetched only when first touched. With Hibernate, touching
	 * it after the persistence context has closed can fail.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			// Both columns together must match the composite key of CatDelegacion, and both are
			// non-null, so every unit must reference a delegation.
			@JoinColumn(name = "id_cat_delegacion", referencedColumnName = "id_cat_delegacion", nullable = false),
			@JoinColumn(name = "id_cat_entidad_fed", referencedColumnName = "id_cat_entidad_fed", nullable = false) })
	public CatDelegacion getCatDelegacion() {
		return this.catDelegacion;
	}

	public void setCatDelegacion(CatDelegacion catDelegacion) {
		this.catDelegacion = catDelegacion;
	}

	@Column(name = "id_unidad_admin", nullable = false)
	public Integer getIdUnidadAdmin() {
		return this.idUnidadAdmin;
	}

	public void setIdUnidadAdmin(Integer idUnidadAdmin) {
		this.idUnidadAdmin = idUnidadAdmin;
	}

	@Column(name = "descripcion_unidad_administrativa", length = 60)
	public String getDescripcionUnidadAdministrativa() {
		return this.descripcionUnidadAdministrativa;
	}

	public void setDescripcionUnidadAdministrativa(String descripcionUnidadAdministrativa) {
		this.descripcionUnidadAdministrativa = descripcionUnidadAdministrativa;
	}

	@Column(name = "eliminado", length = 1)
	public String getEliminado() {
		return this.eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

	/**
	 * Compara si el objeto recibido es igual a esta instancia.
	 */
	@Override
	public boolean equals(Object obj) {
		// Equality rests only on the primary key. An instance with a null id equals only
		// itself.
		if (this == obj) {
			return true;
		}
		// instanceof also accepts subclasses, such as proxies generated for lazy references, and
		// the other object's id is read through its getter rather than its field.
		if (!(obj instanceof CatUnidadAdmin)) {
			return false;
		}
		CatUnidadAdmin catr = (CatUnidadAdmin) obj;
		if (this.idCatUnidadAdmin == null) {
			return false;
		}
		return this.idCatUnidadAdmin.equals(catr.getIdCatUnidadAdmin());
	}

	@Override
	public int hashCode() {
		// While the id is null, this uses the identity hash, which matches equals treating an
		// unsaved object as equal only to itself.
		if (this.idCatUnidadAdmin == null) {
			return super.hashCode();
		}
		// An Integer hashes to its own value, so an id of 7 gives 7. Because the hash changes once
		// an id is assigned, an object should not sit in a hash-based collection across that
		// change.
		return this.idCatUnidadAdmin.hashCode();
	}

}
