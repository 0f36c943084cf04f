/*
 * Marks the bank catalog contract @Remote, so out-of-process clients get arguments passed by
 * value.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface CRUDCatalogoBancosBeanRemote extends CRUDCatalogoBancosBean {

}
