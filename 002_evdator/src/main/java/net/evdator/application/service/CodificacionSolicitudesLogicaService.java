/*
 * Single operation that takes a ClientInfoVO and returns a list of CreditoSol entities.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.vo.ClientInfoVO;

public interface CodificacionSolicitudesLogicaService {
	List<CreditoSol> codificarSolicitudWS(ClientInfoVO clientInfo);
}
