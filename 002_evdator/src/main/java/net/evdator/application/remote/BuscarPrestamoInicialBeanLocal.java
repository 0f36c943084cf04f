/*
 * Local EJB view of BuscarPrestamoInicialBean; in-JVM callers pass arguments by reference.
 */
package net.evdator.application.remote;

import javax.ejb.Local;

@Local
public interface BuscarPrestamoInicialBeanLocal extends BuscarPrestamoInicialBean {

}
