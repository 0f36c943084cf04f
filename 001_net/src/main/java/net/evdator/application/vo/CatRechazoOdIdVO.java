/*
 * Serializable holder of an Integer id, a causa text and three further String fields (idValido,
 * idInconsistenciaP and eliminado), set through the five-argument constructor or the setters.
 */
package net.evdator.application.vo;

import java.io.Serializable;

/**
 * equals and hashCode are inherited from Object, so two instances with identical fields are not
 * equal and do not find each other as keys in hash-based collections.
 */
public class CatRechazoOdIdVO implements Serializable{
	private Integer idCatRechazoOd;
	private String causa;
	private String idValido;
	private String idInconsistenciaP;
	private String eliminado;
	
	public CatRechazoOdIdVO() {		
	}

	/**
	 * The four String parameters follow one another, so their order must match exactly; passing
	 * two of them swapped still compiles.
	 */
	public CatRechazoOdIdVO(Integer idCatRechazoOd, String causa,
			String idValido, String idInconsistenciaP, String eliminado) {
		this.idCatRechazoOd = idCatRechazoOd;
		this.causa = causa;
		this.idValido = idValido;
		this.idInconsistenciaP = idInconsistenciaP;
		this.eliminado = eliminado;
	}

	public Integer getIdCatRechazoOd() {
		return idCatRechazoOd;
	}

	public void setIdCatRechazoOd(Integer idCatRechazoOd) {
		this.idCatRechazoOd = idCatRechazoOd;
	}

	public String getCausa() {
		return causa;
	}

	public void setCausa(String causa) {
		this.causa = causa;
	}

	public String getIdValido() {
		return idValido;
	}

	public void setIdValido(String idValido) {
		this.idValido = idValido;
	}

	public String getIdInconsistenciaP() {
		return idInconsistenciaP;
	}

	public void setIdInconsistenciaP(String idInconsistenciaP) {
		this.idInconsistenciaP = idInconsistenciaP;
	}

	public String getEliminado() {
		return eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}
	
}
