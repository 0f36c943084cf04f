/*
 * Serializable bean that pairs an Integer monto and delegacion with a date range from fechaDe to
 * fechaA.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;

public class MontoDiarioVO implements Serializable {
	
	private Integer monto;
	private Integer delegacion;
	private Date fechaDe;
	private Date fechaA;

	public MontoDiarioVO(){
		
	}

	/**
	 * Stores the four values as given. A fechaDe later than fechaA is not rejected, and the Date
	 * arguments are kept by reference, so later changes to them show through the getters.
	 */
	public MontoDiarioVO(Integer monto, Integer delegacion, Date fechaDe, Date fechaA){
		this.monto = monto;
		this.delegacion = delegacion;
		this.fechaDe = fechaDe;
		this.fechaA = fechaA;		
	}

	public Integer getMonto() {
		return monto;
	}

	public void setMonto(Integer monto) {
		this.monto = monto;
	}

	public Integer getDelegacion() {
		return delegacion;
	}

	public void setDelegacion(Integer delegacion) {
		this.delegacion = delegacion;
	}

	public Date getFechaDe() {
		return fechaDe;
	}

	public void setFechaDe(Date fechaDe) {
		this.fechaDe = fechaDe;
	}

	public Date getFechaA() {
		return fechaA;
	}

	public void setFechaA(Date fechaA) {
		this.fechaA = fechaA;
	}

}
