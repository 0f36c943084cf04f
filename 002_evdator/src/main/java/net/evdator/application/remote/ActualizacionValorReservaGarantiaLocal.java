/*
 * Local EJB view of ActualizacionValorReservaGarantiaBean; in-JVM callers pass arguments by
 * reference.
 */
package net.evdator.application.remote;

import javax.ejb.Local;

@Local
public interface ActualizacionValorReservaGarantiaLocal extends ActualizacionValorReservaGarantiaBean {

}
