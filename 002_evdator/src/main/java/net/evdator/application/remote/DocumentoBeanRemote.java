/*
 * Exposes DocumentoBean as an EJB remote view, adding no methods.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface DocumentoBeanRemote extends DocumentoBean{

}
