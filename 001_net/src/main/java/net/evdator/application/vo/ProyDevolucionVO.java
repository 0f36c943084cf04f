/*
 * Holds four int values and one Double amount, with getters and setters only.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class ProyDevolucionVO implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The int fields default to 0, so a value that was never set reads as 0 and can't be told
	 * apart from a real 0; only monto reads null until set.
	 */
	private int anio;
	private int mes;
	private int idDelegacionOrigen;
	private int idDelegacionDestino;
	private Double monto;

	public ProyDevolucionVO() {
	}

	public int getAnio() {
		return anio;
	}

	public void setAnio(int anio) {
		this.anio = anio;
	}

	public int getMes() {
		return mes;
	}

	public void setMes(int mes) {
		this.mes = mes;
	}

	public int getIdDelegacionOrigen() {
		return idDelegacionOrigen;
	}

	public void setIdDelegacionOrigen(int idDelegacionOrigen) {
		this.idDelegacionOrigen = idDelegacionOrigen;
	}

	public int getIdDelegacionDestino() {
		return idDelegacionDestino;
	}

	public void setIdDelegacionDestino(int idDelegacionDestino) {
		this.idDelegacionDestino = idDelegacionDestino;
	}

	public Double getMonto() {
		return monto;
	}

	public void setMonto(Double monto) {
		this.monto = monto;
	}
}
