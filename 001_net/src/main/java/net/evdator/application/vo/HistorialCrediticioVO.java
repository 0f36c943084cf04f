/*
 * Serializable pair that links one Credito to one EstatusPrestamo. Both are held by reference and
 * replaced independently through their setters, and either may be null.
 */
package net.evdator.application.vo;

import java.io.Serializable;

import net.evdator.application.integration.entity.Credito;
import net.evdator.application.integration.entity.EstatusPrestamo;

public class HistorialCrediticioVO implements Serializable {
	
	private Credito credito;
	private EstatusPrestamo estatusPrestamo;

	public Credito getCredito() {
		return credito;
	}

	public void setCredito(Credito credito) {
		this.credito = credito;
	}

	public EstatusPrestamo getEstatusPrestamo() {
		return estatusPrestamo;
	}

	public void setEstatusPrestamo(EstatusPrestamo estatusPrestamo) {
		this.estatusPrestamo = estatusPrestamo;
	}

}
