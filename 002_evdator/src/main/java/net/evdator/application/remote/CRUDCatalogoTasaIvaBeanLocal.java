package net.evdator.application.remote;

import javax.ejb.Remote;

/**
 * Adds no methods; edit CRUDCatalogoTasaIvaBean to change this view.
 */
@Remote
public interface CRUDCatalogoTasaIvaBeanLocal extends CRUDCatalogoTasaIvaBean {

}
