/*
 * Remote EJB view of CRUDCatalogoTipoEstadoCuentaBean, with by-value argument passing.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface CRUDCatalogoTipoEstadoCuentaBeanRemote extends CRUDCatalogoTipoEstadoCuentaBean {

}
