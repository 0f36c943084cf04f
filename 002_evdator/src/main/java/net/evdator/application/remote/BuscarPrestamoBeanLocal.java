/*
 * Local EJB view of BuscarPrestamoBean; in-JVM callers pass arguments by reference.
 */
package net.evdator.application.remote;

import javax.ejb.Local;

@Local
public interface BuscarPrestamoBeanLocal extends BuscarPrestamoBean {

}
