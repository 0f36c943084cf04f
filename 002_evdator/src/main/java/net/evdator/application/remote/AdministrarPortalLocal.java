/*
 * Local EJB view of IAdministrarPortal, adding no methods of its own.
 */
package net.evdator.application.remote;

import javax.ejb.Local;

@Local
public interface AdministrarPortalLocal extends IAdministrarPortal {

}
