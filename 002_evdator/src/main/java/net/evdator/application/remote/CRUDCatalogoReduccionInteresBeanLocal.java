package net.evdator.application.remote;

import javax.ejb.Remote;

/**
 * Adds no methods; edit CRUDCatalogoReduccionInteresBean to change this view.
 */
@Remote
public interface CRUDCatalogoReduccionInteresBeanLocal extends CRUDCatalogoReduccionInteresBean {

}
