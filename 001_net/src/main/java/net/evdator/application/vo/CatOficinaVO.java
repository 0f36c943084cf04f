/*
 * Carries one CatOficina catalog row as a serializable bean: eliminado text, a descripcion and an
 * Integer id that is null after the no-argument constructor.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CatOficinaVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String eliminado;
	private String descripcion;
	private Integer idCatOficina;

	public CatOficinaVO() {
	}

	/**
	 * Order is eliminado, descripcion, id; both leading parameters are Strings, so a swapped call
	 * still compiles.
	 */
	public CatOficinaVO(String eliminado, String descripcion, Integer idCatOficina) {
		this.eliminado = eliminado;
		this.descripcion = descripcion;
		this.idCatOficina = idCatOficina;
	}

	public String getEliminado() {
		return eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public Integer getIdCatOficina() {
		return idCatOficina;
	}

	public void setIdCatOficina(Integer idCatOficina) {
		this.idCatOficina = idCatOficina;
	}
}
