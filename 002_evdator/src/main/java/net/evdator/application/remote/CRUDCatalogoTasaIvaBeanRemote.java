/*
 * Remote EJB view of CRUDCatalogoTasaIvaBean; arguments and results travel by value.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface CRUDCatalogoTasaIvaBeanRemote extends CRUDCatalogoTasaIvaBean {

}
