/*
 * Pairs a catalog id with its descripcion in a serializable bean.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CatEstadoCivilVO implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Unlike the other catalog beans, the id is a String, so it is compared with equals and keeps
	 * leading zeros or letters exactly as given.
	 */
	private String idCatEstadoCivil;
	private String descripcion;

	public CatEstadoCivilVO() {
	}

	public CatEstadoCivilVO(String idCatEstadoCivil, String descripcion) {
		this.idCatEstadoCivil = idCatEstadoCivil;
		this.descripcion = descripcion;
	}

	public String getIdCatEstadoCivil() {
		return idCatEstadoCivil;
	}

	public void setIdCatEstadoCivil(String idCatEstadoCivil) {
		this.idCatEstadoCivil = idCatEstadoCivil;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
