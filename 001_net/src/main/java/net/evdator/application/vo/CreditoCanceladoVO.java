/*
 * Groups a CreditoOtorgadoVO, an EstatusPrestamoVO and a CredRefinanciado into one serializable
 * value. No constructor is declared, so the implicit one leaves all three references null until
 * their setters are called.
 */
package net.evdator.application.vo;

import java.io.Serializable;

import net.evdator.application.integration.entity.CredRefinanciado;

public class CreditoCanceladoVO implements Serializable {
	
	private CreditoOtorgadoVO credito;
	
	private EstatusPrestamoVO estatus;
	
	private CredRefinanciado creditore;

	public CreditoOtorgadoVO getCredito() {
		return credito;
	}

	public void setCredito(CreditoOtorgadoVO credito) {
		this.credito = credito;
	}

	public EstatusPrestamoVO getEstatus() {
		return estatus;
	}

	public void setEstatus(EstatusPrestamoVO estatus) {
		this.estatus = estatus;
	}

	public CredRefinanciado getCreditore() {
		return creditore;
	}

	public void setCreditore(CredRefinanciado creditore) {
		this.creditore = creditore;
	}

}
