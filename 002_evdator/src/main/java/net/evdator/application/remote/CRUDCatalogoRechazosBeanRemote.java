/*
 * Remote EJB view of CRUDCatalogoRechazosBean; parameters and results are passed by value.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface CRUDCatalogoRechazosBeanRemote extends CRUDCatalogoRechazosBean {

}
