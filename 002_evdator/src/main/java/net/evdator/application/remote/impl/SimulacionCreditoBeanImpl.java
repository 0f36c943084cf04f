/*
 * Stateless EJB for credit simulation that forwards to the Spring service qualified as
 * simulacionCreditoService. A caller can load existing data for a simulation, generate a new
 * simulated credit from amount, term and loan type, and store a simulation entity. It does not
 * extend EJBSuper, so no session user is passed.
 */
package net.evdator.application.remote.impl;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.remote.SimulacionCreditoBeanLocal;
import net.evdator.application.remote.SimulacionCreditoBeanRemote;
import net.evdator.application.service.SimulacionCreditoService;
import net.evdator.application.vo.CreditoOtorgadoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * EJB3 : Simulacion de Credito.
 * 
 * 
 */
@Stateless(name = "SimulacionCreditoBean", description = "", mappedName = "ejb/SimulacionCreditoBean")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class SimulacionCreditoBeanImpl implements SimulacionCreditoBeanRemote,
		SimulacionCreditoBeanLocal {

	/**
	 * Resolved by bean name through the qualifier when the interceptor creates the instance.
	 */
	@Autowired
	@Qualifier("simulacionCreditoService")
	private SimulacionCreditoService simulacionCreditoService;

	public void setSimulacionCreditoService(
			SimulacionCreditoService simulacionCreditoService) {
		this.simulacionCreditoService = simulacionCreditoService;
	}

	/**
	 * The search takes both the numRENRIVAN and the RFC.
	 */
	public CreditoOtorgado buscarDatosSimulacion(double numRENRIVAN, String RFC) {
		// Returns the entity the service finds for these two keys, unchanged.
		return simulacionCreditoService.buscarDatosSimulacion(numRENRIVAN, RFC);
	}

	/**
	 * Stores the given entity through the service and returns its boolean outcome.
	 */
	public boolean guardarSimulacion(CreditoOtorgado datosSimulacion) {
		return simulacionCreditoService.guardarSimulacion(datosSimulacion);
	}

	/**
	 * The arguments go to the service in the same order, with monto as a float; the result is a
	 * CreditoOtorgadoVO, a different type from the entity used by the two methods above.
	 */
	public CreditoOtorgadoVO generarSimulacion(double numRENRIVAN, int plazo,
			float monto, int tprestamo) {
		return simulacionCreditoService.generarSimulacion(numRENRIVAN, plazo,
				monto, tprestamo);
	}

}
