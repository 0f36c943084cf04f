/*
 * Exposes the same CatOficio contract to EJB remote clients, adding nothing.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface CRUDCatalogoOficioBeanRemote extends CRUDCatalogoOficioBean {

}
