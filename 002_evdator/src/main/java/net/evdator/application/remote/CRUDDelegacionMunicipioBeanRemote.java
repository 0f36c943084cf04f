package net.evdator.application.remote;

import javax.ejb.Remote;

/**
 * Remote view: arguments and results cross by value.
 */
@Remote
public interface CRUDDelegacionMunicipioBeanRemote extends CRUDDelegacionMunicipioBean {

}
