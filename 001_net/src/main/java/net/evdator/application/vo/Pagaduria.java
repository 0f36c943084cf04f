/*
 * Serializable mutable holder for three int values; each starts at 0, and each setter overwrites
 * its field without checks.
 */
package net.evdator.application.vo;

import java.io.Serializable;

/**
 * 
 * Simple clase de tranferencia de objetos vo
 *
 */
public class Pagaduria implements Serializable {

	/**
	 * With this fixed value, older serialized instances keep deserializing after compatible field
	 * changes, as long as the number stays the same.
	 */
	private static final long serialVersionUID = 3350033587313455773L;
	private int ramo;
	private int pagaduria;
	private int nombre;

	public int getRamo() {
		return ramo;
	}

	public void setRamo(int ramo) {
		this.ramo = ramo;
	}

	public int getPagaduria() {
		return pagaduria;
	}

	public void setPagaduria(int pagaduria) {
		this.pagaduria = pagaduria;
	}

	public int getNombre() {
		return nombre;
	}

	public void setNombre(int nombre) {
		this.nombre = nombre;
	}

}
