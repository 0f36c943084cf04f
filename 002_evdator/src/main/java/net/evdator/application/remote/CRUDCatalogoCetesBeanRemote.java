/*
 * Marks the cetes catalog contract @Remote, so out-of-process clients receive arguments by value.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface CRUDCatalogoCetesBeanRemote extends CRUDCatalogoCetesBean {

}
