/*
 * Exposes the same CatPuesto contract to EJB remote clients, adding nothing.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface CRUDCatalogoPuestoBeanRemote extends CRUDCatalogoPuestoBean {

}
