/*
 * Carries one CatEntidadFed catalog row as a serializable bean, filled by the four-argument
 * constructor or by setters; the no-argument form leaves every field null.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CatEntidadFedVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String eliminado;
	private Integer idCatEntidadFed;
	private String abreviatura;
	private String nombre;

	public CatEntidadFedVO() {
	}

	/**
	 * eliminado comes first and nombre last; abreviatura and nombre are neighbouring Strings, so
	 * swapping them at a call site still compiles.
	 */
	public CatEntidadFedVO(String eliminado, Integer idCatEntidadFed, String abreviatura, String nombre) {
		this.eliminado = eliminado;
		this.idCatEntidadFed = idCatEntidadFed;
		this.abreviatura = abreviatura;
		this.nombre = nombre;
	}

	public String getNombre() {
		return nombre;
	}

	public String getEliminado() {
		return eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

	public Integer getIdCatEntidadFed() {
		return idCatEntidadFed;
	}

	public void setIdCatEntidadFed(Integer idCatEntidadFed) {
		this.idCatEntidadFed = idCatEntidadFed;
	}

	public String getAbreviatura() {
		return abreviatura;
	}

	public void setAbreviatura(String abreviatura) {
		this.abreviatura = abreviatura;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
}
