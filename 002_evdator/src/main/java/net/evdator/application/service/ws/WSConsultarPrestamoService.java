/*
 * Declares a loan search by number, numRenrivan, RFC and CURP that returns every match as an
 * array.
 */
package net.evdator.application.service.ws;

import net.evdator.application.vo.PrestamoVOWS;

public interface WSConsultarPrestamoService {
	public PrestamoVOWS[] consultarPrestamo(Double numPrestamo, Integer numRenrivan, String rfc, String curp);
}
