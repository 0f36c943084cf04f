/*
 * Remote EJB view of CRUDCatalogoTasaInteresBean; remote arguments are passed by value.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface CRUDCatalogoTasaInteresBeanRemote extends CRUDCatalogoTasaInteresBean {

}
