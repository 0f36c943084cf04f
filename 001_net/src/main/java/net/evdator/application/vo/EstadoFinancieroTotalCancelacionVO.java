/*
 * Extends EstadoFinancieroTotalesVO, which holds a list of EstadoFinancieroVO rows, with totals
 * that mirror the fields of EstadoFinancieroCancelacionVO. The totals are not computed from that
 * list here, so whoever builds the object must sum the rows and set each total, or it stays null.
 */
package net.evdator.application.vo;

public class EstadoFinancieroTotalCancelacionVO extends EstadoFinancieroTotalesVO {
	
	/**
	 * Each total pairs with a same-named row field, for example totalCapital with capital. If the
	 * list holds rows with capital 100.0 and 50.0, this field holds 150.0 only when the caller
	 * sets it.
	 */
	private Double totalCapital;
	private Double totalInteres;
	private Double totalCapitalRenovado;
	private Double totalInteresRenovado;
	private Double totalPrimaGarantia;
	private Double totalPrimaRenovacion;
	private Double totalImporteLiquido;
	/**
	 * The Long counterpart of the cancelled-credits count, and it is null until set.
	 */
	private Long totalCreditosCancelados;
	
	public Double getTotalCapital() {
		return totalCapital;
	}
	public void setTotalCapital(Double totalCapital) {
		this.totalCapital = totalCapital;
	}
	public Double getTotalInteres() {
		return totalInteres;
	}
	public void setTotalInteres(Double totalInteres) {
		this.totalInteres = totalInteres;
	}
	public Double getTotalCapitalRenovado() {
		return totalCapitalRenovado;
	}
	public void setTotalCapitalRenovado(Double totalCapitalRenovado) {
		this.totalCapitalRenovado = totalCapitalRenovado;
	}
	public Double getTotalInteresRenovado() {
		return totalInteresRenovado;
	}
	public void setTotalInteresRenovado(Double totalInteresRenovado) {
		this.totalInteresRenovado = totalInteresRenovado;
	}
	public Double getTotalPrimaGarantia() {
		return totalPrimaGarantia;
	}
	public void setTotalPrimaGarantia(Double totalPrimaGarantia) {
		this.totalPrimaGarantia = totalPrimaGarantia;
	}
	public Double getTotalPrimaRenovacion() {
		return totalPrimaRenovacion;
	}
	public void setTotalPrimaRenovacion(Double totalPrimaRenovacion) {
		this.totalPrimaRenovacion = totalPrimaRenovacion;
	}
	public Double getTotalImporteLiquido() {
		return totalImporteLiquido;
	}
	public void setTotalImporteLiquido(Double totalImporteLiquido) {
		this.totalImporteLiquido = totalImporteLiquido;
	}
	public Long getTotalCreditosCancelados() {
		return totalCreditosCancelados;
	}
	public void setTotalCreditosCancelados(Long totalCreditosCancelados) {
		this.totalCreditosCancelados = totalCreditosCancelados;
	} 
	
	
}
