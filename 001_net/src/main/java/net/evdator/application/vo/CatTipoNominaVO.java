/*
 * Carries one CatTipoNomina catalog row as a serializable bean: eliminado text, two Integer ids
 * and a descripcion, set through the four-argument constructor or setters.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CatTipoNominaVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String eliminado;
	private Integer idCatTipoNomina;
	/**
	 * A second Integer id beside idCatTipoNomina; the two are set independently and nothing here
	 * relates them.
	 */
	private Integer idTipoNomina;
	private String descripcion;

	public CatTipoNominaVO() {
	}

	/**
	 * The two Integer ids sit side by side, so passing them in swapped order compiles.
	 */
	public CatTipoNominaVO(String eliminado, Integer idCatTipoNomina, Integer idTipoNomina, String descripcion) {
		this.eliminado = eliminado;
		this.idCatTipoNomina = idCatTipoNomina;
		this.idTipoNomina = idTipoNomina;
		this.descripcion = descripcion;
	}

	public String getEliminado() {
		return eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

	public Integer getIdCatTipoNomina() {
		return idCatTipoNomina;
	}

	public void setIdCatTipoNomina(Integer idCatTipoNomina) {
		this.idCatTipoNomina = idCatTipoNomina;
	}

	public Integer getIdTipoNomina() {
		return idTipoNomina;
	}

	public void setIdTipoNomina(Integer idTipoNomina) {
		this.idTipoNomina = idTipoNomina;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
