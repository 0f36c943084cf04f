package net.evdator.application.remote;

import javax.ejb.Remote;

/**
 * Adds no methods; edit CRUDCatalogoRechazoODBean to change this view.
 */
@Remote
public interface CRUDCatalogoRechazoODBeanLocal extends CRUDCatalogoRechazoODBean {

}
