/*
 * Remote EJB view of CRUDCatalogoResultadoAnalisisRiesgoBean; calls pass values, not references.
 */
package net.evdator.application.remote;

import javax.ejb.Remote;

@Remote
public interface CRUDCatalogoResultadoAnalisisRiesgoBeanRemote extends CRUDCatalogoResultadoAnalisisRiesgoBean {

}
