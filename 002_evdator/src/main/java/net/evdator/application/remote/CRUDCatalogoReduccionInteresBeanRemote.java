/*
 * Remote EJB view of CRUDCatalogoReduccionInteresBean; remote calls copy arguments by value.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface CRUDCatalogoReduccionInteresBeanRemote extends CRUDCatalogoReduccionInteresBean {

}
