/*
 * Holds a payment breakdown: the statement balance, accumulated interest and IVA earned and paid,
 * current capital, and overdue IVA, interest and capital, each with a getter and setter. Nothing
 * is computed here, since callers fill and read each figure themselves. Every field is a primitive
 * double, so a figure never set reads as 0.0 rather than null, and a reader cannot tell a missing
 * value from a real zero.
 */
package net.evdator.application.vo;

public class DesglosePagosVO {

	/**
	 * The statement balance is stored as given, and no setter here derives it from the other
	 * fields. Changing a component such as capital leaves it unchanged.
	 */
	private double saldoTotalparaEdodeCuenta;
	private double interesGanadoAcumulado;
	private double interesPagadoAcumulado;
	private double ivaGanadoAcumulado;
	private double ivaPagadoAcumulado;
	private double capital;
	private double ivaVencido;
	private double interesVencido;
	private double capitalVencido;
	
	/** GETTERS AND SETTERS **/
	public double getSaldoTotalparaEdodeCuenta() {
		return saldoTotalparaEdodeCuenta;
	}
	public void setSaldoTotalparaEdodeCuenta(double saldoTotalparaEdodeCuenta) {
		this.saldoTotalparaEdodeCuenta = saldoTotalparaEdodeCuenta;
	}
	public double getInteresGanadoAcumulado() {
		return interesGanadoAcumulado;
	}
	public void setInteresGanadoAcumulado(double interesGanadoAcumulado) {
		this.interesGanadoAcumulado = interesGanadoAcumulado;
	}
	public double getInteresPagadoAcumulado() {
		return interesPagadoAcumulado;
	}
	public void setInteresPagadoAcumulado(double interesPagadoAcumulado) {
		this.interesPagadoAcumulado = interesPagadoAcumulado;
	}
	public double getIvaGanadoAcumulado() {
		return ivaGanadoAcumulado;
	}
	public void setIvaGanadoAcumulado(double ivaGanadoAcumulado) {
		this.ivaGanadoAcumulado = ivaGanadoAcumulado;
	}
	public double getIvaPagadoAcumulado() {
		return ivaPagadoAcumulado;
	}
	public void setIvaPagadoAcumulado(double ivaPagadoAcumulado) {
		this.ivaPagadoAcumulado = ivaPagadoAcumulado;
	}
	public double getCapital() {
		return capital;
	}
	public void setCapital(double capital) {
		this.capital = capital;
	}
	public double getIvaVencido() {
		return ivaVencido;
	}
	public void setIvaVencido(double ivaVencido) {
		this.ivaVencido = ivaVencido;
	}
	public double getInteresVencido() {
		return interesVencido;
	}
	public void setInteresVencido(double interesVencido) {
		this.interesVencido = interesVencido;
	}
	public double getCapitalVencido() {
		return capitalVencido;
	}
	public void setCapitalVencido(double capitalVencido) {
		this.capitalVencido = capitalVencido;
	}

	
	
}
