package net.evdator.application.remote;

import javax.ejb.Remote;

/**
 * Adds no methods; edit CRUDCatalogoTipoEstadoCuentaBean to change this view.
 */
@Remote
public interface CRUDCatalogoTipoEstadoCuentaBeanLocal extends CRUDCatalogoTipoEstadoCuentaBean {

}
