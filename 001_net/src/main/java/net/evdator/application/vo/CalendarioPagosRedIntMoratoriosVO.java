/*
 * Serializable flat row for a payment calendar, combining identity text, loan data, one scheduled
 * payment and its actual payment in fifteen fields with getters and setters. The notes beside the
 * fields say which source each value should be copied from; this class copies nothing itself and
 * only stores what its setters receive.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;

public class CalendarioPagosRedIntMoratoriosVO implements Serializable {
	
	/**
	 * Date is mutable and both accessors pass the same reference, so changing a Date obtained from
	 * a getter also changes the stored value; this holds for all four Date fields.
	 */
	private Date fechaCalendarioPago;//colococar fecha de pago del calendario
	private Integer plazo;//colocar numero de plazos (cicloamortizacion)
	private String nombreCompleto;//sacar derechohabiente-nombre-apaterno-amaterno
	private String rfc;//sacar derechohabiente-rfc
	private String tipoPrestamo;//sacar creditootorgado-fkTipoDescuento-descripcion
	/**
	 * Kept as a String, while CambioDelegacion holds its loan number as Long, so a numeric source
	 * value must be converted before setNumPrestamo.
	 */
	private String numPrestamo;//sacar creditootorgado-numero prestamo
	private Double montoConvenio;//sacar creditootorgado-importeotorgado
	private Date fechaConvenio;//sacar creditootorgado-fechafirmaconvenio
	/**
	 * The scheduled payment number and date carry no source note; like every field here, they are
	 * boxed and stay null until set.
	 */
	private Integer numPagoProgramado;
	private Date fechaPagoProgramado;
	/**
	 * Boxed Double amounts may be null; unboxing an unset one in arithmetic throws
	 * NullPointerException.
	 */
	private Double importeProgramado;//colocar el importe del calendario
	private Date fechaRealPago;//colocar fecha en que genero pago el calendario
	private Double montoTotalPago;//sacar pagosgenerados e importe
	private Integer  numerofopi;//colocar numero fopi
	/**
	 * The sum is done by whoever calls setSaldo; this class adds nothing.
	 */
	private Double saldo;//sacar saldos =capitalreal+ivareal
	
	public Date getFechaCalendarioPago() {
		return fechaCalendarioPago;
	}
	public void setFechaCalendarioPago(Date fechaCalendarioPago) {
		this.fechaCalendarioPago = fechaCalendarioPago;
	}
	public Integer getPlazo() {
		return plazo;
	}
	public void setPlazo(Integer plazo) {
		this.plazo = plazo;
	}
	
	public Double getImporteProgramado() {
		return importeProgramado;
	}
	public void setImporteProgramado(Double importeProgramado) {
		this.importeProgramado = importeProgramado;
	}
	public Date getFechaRealPago() {
		return fechaRealPago;
	}
	public void setFechaRealPago(Date fechaRealPago) {
		this.fechaRealPago = fechaRealPago;
	}
	public Double getMontoTotalPago() {
		return montoTotalPago;
	}
	public void setMontoTotalPago(Double montoTotalPago) {
		this.montoTotalPago = montoTotalPago;
	}
	public Integer getNumerofopi() {
		return numerofopi;
	}
	public void setNumerofopi(Integer numerofopi) {
		this.numerofopi = numerofopi;
	}
	public Double getSaldo() {
		return saldo;
	}
	public void setSaldo(Double saldo) {
		this.saldo = saldo;
	}
	public Double getMontoConvenio() {
		return montoConvenio;
	}
	public void setMontoConvenio(Double montoConvenio) {
		this.montoConvenio = montoConvenio;
	}
	public String getRfc() {
		return rfc;
	}
	public void setRfc(String rfc) {
		this.rfc = rfc;
	}
	public String getNumPrestamo() {
		return numPrestamo;
	}
	public void setNumPrestamo(String numPrestamo) {
		this.numPrestamo = numPrestamo;
	}
	public Date getFechaConvenio() {
		return fechaConvenio;
	}
	public void setFechaConvenio(Date fechaConvenio) {
		this.fechaConvenio = fechaConvenio;
	}
	public String getTipoPrestamo() {
		return tipoPrestamo;
	}
	public void setTipoPrestamo(String tipoPrestamo) {
		this.tipoPrestamo = tipoPrestamo;
	}
	public String getNombreCompleto() {
		return nombreCompleto;
	}
	public void setNombreCompleto(String nombreCompleto) {
		this.nombreCompleto = nombreCompleto;
	}
	public Integer getNumPagoProgramado() {
		return numPagoProgramado;
	}
	public void setNumPagoProgramado(Integer numPagoProgramado) {
		this.numPagoProgramado = numPagoProgramado;
	}
	public Date getFechaPagoProgramado() {
		return fechaPagoProgramado;
	}
	public void setFechaPagoProgramado(Date fechaPagoProgramado) {
		this.fechaPagoProgramado = fechaPagoProgramado;
	}
	
	
}
