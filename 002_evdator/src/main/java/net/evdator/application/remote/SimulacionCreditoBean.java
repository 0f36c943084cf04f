/*
 * Declares credit simulation operations that produce, store and look up CreditoOtorgado data.
 */
package net.evdator.application.remote;

import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.vo.CreditoOtorgadoVO;

public interface SimulacionCreditoBean {

	public CreditoOtorgado buscarDatosSimulacion(double tasaInt, String tipoTasa);
	public boolean guardarSimulacion(CreditoOtorgado creditoOtorgado);
	/**
	 * Returns a CreditoOtorgadoVO, while the other two methods work with the CreditoOtorgado
	 * entity.
	 */
	public CreditoOtorgadoVO generarSimulacion(double montoPrestamo, int numPeriodos, float interes, int periodicidad);
	
}
