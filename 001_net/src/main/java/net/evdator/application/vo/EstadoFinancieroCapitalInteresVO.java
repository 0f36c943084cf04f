/*
 * Extends EstadoFinancieroVO with the figures of a capital-and-interest row: capital, interest,
 * premiums, net amount, worker and credit counts, the saldados and cancelled credit counts, and an
 * IVA rate. Every field is a Double or Long wrapper stored as given, so an unset field is null and
 * callers must check it before unboxing.
 */
package net.evdator.application.vo;

public class EstadoFinancieroCapitalInteresVO extends EstadoFinancieroVO {
	
	private Double capital;
	private Double interes;
	private Double primaGarantia;
	private Double primaRenovacion;
	private Double importeLiquido;
	private Long numeroTrab;
	private Long numeroCreditos;
	/**
	 * This count and numeroCreditosCancelados are independent values. Nothing here checks that
	 * either fits within numeroCreditos.
	 */
	private Long numeroCreditosSaldados;
	/**
	 * Held as a rate, not an amount, and nothing in this class applies it to capital or interest.
	 */
	private Double tasaIva;
	private Long numeroCreditosCancelados;
	
	public Double getCapital() {
		return capital;
	}
	public void setCapital(Double capital) {
		this.capital = capital;
	}
	public Double getInteres() {
		return interes;
	}
	public void setInteres(Double interes) {
		this.interes = interes;
	}
	public Double getPrimaGarantia() {
		return primaGarantia;
	}
	public void setPrimaGarantia(Double primaGarantia) {
		this.primaGarantia = primaGarantia;
	}
	public Double getPrimaRenovacion() {
		return primaRenovacion;
	}
	public void setPrimaRenovacion(Double primaRenovacion) {
		this.primaRenovacion = primaRenovacion;
	}
	public Double getImporteLiquido() {
		return importeLiquido;
	}
	public void setImporteLiquido(Double importeLiquido) {
		this.importeLiquido = importeLiquido;
	}
	public Long getNumeroTrab() {
		return numeroTrab;
	}
	public void setNumeroTrab(Long numeroTrab) {
		this.numeroTrab = numeroTrab;
	}
	public Long getNumeroCreditos() {
		return numeroCreditos;
	}
	public void setNumeroCreditos(Long numeroCreditos) {
		this.numeroCreditos = numeroCreditos;
	}
	public Long getNumeroCreditosSaldados() {
		return numeroCreditosSaldados;
	}
	public void setNumeroCreditosSaldados(Long numeroCreditosSaldados) {
		this.numeroCreditosSaldados = numeroCreditosSaldados;
	}
	public Double getTasaIva() {
		return tasaIva;
	}
	public void setTasaIva(Double tasaIva) {
		this.tasaIva = tasaIva;
	}
	public Long getNumeroCreditosCancelados() {
		return numeroCreditosCancelados;
	}
	public void setNumeroCreditosCancelados(Long numeroCreditosCancelados) {
		this.numeroCreditosCancelados = numeroCreditosCancelados;
	}
	
}
