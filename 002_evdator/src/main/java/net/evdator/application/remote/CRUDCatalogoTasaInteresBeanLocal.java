package net.evdator.application.remote;

import javax.ejb.Remote;

/**
 * Adds no methods; edit CRUDCatalogoTasaInteresBean to change this view.
 */
@Remote
public interface CRUDCatalogoTasaInteresBeanLocal extends CRUDCatalogoTasaInteresBean {

}
