/*
 * Remote EJB view of WSIGBean that adds no methods of its own.
 */
package net.evdator.application.remote.ws;

import javax.ejb.Remote;

@Remote
public interface WSIGBeanRemote extends WSIGBean {

}
