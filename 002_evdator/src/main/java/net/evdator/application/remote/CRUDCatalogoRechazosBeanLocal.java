package net.evdator.application.remote;

import javax.ejb.Remote;

/**
 * Adds no methods; edit CRUDCatalogoRechazosBean to change this view.
 */
@Remote
public interface CRUDCatalogoRechazosBeanLocal extends CRUDCatalogoRechazosBean {

}
