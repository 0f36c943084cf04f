/*
 * Remote EJB view of CRUDCatalogoTipoOdBean, where calls pass arguments by value.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface CRUDCatalogoTipoOdBeanRemote extends CRUDCatalogoTipoOdBean {

}
