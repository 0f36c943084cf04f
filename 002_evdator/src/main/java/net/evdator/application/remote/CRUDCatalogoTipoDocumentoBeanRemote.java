/*
 * Remote EJB view of CRUDCatalogoTipoDocumentoBean, passing arguments by value.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface CRUDCatalogoTipoDocumentoBeanRemote extends CRUDCatalogoTipoDocumentoBean {

}
