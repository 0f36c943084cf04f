/*
 * Exposes the CapturaDatosBancosBean operations as an EJB remote business view, adding no methods.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface CapturaDatosBancosBeanRemote extends CapturaDatosBancosBean {

}
