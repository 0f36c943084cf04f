/*
 * Exposes EstadoCuentaBean unchanged as its EJB remote business view.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface EstadoCuentaBeanRemote extends EstadoCuentaBean {
    
}
