/*
 * Serializable holder for one row of a periodic payment calculation, keeping every money value as
 * BigDecimal plus two int counters. Values are only stored and returned; nothing here derives one
 * field from another or checks that the assigned parts add up to pago, so the code that fills the
 * row owns those relations. BigDecimal fields start null, and amortizacion and plazo start at 0.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class CalculoPagoQuincenaVO implements Serializable {

	private static final long serialVersionUID = 6445528509560367966L;

	/**
	 * BigDecimal is immutable, so sharing one instance between rows or handing it out from a
	 * getter cannot alter the stored value.
	 */
	private BigDecimal capital;
	private BigDecimal interesGanadoPeriodo;
	private BigDecimal interesesGanadosAcumulados;
	private BigDecimal ivaDeInteresesPeriodo;
	private BigDecimal ivaGanadoAcumulado;
	/**
	 * Comparing these with equals also compares scale, so 10.0 and 10.00 are not equal, while
	 * compareTo returns 0 for them.
	 */
	private BigDecimal pago;
	private BigDecimal pagoAsignadoIva;
	private BigDecimal pagoAsignadoIntereses;
	/**
	 * The paid accumulations are kept apart from the earned ones above; this class holds no link
	 * between paid and earned totals.
	 */
	private BigDecimal ivaPagadoAcumulado;
	private BigDecimal interesPagadoAcumulado;
	private BigDecimal pagoAsignadoCapital;
	private BigDecimal capitalDespuesPago;
	private BigDecimal saldoTotal;
	/**
	 * Primitive ints default to 0, so an unset counter cannot be told apart from an explicit 0.
	 */
	private int amortizacion;
	private int plazo;

	public BigDecimal getCapital() {
		return capital;
	}

	public void setCapital(BigDecimal capital) {
		this.capital = capital;
	}

	public BigDecimal getInteresGanadoPeriodo() {
		return interesGanadoPeriodo;
	}

	public void setInteresGanadoPeriodo(BigDecimal interesGanadoPeriodo) {
		this.interesGanadoPeriodo = interesGanadoPeriodo;
	}

	public BigDecimal getInteresesGanadosAcumulados() {
		return interesesGanadosAcumulados;
	}

	public void setInteresesGanadosAcumulados(BigDecimal interesesGanadosAcumulados) {
		this.interesesGanadosAcumulados = interesesGanadosAcumulados;
	}

	public BigDecimal getIvaGanadoAcumulado() {
		return ivaGanadoAcumulado;
	}

	public void setIvaGanadoAcumulado(BigDecimal ivaGanadoAcumulado) {
		this.ivaGanadoAcumulado = ivaGanadoAcumulado;
	}

	public BigDecimal getPago() {
		return pago;
	}

	public void setPago(BigDecimal pago) {
		this.pago = pago;
	}

	public BigDecimal getPagoAsignadoIva() {
		return pagoAsignadoIva;
	}

	public void setPagoAsignadoIva(BigDecimal pagoAsignadoIva) {
		this.pagoAsignadoIva = pagoAsignadoIva;
	}

	public BigDecimal getPagoAsignadoIntereses() {
		return pagoAsignadoIntereses;
	}

	public void setPagoAsignadoIntereses(BigDecimal pagoAsignadoIntereses) {
		this.pagoAsignadoIntereses = pagoAsignadoIntereses;
	}

	public BigDecimal getIvaPagadoAcumulado() {
		return ivaPagadoAcumulado;
	}

	public void setIvaPagadoAcumulado(BigDecimal ivaPagadoAcumulado) {
		this.ivaPagadoAcumulado = ivaPagadoAcumulado;
	}

	public BigDecimal getInteresPagadoAcumulado() {
		return interesPagadoAcumulado;
	}

	public void setInteresPagadoAcumulado(BigDecimal interesPagadoAcumulado) {
		this.interesPagadoAcumulado = interesPagadoAcumulado;
	}

	public BigDecimal getPagoAsignadoCapital() {
		return pagoAsignadoCapital;
	}

	public void setPagoAsignadoCapital(BigDecimal pagoAsignadoCapital) {
		this.pagoAsignadoCapital = pagoAsignadoCapital;
	}

	public BigDecimal getCapitalDespuesPago() {
		return capitalDespuesPago;
	}

	public void setCapitalDespuesPago(BigDecimal capitalDespuesPago) {
		this.capitalDespuesPago = capitalDespuesPago;
	}

	public BigDecimal getSaldoTotal() {
		return saldoTotal;
	}

	public void setSaldoTotal(BigDecimal saldoTotal) {
		this.saldoTotal = saldoTotal;
	}

	public int getAmortizacion() {
		return amortizacion;
	}

	public void setAmortizacion(int amortizacion) {
		this.amortizacion = amortizacion;
	}

	public int getPlazo() {
		return plazo;
	}

	public void setPlazo(int plazo) {
		this.plazo = plazo;
	}

	public BigDecimal getIvaDeInteresesPeriodo() {
		return ivaDeInteresesPeriodo;
	}

	public void setIvaDeInteresesPeriodo(BigDecimal ivaDeInteresesPeriodo) {
		this.ivaDeInteresesPeriodo = ivaDeInteresesPeriodo;
	}

}
