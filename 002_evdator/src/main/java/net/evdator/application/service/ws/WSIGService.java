/*
 * Declares a lookup that returns the Saldo of each CreditoOtorgado held under one numRenrivan.
 */
package net.evdator.application.service.ws;

import net.evdator.application.integration.entity.Saldo;

public interface WSIGService {
	public Saldo[] buscarSaldos(Integer numRenrivan);
}
