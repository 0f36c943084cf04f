/*
 * Remote EJB view of CRUDCatalogoTipoNominaBean; arguments cross the call by value.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface CRUDCatalogoTipoNominaBeanRemote extends CRUDCatalogoTipoNominaBean {

}
