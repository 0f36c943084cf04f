/*
 * Holds pay-related amounts for one ramo and pagaduria and orders instances by cp, largest first,
 * through raw Comparable, so sorting a list puts the highest cp at index 0.
 */
package net.evdator.application.vo;

public class CapacidadPago implements Comparable {
	private Integer ramo;
	private String pagaduria;
	private Integer nombramiento;
	private Double cp;
	private Double personal;
	private Double adicional;
	private Double sueldo;
	private boolean pensionado;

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

	public boolean isPensionado() {
		return pensionado;
	}

	public void setPensionado(boolean pensionado) {
		this.pensionado = pensionado;
	}

	public Double getPersonal() {
		return this.personal;
	}

	public void setPersonal(Double personal) {
		this.personal = personal;
	}

	public Double getAdicional() {
		return this.adicional;
	}

	public void setAdicional(Double adicional) {
		this.adicional = adicional;
	}

	/**
	 * Casts without a check, so comparing with another type throws ClassCastException, and a null
	 * cp on either side throws NullPointerException on unboxing. Example: cp 500 against 300 gives
	 * Double.compare 1, negated to -1, so 500 sorts first.
	 */
	public int compareTo(Object o) {
		CapacidadPago cp = (CapacidadPago) o;
		Double cp1 = this.cp;
		// Descendente
		return -Double.compare(this.cp, cp.getCp());
	}

	public Double getSueldo() {
		return this.sueldo;
	}

	public void setSueldo(Double sueldo) {
		this.sueldo = sueldo;
	}

	public Integer getNombramiento() {
		return this.nombramiento;
	}

	public void setNombramiento(Integer nombramiento) {
		this.nombramiento = nombramiento;
	}
}
