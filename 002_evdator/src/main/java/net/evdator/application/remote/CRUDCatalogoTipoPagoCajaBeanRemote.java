/*
 * Remote EJB view of CRUDCatalogoTipoPagoCajaBean; lists and entities are passed by value.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface CRUDCatalogoTipoPagoCajaBeanRemote extends CRUDCatalogoTipoPagoCajaBean {

}
