package net.evdator.application.remote;

import javax.ejb.Remote;

/**
 * Adds no methods; edit CRUDCatalogoTipoIvaBean to change this view.
 */
@Remote
public interface CRUDCatalogoTipoIvaBeanLocal extends CRUDCatalogoTipoIvaBean {

}
