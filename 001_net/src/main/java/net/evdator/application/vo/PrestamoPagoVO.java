/*
 * Pairs a CreditoOtorgado entity with a DerechohabienteVO so both travel as one Serializable
 * object; it has only the implicit no-argument constructor, so both start null.
 */
package net.evdator.application.vo;

import java.io.Serializable;

import net.evdator.application.integration.entity.CreditoOtorgado;

public class PrestamoPagoVO implements Serializable {
	
	/**
	 * When non-null, both fields are written out with this object, so each must be serializable or
	 * writing throws NotSerializableException.
	 */
	private CreditoOtorgado creditoOtorgado;
	private DerechohabienteVO derechohabiente;
	
	public CreditoOtorgado getCreditoOtorgado() {
		return creditoOtorgado;
	}
	public void setCreditoOtorgado(CreditoOtorgado creditoOtorgado) {
		this.creditoOtorgado = creditoOtorgado;
	}
	public DerechohabienteVO getDerechohabiente() {
		return derechohabiente;
	}
	public void setDerechohabiente(DerechohabienteVO derechohabiente) {
		this.derechohabiente = derechohabiente;
	}
	
	
	

}
