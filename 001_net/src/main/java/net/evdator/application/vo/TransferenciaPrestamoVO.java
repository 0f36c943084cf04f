package net.evdator.application.vo;

import java.io.Serializable;
import java.util.List;

import net.evdator.application.integration.entity.CreditoOtorgado;

public class TransferenciaPrestamoVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<CreditoOtorgado> listPrestamo;
	private int tipoCuenta;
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
}
