/*
 * Maps a JPA entity onto catalog table cat_actividad. It holds a manually assigned integer key, a
 * description of up to 80 characters, and two one-character codes, tipoActividad and eliminado.
 * There is no generator, so the caller supplies the id before persisting.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "cat_actividad")
public class CatActividad implements Serializable {

	private Integer idCatActividad;
	private String descripcion;
	private String tipoActividad;
	private String eliminado;

	public CatActividad() {
	}

	public CatActividad(Integer idCatActividad) {
		this.idCatActividad = idCatActividad;
	}

	public CatActividad(Integer idCatActividad, String descripcion,
			String tipoActividad, String eliminado) {
		this.idCatActividad = idCatActividad;
		this.descripcion = descripcion;
		this.tipoActividad = tipoActividad;
		this.eliminado = eliminado;
	}

	@Id
	@Column(name = "id_cat_actividad", unique = true, nullable = false)
	public Integer getIdCatActividad() {
		return this.idCatActividad;
	}

	public void setIdCatActividad(Integer idCatActividad) {
		this.idCatActividad = idCatActividad;
	}

	@Column(name = "descripcion", length = 80)
	public String getDescripcion() {
		return this.descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	/**
	 * Length 1 limits the column to one character under schema generation. The entity itself
	 * accepts any string.
	 */
	@Column(name = "tipo_actividad", length = 1)
	public String getTipoActividad() {
		return this.tipoActividad;
	}

	public void setTipoActividad(String tipoActividad) {
		this.tipoActividad = tipoActividad;
	}

	/**
	 * Like tipoActividad, this is a one-character code stored as a String and never interpreted
	 * here.
	 */
	@Column(name = "eliminado", length = 1)
	public String getEliminado() {
		return this.eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

}
