/*
 * Carries a list of CreditoOtorgado, an int and two nullable Integer numbers, with getters and
 * setters only.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.List;

import net.evdator.application.integration.entity.CreditoOtorgado;

public class TransferenciaPrestamoVO implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The setter keeps the list it is given, not a copy, so later changes to that list show
	 * through getListPrestamo.
	 */
	private List<CreditoOtorgado> listPrestamo;
	private int tipoCuenta;
	/**
	 * The underscores carry into the accessor names, so the bean property is num_renrivan_origen.
	 */
	private Integer num_renrivan_origen;
	private Integer num_renrivan_destino;

	public TransferenciaPrestamoVO() {
	}

	public List<CreditoOtorgado> getListPrestamo() {
		return listPrestamo;
	}

	public int getTipoCuenta() {
		return tipoCuenta;
	}

	public Integer getNum_renrivan_origen() {
		return num_renrivan_origen;
	}

	public Integer getNum_renrivan_destino() {
		return num_renrivan_destino;
	}

	public void setListPrestamo(List<CreditoOtorgado> listPrestamo) {
		this.listPrestamo = listPrestamo;
	}

	public void setTipoCuenta(int tipoCuenta) {
		this.tipoCuenta = tipoCuenta;
	}

	public void setNum_renrivan_origen(Integer num_renrivan_origen) {
		this.num_renrivan_origen = num_renrivan_origen;
	}

	public void setNum_renrivan_destino(Integer num_renrivan_destino) {
		this.num_renrivan_destino = num_renrivan_destino;
	}
}
