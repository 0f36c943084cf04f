/*
 * Exposes the same CatRPensionado contract to EJB remote clients, adding nothing.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface CRUDCatalogoRamoPensionadoBeanRemote extends
		CRUDCatalogoRamoPensionadoBean {

}
