/*
 * Serializable holder of an Integer id, an eliminado flag and a lower and an upper bound, set
 * through the constructor or the setters.
 */
package net.evdator.application.vo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure and any
 * field change alters it.
 */
public class CatRangoVO implements Serializable{
	private String eliminado;
	private Integer idCatRango;
	/**
	 * The bounds are boxed and unchecked: either may be null, and nothing here requires
	 * rangoInferior to be at most rangoSuperior.
	 */
	private Integer rangoInferior;
	private Integer rangoSuperior;		
	
	public CatRangoVO() {		
	}

	public CatRangoVO(String eliminado, Integer idCatRango,
			Integer rangoInferior, Integer rangoSuperior) {
		this.eliminado = eliminado;
		this.idCatRango = idCatRango;
		this.rangoInferior = rangoInferior;
		this.rangoSuperior = rangoSuperior;
	}

	public String getEliminado() {
		return eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

	public Integer getIdCatRango() {
		return idCatRango;
	}

	public void setIdCatRango(Integer idCatRango) {
		this.idCatRango = idCatRango;
	}

	public Integer getRangoInferior() {
		return rangoInferior;
	}

	public void setRangoInferior(Integer rangoInferior) {
		this.rangoInferior = rangoInferior;
	}

	public Integer getRangoSuperior() {
		return rangoSuperior;
	}

	public void setRangoSuperior(Integer rangoSuperior) {
		this.rangoSuperior = rangoSuperior;
	}
	
}//class
