/*
 * Remote EJB view of WSOtorgarPrestamoBean that adds no methods of its own.
 */
package net.evdator.application.remote.ws;

import javax.ejb.Remote;

@Remote
public interface WSOtorgarPrestamoBeanRemote extends WSOtorgarPrestamoBean {

}
