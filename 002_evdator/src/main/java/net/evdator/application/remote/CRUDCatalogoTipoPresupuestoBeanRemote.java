/*
 * Remote EJB view of CRUDCatalogoTipoPresupuestoBean, passing arguments and results by value.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface CRUDCatalogoTipoPresupuestoBeanRemote extends CRUDCatalogoTipoPresupuestoBean {

}
