/*
 * Publishes SaldosBean's methods as the EJB remote view, adding none.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface SaldosBeanRemote   extends SaldosBean {

}
