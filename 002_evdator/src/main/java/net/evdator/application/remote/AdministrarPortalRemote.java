/*
 * Remote EJB view of IAdministrarPortal; arguments and results are passed by value.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface AdministrarPortalRemote extends IAdministrarPortal {

}
