/*
 * Remote EJB view of CRUDCatalogoTipoPrestamoBean; remote calls pass arguments by value.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface CRUDCatalogoTipoPrestamoBeanRemote extends CRUDCatalogoTipoPrestamoBean {

}
