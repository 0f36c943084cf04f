package net.evdator.application.remote;

import javax.ejb.Remote;

/**
 * Adds no methods; edit CRUDCatalogoTipoOdBean to change this view.
 */
@Remote
public interface CRUDCatalogoTipoOdBeanLocal extends CRUDCatalogoTipoOdBean {

}
