/*
 * Maps rows of cat_orden_od to a JPA entity with no associations. Each row pairs an integer
 * id_orden with a field name of up to 25 characters and an integer num_posiciones, plus a
 * one-character column. Property access through the annotated getters defines all five columns.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad CatOrdenOd
 * 
 */
@Entity
@Table(name = "cat_orden_od")
public class CatOrdenOd implements Serializable {

	private Integer idCatOrdenOd;
	private Integer idOrden;
	private String nombreCampo;
	private Integer numPosiciones;
	private String eliminado;

	public CatOrdenOd() {
	}

	/**
	 * Sets only the key; the other four properties stay null.
	 */
	public CatOrdenOd(Integer idCatOrdenOd) {
		this.idCatOrdenOd = idCatOrdenOd;
	}

	public CatOrdenOd(Integer idCatOrdenOd, Integer idOrden, String nombreCampo, Integer numPosiciones, String eliminado) {
		this.idCatOrdenOd = idCatOrdenOd;
		this.idOrden = idOrden;
		this.nombreCampo = nombreCampo;
		this.numPosiciones = numPosiciones;
		this.eliminado = eliminado;
	}

	@Id
	@Column(name = "id_cat_orden_od", unique = true, nullable = false)
	public Integer getIdCatOrdenOd() {
		return this.idCatOrdenOd;
	}

	public void setIdCatOrdenOd(Integer idCatOrdenOd) {
		this.idCatOrdenOd = idCatOrdenOd;
	}

	/**
	 * id_orden and num_posiciones are boxed Integers with no nullable flag, so a missing value
	 * arrives as null rather than 0; unboxing it without a check throws NullPointerException.
	 */
	@Column(name = "id_orden")
	public Integer getIdOrden() {
		return this.idOrden;
	}

	public void setIdOrden(Integer idOrden) {
		this.idOrden = idOrden;
	}

	/**
	 * The 25-character limit describes the column; setNombreCampo does not enforce it.
	 */
	@Column(name = "nombre_campo", length = 25)
	public String getNombreCampo() {
		return this.nombreCampo;
	}

	public void setNombreCampo(String nombreCampo) {
		this.nombreCampo = nombreCampo;
	}

	@Column(name = "num_posiciones")
	public Integer getNumPosiciones() {
		return this.numPosiciones;
	}

	public void setNumPosiciones(Integer numPosiciones) {
		this.numPosiciones = numPosiciones;
	}

	@Column(name = "eliminado", length = 1)
	public String getEliminado() {
		return this.eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

}
