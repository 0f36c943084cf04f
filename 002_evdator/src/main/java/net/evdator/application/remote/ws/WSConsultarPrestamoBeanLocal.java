/*
 * Local EJB view of WSConsultarPrestamoBean that adds no methods of its own.
 */
package net.evdator.application.remote.ws;

import javax.ejb.Local;

@Local
public interface WSConsultarPrestamoBeanLocal extends WSConsultarPrestamoBean {

}
