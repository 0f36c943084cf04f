package net.evdator.application.remote;

import javax.ejb.Remote;

/**
 * Adds no methods; edit CRUDCatalogoTipoRegistroODBean to change this view.
 */
@Remote
public interface CRUDCatalogoTipoRegistroODBeanLocal extends CRUDCatalogoTipoRegistroODBean {

}
