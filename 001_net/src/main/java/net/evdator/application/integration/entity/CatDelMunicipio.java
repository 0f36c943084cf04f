/*
 * Maps cat_del_municipio, whose key is the pair id_cat_del_municipio and id_cat_entidad_fed held
 * in a CatDelMunicipioId, plus a required description and a lazy link to CatEntidadFed. The table
 * also declares a unique constraint on those same two columns.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "cat_del_municipio", uniqueConstraints = @UniqueConstraint(columnNames = { "id_cat_entidad_fed",
		"id_cat_del_municipio" }))
public class CatDelMunicipio implements Serializable {

	private CatDelMunicipioId id;
	private CatEntidadFed catEntidadFed;
	private String descripcion;

	public CatDelMunicipio() {
	}

	public CatDelMunicipio(CatDelMunicipioId id, CatEntidadFed catEntidadFed, String descripcion) {
		this.id = id;
		this.catEntidadFed = catEntidadFed;
		this.descripcion = descripcion;
	}

	// These overrides restate the column names, nullability and length already declared on
	// CatDelMunicipioId, so the two must be changed together.
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "idCatDelMunicipio", column = @Column(name = "id_cat_del_municipio", nullable = false)),
			@AttributeOverride(name = "idCatEntidadFed", column = @Column(name = "id_cat_entidad_fed", nullable = false, length = 2)) })
	public CatDelMunicipioId getId() {
		return this.id;
	}

	public void setId(CatDelMunicipioId id) {
		this.id = id;
	}

	// This join shares id_cat_entidad_fed with the key and is read-only, so the stored value comes
	// only from id.idCatEntidadFed. Set both to the same value, or the loaded association will
	// differ from the one that was set.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_entidad_fed", nullable = false, insertable = false, updatable = false)
	public CatEntidadFed getCatEntidadFed() {
		return this.catEntidadFed;
	}

	public void setCatEntidadFed(CatEntidadFed catEntidadFed) {
		this.catEntidadFed = catEntidadFed;
	}

	@Column(name = "descripcion", nullable = false, length = 80)
	public String getDescripcion() {
		return this.descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

}
