/*
 * Declares a lookup by amount and rfc that returns a CreditoOtorgado, a save of that entity, and
 * VO generation from amount, term, rate and periodicity.
 */
package net.evdator.application.service;

import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.vo.CreditoOtorgadoVO;

public interface SimulacionCreditoService {
	
	public  CreditoOtorgado buscarDatosSimulacion(double montoOtorgado, String rfc ); 
	
	
	public boolean guardarSimulacion(CreditoOtorgado creditoOtorgado);
	
	public CreditoOtorgadoVO generarSimulacion(double montoOtorgado, int plazo, float tasa, int periocidad);

}
