/*
 * Remote EJB view of ActualizacionValorReservaGarantiaBean; arguments and results are passed by
 * value.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface ActualizacionValorReservaGarantiaRemote extends ActualizacionValorReservaGarantiaBean {

}
