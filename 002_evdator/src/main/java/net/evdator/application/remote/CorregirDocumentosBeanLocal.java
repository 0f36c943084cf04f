/*
 * Exposes CorregirDocumentosBean as an EJB local view, adding no methods.
 */
package net.evdator.application.remote;

import javax.ejb.Local;

@Local
public interface CorregirDocumentosBeanLocal extends CorregirDocumentosBean{

}
