/*
 * Extends EstadoFinancieroVO with two IVA amounts, the ordinary one and ivaFronterizo, each a
 * nullable Double stored as given.
 */
package net.evdator.application.vo;

public class EstadoFinancieroIVAVO extends EstadoFinancieroVO {
	
	private Double iva;
	private Double ivaFronterizo;
	
	public Double getIva() {
		return iva;
	}
	public void setIva(Double iva) {
		this.iva = iva;
	}
	public Double getIvaFronterizo() {
		return ivaFronterizo;
	}
	public void setIvaFronterizo(Double ivaFronterizo) {
		this.ivaFronterizo = ivaFronterizo;
	}
	 
}
