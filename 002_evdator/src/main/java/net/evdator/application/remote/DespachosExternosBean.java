/*
 * Declares three steps over CreditoOtorgado lists: fetching candidates, then two operations that
 * take those credits, a rutaExpediente path and ClientInfoVO, one returning boolean, the other a
 * ReporteVO.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public interface DespachosExternosBean {

	public boolean subirExpedienteDE(List<CreditoOtorgado> creditos, String rutaExpediente, ClientInfoVO clientInfo);

	public List<CreditoOtorgado> consultarCandidatosDE();

	public ReporteVO generarExpedienteDE(List<CreditoOtorgado> creditos, String rutaExpediente, FiltroVO filtro, ClientInfoVO clientInfo);

}
