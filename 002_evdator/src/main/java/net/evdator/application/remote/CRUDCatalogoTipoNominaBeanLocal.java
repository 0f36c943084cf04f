package net.evdator.application.remote;

import javax.ejb.Remote;

/**
 * Adds no methods; edit CRUDCatalogoTipoNominaBean to change this view.
 */
@Remote
public interface CRUDCatalogoTipoNominaBeanLocal extends CRUDCatalogoTipoNominaBean {

}
