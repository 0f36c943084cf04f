/*
 * Exposes EstatusCreditoBean unchanged as its EJB local business view.
 */
package net.evdator.application.remote;

import javax.ejb.Local;

@Local
public interface EstatusCreditoBeanLocal extends EstatusCreditoBean {

}
