/*
 * Serializable holder of an Integer id, a tipoIva string, a Double percentage, a description and
 * an eliminado flag, set through the five-argument constructor or the setters.
 */
package net.evdator.application.vo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure and any
 * field change alters it.
 */
public class CatTipoIvaVO implements Serializable{
	private Integer idCatTipoIva;
	private String tipoIva;
	/**
	 * Boxed and unchecked: null or any value is accepted, so unbox it only after a null check.
	 */
	private Double porcentajeTipoIva;
	private String descripcion;
	private String eliminado;
	
	public CatTipoIvaVO() {
		
	}

	/**
	 * descripcion and eliminado are adjacent String parameters, so passing them swapped compiles.
	 */
	public CatTipoIvaVO(Integer idCatTipoIva, String tipoIva,
			Double porcentajeTipoIva, String descripcion, String eliminado) {
		this.idCatTipoIva = idCatTipoIva;
		this.tipoIva = tipoIva;
		this.porcentajeTipoIva = porcentajeTipoIva;
		this.descripcion = descripcion;
		this.eliminado = eliminado;
	}

	public Integer getIdCatTipoIva() {
		return idCatTipoIva;
	}

	public void setIdCatTipoIva(Integer idCatTipoIva) {
		this.idCatTipoIva = idCatTipoIva;
	}

	public String getTipoIva() {
		return tipoIva;
	}

	public void setTipoIva(String tipoIva) {
		this.tipoIva = tipoIva;
	}

	public Double getPorcentajeTipoIva() {
		return porcentajeTipoIva;
	}

	public void setPorcentajeTipoIva(Double porcentajeTipoIva) {
		this.porcentajeTipoIva = porcentajeTipoIva;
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
}
