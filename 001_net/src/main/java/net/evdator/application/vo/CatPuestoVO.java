/*
 * Serializable holder of an Integer id, a description and an eliminado flag string, set through
 * the three-argument constructor or the setters.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CatPuestoVO implements Serializable {
	/**
	 * Declared serialization version; altering it breaks reading instances serialized earlier.
	 */
	private static final long serialVersionUID = -4486390891551385318L;
	private String eliminado;
	private Integer idCatPuesto;
	private String descripcion;
	
	public CatPuestoVO() {
		
	}
	
	/**
	 * Argument order is eliminado, id, description, and the two Strings can be passed swapped
	 * without a compile error.
	 */
	public CatPuestoVO(String eliminado, Integer idCatPuesto, String descripcion) {
		this.eliminado = eliminado;
		this.idCatPuesto = idCatPuesto;
		this.descripcion = descripcion;
	}

	public String getEliminado() {
		return eliminado;
	}

	public void setEliminado(String eliminado) {
		this.eliminado = eliminado;
	}

	public Integer getIdCatPuesto() {
		return idCatPuesto;
	}

	public void setIdCatPuesto(Integer idCatPuesto) {
		this.idCatPuesto = idCatPuesto;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
