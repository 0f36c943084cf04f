package net.evdator.application.remote;

import javax.ejb.Remote;

/**
 * Remote business view: callers get pass-by-value semantics, so all exchanged types must be
 * serializable.
 */
@Remote
public interface CRUDCatalogoUnidadAdministrativaBeanLocal extends
        CRUDCatalogoUnidadAdministrativaBean {

}
