/*
 * Remote EJB view of CRUDCatalogoTipoRegistroODBean, with arguments passed by value.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface CRUDCatalogoTipoRegistroODBeanRemote extends CRUDCatalogoTipoRegistroODBean {

}
