/*
 * Marks the agrupador catalog contract @Remote, so out-of-process clients can call it with
 * arguments passed by value.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface CRUDCatalogoAgrupadorBeanRemote extends CRUDCatalogoAgrupadorBean {

}
