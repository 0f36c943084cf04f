/*
 * Exposes the ConciliacionEnterosTesoreriaVsFacturarealBean operations as an EJB local business
 * view, adding no methods.
 */
package net.evdator.application.remote;

import javax.ejb.Local;

@Local
public interface ConciliacionEnterosTesoreriaVsFacturarealBeanLocal extends ConciliacionEnterosTesoreriaVsFacturarealBean {

}
