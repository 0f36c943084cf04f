/*
 * Publishes ReliquidacionBean's methods as the EJB local view, adding none.
 */
package net.evdator.application.remote;

import javax.ejb.Local;

@Local
public interface ReliquidacionBeanLocal extends ReliquidacionBean {

}
