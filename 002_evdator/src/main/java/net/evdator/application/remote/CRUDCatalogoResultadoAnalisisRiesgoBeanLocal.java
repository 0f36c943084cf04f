package net.evdator.application.remote;

import javax.ejb.Remote;

/**
 * Adds no methods; edit CRUDCatalogoResultadoAnalisisRiesgoBean to change this view.
 */
@Remote
public interface CRUDCatalogoResultadoAnalisisRiesgoBeanLocal extends CRUDCatalogoResultadoAnalisisRiesgoBean {
	
}
