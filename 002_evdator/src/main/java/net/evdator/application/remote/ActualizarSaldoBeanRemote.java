/*
 * Remote EJB view of ActualizarSaldoBean; arguments and results are passed by value.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface ActualizarSaldoBeanRemote extends ActualizarSaldoBean {

}
