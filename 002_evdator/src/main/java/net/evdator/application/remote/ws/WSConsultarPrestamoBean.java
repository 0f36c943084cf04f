/*
 * Declares one query from monto, plazo, numSeguridadSocial and fechaDisposicion to a PrestamoVOWS
 * array.
 */
package net.evdator.application.remote.ws;

import net.evdator.application.vo.PrestamoVOWS;

public interface WSConsultarPrestamoBean {

	public PrestamoVOWS[] consultarPrestamo(Double monto, Integer plazo, String numSeguridadSocial, String fechaDisposicion);

}
