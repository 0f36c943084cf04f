package net.evdator.application.remote;

import javax.ejb.Remote;

/**
 * Remote view: entities are passed by value, so bean-side changes are not seen by the caller.
 */
@Remote
public interface CRUDCatalogoVariableBeanLocal extends CRUDCatalogoVariableBean {

}
