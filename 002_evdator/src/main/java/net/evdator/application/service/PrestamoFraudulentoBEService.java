/*
 * Declares a single boolean-returning operation keyed by a double credit number.
 */
package net.evdator.application.service;

public interface PrestamoFraudulentoBEService{
	
	public boolean  transferirDatosPrestamo(double numeroCredito);

}
