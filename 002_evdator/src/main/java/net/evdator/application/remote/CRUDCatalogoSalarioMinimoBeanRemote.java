/*
 * Remote EJB view of CRUDCatalogoSalarioMinimoBean, with arguments passed by value.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface CRUDCatalogoSalarioMinimoBeanRemote extends CRUDCatalogoSalarioMinimoBean {

}
