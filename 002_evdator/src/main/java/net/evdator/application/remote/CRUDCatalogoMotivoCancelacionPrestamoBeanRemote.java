/*
 * Exposes the same CatMotCanPres contract to EJB remote clients, adding nothing.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface CRUDCatalogoMotivoCancelacionPrestamoBeanRemote extends
		CRUDCatalogoMotivoCancelacionPrestamoBean{

}
