/*
 * Maps cat_delegacion, keyed by the CatDelegacionId pair of id_cat_delegacion and
 * id_cat_entidad_fed. Each row has a required link to CatBanco, a read-only link to CatEntidadFed
 * through the shared key column, and the text columns descripcion, cuenta_banco, eliminado and
 * radicacion_automatica. Annotations on the getters make JPA use property access.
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

@Entity
@Table(name = "cat_delegacion")
public class CatDelegacion implements Serializable {

	private CatDelegacionId id;
	private CatBanco catBanco;
	private CatEntidadFed catEntidadFed;
	private String descripcion;
	private String cuentaBanco;
	private String eliminado;
	private String radicacionAutomatica;

	public CatDelegacion() {
	}

	/**
	 * Sets the key and the two associations whose join columns are non-nullable, leaving the text
	 * columns null.
	 */
	public CatDelegacion(CatDelegacionId id, CatBanco catBanco, CatEntidadFed catEntidadFed) {
		this.id = id;
		this.catBanco = catBanco;
		this.catEntidadFed = catEntidadFed;
	}

	public CatDelegacion(CatDelegacionId id, CatBanco catBanco, CatEntidadFed catEntidadFed, String descripcion,
			String cuentaBanco, String eliminado, String radicacionAutomatica) {
		this.id = id;
		this.catBanco = catBanco;
		this.catEntidadFed = catEntidadFed;
		this.descripcion = descripcion;
		this.cuentaBanco = cuentaBanco;
		this.eliminado = eliminado;
		this.radicacionAutomatica = radicacionAutomatica;
	}

	/**
	 * These overrides repeat the mapping declared on CatDelegacionId and must stay in step with
	 * it.
	 */
	@EmbeddedId

	@AttributeOverrides({
			@AttributeOverride(name = "idCatDelegacion", column = @Column(name = "id_cat_delegacion", nullable = false)),
			@AttributeOverride(name = "idCatEntidadFed", column = @Column(name = "id_cat_entidad_fed", nullable = false, length = 2)) })
	public CatDelegacionId getId() {
		return this.id;
	}

	public void setId(CatDelegacionId id) {
		this.id = id;
	}

	/**
	 * id_cat_banco is non-nullable, so a CatBanco must be set before the row is written. It is
	 * fetched lazily, on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_banco", nullable = false)
	public CatBanco getCatBanco() {
		return this.catBanco;
	}

	public void setCatBanco(CatBanco catBanco) {
		this.catBanco = catBanco;
	}

	/**
	 * Left out of inserts and updates because id_cat_entidad_fed is already written through the
	 * key, so changing only this association does not change the stored column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_cat_entidad_fed", nullable = false, insertable = false, updatable = false)
	public CatEntidadFed getCatEntidadFed() {
		return this.catEntidadFed;
	}

	public void setCatEntidadFed(CatEntidadFed catEntidadFed) {
		this.catEntidadFed = catEntidadFed;
	}

	@Column(name = "descripcion")
	public String getDescripcion() {
		return this.descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	@Column(name = "cuenta_banco", length = 18)
	public String getCuentaBanco() {
		return this.cuentaBanco;
	}

	public void setCuentaBanco(String cuentaBanco) {
		this.cuentaBanco = cuentaBanco;
	}

	@Column(name = "eliminado", length = 1)
	public String getEliminado() {
		return this.eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

	/**
	 * Like eliminado, this is a column of at most one character.
	 */
	@Column(name = "radicacion_automatica", length = 1)
	public String getRadicacionAutomatica() {
		return this.radicacionAutomatica;
	}

	public void setRadicacionAutomatica(String radicacionAutomatica) {
		this.radicacionAutomatica = radicacionAutomatica;
	}

}
