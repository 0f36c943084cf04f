/*
 * Holds idConvRedIntMor, numeroPago, fechaPago and importe for one entry as a serializable bean
 * filled through setters.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;

public class CondicionesReduccionVO implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The int and double fields start at 0 and cannot hold null, so an unset value reads as 0,
	 * while an unset fechaPago stays null.
	 */
	private int idConvRedIntMor;
	private int numeroPago;
	private Date fechaPago;
	private double importe;

	public CondicionesReduccionVO() {
	}

	public void setIdConvRedIntMor(int idConvRedIntMor) {
		this.idConvRedIntMor = idConvRedIntMor;
	}

	public void setNumeroPago(int numeroPago) {
		this.numeroPago = numeroPago;
	}

	public Date getFechaPago() {
		return fechaPago;
	}

	public void setFechaPago(Date fechaPago) {
		this.fechaPago = fechaPago;
	}

	public double getImporte() {
		return importe;
	}

	public void setImporte(double importe) {
		this.importe = importe;
	}
}
