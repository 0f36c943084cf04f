/*
 * Remote EJB view of WSConsultarPrestamoBean that adds no methods of its own.
 */
package net.evdator.application.remote.ws;

import javax.ejb.Remote;

@Remote
public interface WSConsultarPrestamoBeanRemote extends WSConsultarPrestamoBean {

}
