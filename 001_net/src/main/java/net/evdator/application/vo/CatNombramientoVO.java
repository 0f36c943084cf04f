/*
 * Serializable value holder of one description, one eliminado flag string and three Integer ids.
 * Values are filled through either constructor or the setters and read back through matching
 * getters, and the class does nothing beyond storing what it is given.
 */
package net.evdator.application.vo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure. Any
 * added, removed or retyped field then stops previously serialized instances from being read back.
 */
public class CatNombramientoVO implements Serializable {
	private String descripcion;
	private String eliminado;
	private Integer idCatNombramiento;
	private Integer idNombramientoAv;
	private Integer idNombramiento;

	public CatNombramientoVO() {
	}

	public CatNombramientoVO(String descripcion, String eliminado, Integer idCatNombramiento, Integer idNombramientoAv,
			Integer idNombramiento) {
		this.descripcion = descripcion;
		this.eliminado = eliminado;
		this.idCatNombramiento = idCatNombramiento;
		this.idNombramientoAv = idNombramientoAv;
		this.idNombramiento = idNombramiento;
	}
	/**
	 * Leaves idNombramiento null; callers that need it must call setIdNombramiento afterwards.
	 */
	public CatNombramientoVO(String descripcion, String eliminado, Integer idCatNombramiento, Integer idNombramientoAv) {
		this.descripcion = descripcion;
		this.eliminado = eliminado;
		this.idCatNombramiento = idCatNombramiento;
		this.idNombramientoAv = idNombramientoAv;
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
	public Integer getIdCatNombramiento() {
		return idCatNombramiento;
	}
	public void setIdCatNombramiento(Integer idCatNombramiento) {
		this.idCatNombramiento = idCatNombramiento;
	}
	public Integer getIdNombramientoAv() {
		return idNombramientoAv;
	}
	public void setIdNombramientoAv(Integer idNombramientoAv) {
		this.idNombramientoAv = idNombramientoAv;
	}
	public Integer getIdNombramiento() {
		return idNombramiento;
	}
	public void setIdNombramiento(Integer idNombramiento) {
		this.idNombramiento = idNombramiento;
	}
}// class
