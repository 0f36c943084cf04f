/*
 * Declares a lookup that returns a Saldo array for a given idCatTipoTablaFSAR.
 */
package net.evdator.application.remote.ws;

import net.evdator.application.integration.entity.Saldo;

public interface WSIGBean {

	public Saldo[] buscarSaldos(Integer idCatTipoTablaFSAR);
	

}
