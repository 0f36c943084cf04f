/*
 * Extends EstadoFinancieroVO with the figures of a cancellation row: capital and interest, their
 * renewed counterparts, the guarantee and renewal premiums, the net amount and a count of
 * cancelled credits. Every field is a wrapper type stored as given, so each stays null until set,
 * and no value is derived from another.
 */
package net.evdator.application.vo;

public class EstadoFinancieroCancelacionVO extends EstadoFinancieroVO {
	
	private Double capital;
	private Double interes;
	/**
	 * Kept apart from capital, and no code here adds the two together.
	 */
	private Double capitalRenovado;
	private Double interesRenovado;
	private Double primaGarantia;
	private Double primaRenovacion;
	private Double importeLiquido;
	/**
	 * A Long instead of a long, so a missing count is null, and unboxing it for arithmetic without
	 * a check throws NullPointerException.
	 */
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
	public Double getCapitalRenovado() {
		return capitalRenovado;
	}
	public void setCapitalRenovado(Double capitalRenovado) {
		this.capitalRenovado = capitalRenovado;
	}
	public Double getInteresRenovado() {
		return interesRenovado;
	}
	public void setInteresRenovado(Double interesRenovado) {
		this.interesRenovado = interesRenovado;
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
	public Long getNumeroCreditosCancelados() {
		return numeroCreditosCancelados;
	}
	public void setNumeroCreditosCancelados(Long numeroCreditosCancelados) {
		this.numeroCreditosCancelados = numeroCreditosCancelados;
	}
	
}
