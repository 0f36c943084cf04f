/*
 * Local EJB view of ActualizarSaldoBean; in-JVM callers pass arguments by reference.
 */
package net.evdator.application.remote;

import javax.ejb.Local;

@Local
public interface ActualizarSaldoBeanLocal extends ActualizarSaldoBean {
}
