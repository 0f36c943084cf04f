package net.evdator.application.remote;

import javax.ejb.Remote;

/**
 * Adds no methods, so every change to CRUDCatalogoRamosPagaduriasBean reaches this view.
 */
@Remote
public interface CRUDCatalogoRamosPagaduriasBeanLocal extends CRUDCatalogoRamosPagaduriasBean {
	
}
