/*
 * Exposes the same CatParRegProc contract to EJB remote clients, adding nothing.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface CRUDCatalogoParametrosRegularizacionProcBeanRemote extends CRUDCatalogoParametrosRegularizacionProcBean {

}
