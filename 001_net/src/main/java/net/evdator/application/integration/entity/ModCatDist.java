package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad generada hibernate para la tabla mod_cat_dist.
 */
@Entity
@Table(name = "mod_cat_dist")
public class ModCatDist implements Serializable {

	/** Identificador */
	private Integer idModCatDist;
	/** Descripcion */
	private String descripcion;
	/** Consecutivo */
	private Integer consecutivo;

	/**
	 * Constructor por omision.
	 */
	public ModCatDist() {
	}
	
	/**
	 * Constructor con algunos datos.
	 * @param idModCatDist Identificador
	 * @param consecutivo Consecutivo
	 */
	public ModCatDist(Integer idModCatDist, Integer consecutivo) {
		// Sets exactly the two columns declared not null, so the row can be saved without a
		// descripcion.
		this.idModCatDist = idModCatDist;
		this.consecutivo = consecutivo;
	}
	
	/**
	 * Constructor con todos los argumentos.
	 * @param idModCatDist Identificador
	 * @param descripcion Descripcion
	 * @param consecutivo Consecutivo
	 */
	public ModCatDist(Integer idModCatDist, String descripcion, Integer consecutivo) {
		this.idModCatDist = idModCatDist;
		this.descripcion = descripcion;
		this.consecutivo = consecutivo;
	}
	
	/**
	 * The mapping on the getters means property access. Nothing generates the key, so the caller
	 * must assign it before saving.
	 */
	@Id
	@Column(name = "id_mod_cat_dist", unique = true, nullable = false)
	public Integer getIdModCatDist() {
		return this.idModCatDist;
	}

	/**
	 * Establece el identificador
	 * @param idModCatDist Identificador
	 */
	public void setIdModCatDist(Integer idModCatDist) {
		this.idModCatDist = idModCatDist;
	}

	/**
	 * The column holds at most 60 characters.
	 */
	@Column(name = "descripcion", length = 60)
	public String getDescripcion() {
		return this.descripcion;
	}

	/**
	 * Establece la descripcion
	 * @param descripcion Descripcion
	 */
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	/**
	 * This column is required, so a null consecutivo is rejected on insert.
	 */
	@Column(name = "consecutivo", nullable = false)
	public Integer getConsecutivo() {
		return this.consecutivo;
	}

	/**
	 * Establece el consecutivo
	 * @param consecutivo Consecutivo
	 */
	public void setConsecutivo(Integer consecutivo) {
		this.consecutivo = consecutivo;
	}

}
