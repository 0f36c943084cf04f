/*
 * Holds one status entry as an int identifier and a description.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CatEstatusDevVO implements Serializable {

	/**
	 * This is a primitive int, so the no-argument constructor leaves it at 0. A 0 here cannot be
	 * told apart from an identifier that was never set.
	 */
	private int idEstatusDev;
	private String descripcion;
	
	public CatEstatusDevVO() {
		super();
	}
	
	public CatEstatusDevVO(int idEstatusDev, String descripcion) {
		super();
		this.idEstatusDev = idEstatusDev;
		this.descripcion = descripcion;
	}
	
	public int getIdEstatusDev() {
		return idEstatusDev;
	}
	public void setIdEstatusDev(int idEstatusDev) {
		this.idEstatusDev = idEstatusDev;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	
}
