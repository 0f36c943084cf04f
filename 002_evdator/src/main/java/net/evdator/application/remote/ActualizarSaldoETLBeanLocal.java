/*
 * Local EJB view of ActualizarSaldoETLBean, adding no methods of its own.
 */
package net.evdator.application.remote;

import javax.ejb.Local;

@Local
public interface ActualizarSaldoETLBeanLocal extends ActualizarSaldoETLBean {
}
