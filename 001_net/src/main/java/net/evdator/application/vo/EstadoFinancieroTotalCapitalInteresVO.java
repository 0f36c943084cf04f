/*
 * Extends EstadoFinancieroTotalesVO with totals that mirror EstadoFinancieroCapitalInteresVO, plus
 * totalFinMes. Like its sibling total classes it only stores values: nothing sums the inherited
 * list, so each total is null until a caller sets it.
 */
package net.evdator.application.vo;

public class EstadoFinancieroTotalCapitalInteresVO extends EstadoFinancieroTotalesVO {
	
	private Double totalCapital;
	private Double totalInteres;
	private Double totalPrimaGarantia;
	private Double totalPrimaRenovacion;
	private Double totalImporteLiquido;
	/**
	 * Has no matching field in EstadoFinancieroCapitalInteresVO, so it cannot be obtained by
	 * summing that row type field by field.
	 */
	private Double totalFinMes;
	/**
	 * The count totals are Long, so a null total unboxed for arithmetic throws
	 * NullPointerException.
	 */
	private Long totalNumeroTrab;
	private Long totalNumeroCreditos;
	private Long totalNumeroCreditosSaldados;
	/**
	 * A total of a rate field. Nothing here computes it, so whether it holds a sum or a single
	 * rate depends on the caller that sets it.
	 */
	private Double totalTasaIva;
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
	public Double getTotalFinMes() {
		return totalFinMes;
	}
	public void setTotalFinMes(Double totalFinMes) {
		this.totalFinMes = totalFinMes;
	}
	public Long getTotalNumeroTrab() {
		return totalNumeroTrab;
	}
	public void setTotalNumeroTrab(Long totalNumeroTrab) {
		this.totalNumeroTrab = totalNumeroTrab;
	}
	public Long getTotalNumeroCreditos() {
		return totalNumeroCreditos;
	}
	public void setTotalNumeroCreditos(Long totalNumeroCreditos) {
		this.totalNumeroCreditos = totalNumeroCreditos;
	}
	public Long getTotalNumeroCreditosSaldados() {
		return totalNumeroCreditosSaldados;
	}
	public void setTotalNumeroCreditosSaldados(Long totalNumeroCreditosSaldados) {
		this.totalNumeroCreditosSaldados = totalNumeroCreditosSaldados;
	}
	public Double getTotalTasaIva() {
		return totalTasaIva;
	}
	
	public Long getTotalCreditosCancelados() {
		return totalCreditosCancelados;
	}
	public void setTotalCreditosCancelados(Long totalCreditosCancelados) {
		this.totalCreditosCancelados = totalCreditosCancelados;
	}
	/**
	 * The setter for totalTasaIva sits after the cancelled-credit accessors rather than beside its
	 * getter, but it still writes totalTasaIva.
	 */
	public void setTotalTasaIva(Double totalTasaIva) {
		this.totalTasaIva = totalTasaIva;
	}
	
	
}
