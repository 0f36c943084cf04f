/*
 * Declares a Double balance computed from an initial balance and a Date, and a Boolean check keyed
 * by loan number.
 */
package net.evdator.application.remote;

import java.util.Date;

public interface ActualizarSaldoBean {

	public Double actualizarSaldo(Double saldoInicial, Date dateDiff);
	
	public Boolean validarCreditoSaldado(Double numPrestamoIFT);
}
