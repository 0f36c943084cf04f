/*
 * Remote EJB view of CRUDCatalogoTipoIvaBean; remote calls pass arguments by value.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface CRUDCatalogoTipoIvaBeanRemote extends CRUDCatalogoTipoIvaBean {

}
