package net.evdator.application.remote;

import javax.ejb.Remote;

/**
 * Adds no methods; edit CRUDCatalogoTipoDocumentoBean to change this view.
 */
@Remote
public interface CRUDCatalogoTipoDocumentoBeanLocal extends CRUDCatalogoTipoDocumentoBean {

}
