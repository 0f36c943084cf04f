/*
 * Local EJB view of WSIGBean that adds no methods of its own.
 */
package net.evdator.application.remote.ws;

import javax.ejb.Local;

@Local
public interface WSIGBeanLocal extends WSIGBean {

}
