/*
 * Serializable holder of ramo, pagaduria and cp, the same three values CapacidadPago keeps, but
 * without its ordering or other amounts; all three start null.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CapacidadPagoVO implements Serializable {

	private Integer ramo;
	private String pagaduria;
	private Double cp;
	
	public Integer getRamo() {
		return ramo;
	}
	public void setRamo(Integer ramo) {
		this.ramo = ramo;
	}
	public String getPagaduria() {
		return pagaduria;
	}
	public void setPagaduria(String pagaduria) {
		this.pagaduria = pagaduria;
	}
	public Double getCp() {
		return cp;
	}
	public void setCp(Double cp) {
		this.cp = cp;
	}
}
