/*
 * Maps cat_modalidad_r to an integer key, a required description of up to 120 characters, a
 * required one-character eliminado and an optional one-character estatus_carga. The annotations on
 * the getters make the provider use property access.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "cat_modalidad_r")
public class CatModalidadR implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long as
	 * the fields stay compatible.
	 */
	private static final long serialVersionUID = 564379352162358620L;
	
	private Integer idCatModalidadR;
	private String descripcion;
	private String eliminado;
	private String estatusCarga;
	
	public CatModalidadR(){}
	
	/**
	 * Sets key and description only; the mapping declares eliminado non-null too, so callers
	 * creating a row also call setEliminado before saving.
	 */
	public CatModalidadR(Integer idCatModalidadR, String descripcion) {
		this.idCatModalidadR = idCatModalidadR;
		this.descripcion = descripcion;
	}

	@Id
	@Column(name = "id_cat_modalidad_r", unique = true, nullable = false)
	public Integer getIdCatModalidadR() {
		return this.idCatModalidadR;
	}

	public void setIdCatModalidadR(Integer idCatModalidadR) {
		this.idCatModalidadR = idCatModalidadR;
	}
	
	@Column(name = "descripcion", nullable = false, length = 120)
	public String getDescripcion() {
		return this.descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	@Column(name = "eliminado", nullable = false, length = 1)
	public String getEliminado() {
		return eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}
	
	@Column(name = "estatus_carga", nullable = true, length = 1)
	public String getEstatusCarga() {
		return this.estatusCarga;
	}

	public void setEstatusCarga(String estatusCarga) {
		this.estatusCarga = estatusCarga;
	}

}
