package net.evdator.application.remote;

import javax.ejb.Remote;

/**
 * Adds no methods; edit CRUDCatalogoTipoPrestamoBean to change this view.
 */
@Remote
public interface CRUDCatalogoTipoPrestamoBeanLocal extends CRUDCatalogoTipoPrestamoBean {

}
