package net.evdator.application.remote;

import javax.ejb.Remote;

/**
 * Adds no methods; edit CRUDCatalogoTipoPresupuestoBean to change this view.
 */
@Remote
public interface CRUDCatalogoTipoPresupuestoBeanLocal extends CRUDCatalogoTipoPresupuestoBean {

}
