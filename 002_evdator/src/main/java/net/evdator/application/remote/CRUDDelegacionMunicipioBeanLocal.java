package net.evdator.application.remote;

import javax.ejb.Remote;

/**
 * Remote view: entities and VOs exchanged here must be serializable.
 */
@Remote
public interface CRUDDelegacionMunicipioBeanLocal extends CRUDDelegacionMunicipioBean {

}
