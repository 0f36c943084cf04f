package net.evdator.application.remote;

import javax.ejb.Remote;

/**
 * Adds no methods; edit CRUDCatalogoTipoPagoCajaBean to change this view.
 */
@Remote
public interface CRUDCatalogoTipoPagoCajaBeanLocal extends CRUDCatalogoTipoPagoCajaBean {

}
