package net.evdator.application.remote;

import javax.ejb.Remote;

/**
 * Adds no methods; edit CRUDCatalogoSalarioMinimoBean to change this view.
 */
@Remote
public interface CRUDCatalogoSalarioMinimoBeanLocal extends CRUDCatalogoSalarioMinimoBean {

}
