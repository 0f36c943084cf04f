/*
 * Marks the error catalog contract @Remote, so out-of-process clients receive arguments by value.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface CRUDCatalogoErroresBeanRemote extends CRUDCatalogoErroresBean {

}
