/*
 * Marks the external-office catalog contract @Local, so same-JVM callers receive arguments by
 * reference.
 */
package net.evdator.application.remote;

import javax.ejb.Local;

@Local
public interface CRUDCatalogoDespachoExternoBeanLocal extends CRUDCatalogoDespachoExternoBean {

}
