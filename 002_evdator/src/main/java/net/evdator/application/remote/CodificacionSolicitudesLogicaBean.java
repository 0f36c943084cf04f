/*
 * Declares one call that takes no arguments and returns a list of CreditoSol entities.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CreditoSol;

public interface CodificacionSolicitudesLogicaBean {

	List<CreditoSol> codificarSolicitudWS();
}
