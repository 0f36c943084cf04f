/*
 * Exposes the CatPuesto contract through the EJB local view, adding no methods.
 */
package net.evdator.application.remote;

import javax.ejb.Local;

@Local
public interface CRUDCatalogoPuestoBeanLocal extends CRUDCatalogoPuestoBean {

}
