/*
 * Remote EJB view of CRUDCatalogoRechazoODBean, where calls pass arguments by value.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface CRUDCatalogoRechazoODBeanRemote extends CRUDCatalogoRechazoODBean {

}
