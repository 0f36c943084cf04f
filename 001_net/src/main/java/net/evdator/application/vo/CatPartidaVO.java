/*
 * Carries one CatPartida catalog row as a serializable bean: a descripcion, eliminado text and an
 * Integer id that is null after the no-argument constructor.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CatPartidaVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String descripcion;
	private String eliminado;
	private Integer idCatPartida;

	public CatPartidaVO() {
	}

	/**
	 * Order is descripcion, eliminado, id, the reverse of CatOficinaVO's first two arguments, and
	 * both are Strings, so a mix-up compiles.
	 */
	public CatPartidaVO(String descripcion, String eliminado, Integer idCatPartida) {
		this.descripcion = descripcion;
		this.eliminado = eliminado;
		this.idCatPartida = idCatPartida;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getEliminado() {
		return eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

	public Integer getIdCatPartida() {
		return idCatPartida;
	}

	public void setIdCatPartida(Integer idCatPartida) {
		this.idCatPartida = idCatPartida;
	}
}
