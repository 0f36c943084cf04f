/*
 * Extends EstadoFinancieroTotalesVO with IVA totals that mirror EstadoFinancieroIVAVO, plus a
 * separate total field. No code here computes total from totalIva and totalIvaFronterizo, so it
 * holds whatever the caller sets.
 */
package net.evdator.application.vo;

public class EstadoFinancieroTotalIVAVO extends EstadoFinancieroTotalesVO {
	
	private Double totalIva;
	private Double totalIvaFronterizo;
	private Double total;
	
	public Double getTotalIva() {
		return totalIva;
	}
	public void setTotalIva(Double totalIva) {
		this.totalIva = totalIva;
	}
	public Double getTotalIvaFronterizo() {
		return totalIvaFronterizo;
	}
	public void setTotalIvaFronterizo(Double totalIvaFronterizo) {
		this.totalIvaFronterizo = totalIvaFronterizo;
	}
	public Double getTotal() {
		return total;
	}
	public void setTotal(Double total) {
		this.total = total;
	}

}
