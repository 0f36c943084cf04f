/*
 * Publishes loan lookup as a stateless EJB named WSConsultarPrestamoBean, for local and remote
 * callers. Spring fills the service field through SpringBeanAutowiringInterceptor. Each query goes
 * straight to WSConsultarPrestamoService, and the array it returns, whether null, empty or filled,
 * reaches the caller as is.
 */
package net.evdator.application.remote.ws.impl;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.remote.ws.WSConsultarPrestamoBeanLocal;
import net.evdator.application.remote.ws.WSConsultarPrestamoBeanRemote;
import net.evdator.application.service.ws.WSConsultarPrestamoService;
import net.evdator.application.vo.PrestamoVOWS;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "WSConsultarPrestamoBean", mappedName = "ejb/WSConsultarPrestamoBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
@SuppressWarnings("unused")
public class WSConsultarPrestamoBeanImpl implements
		WSConsultarPrestamoBeanRemote, WSConsultarPrestamoBeanLocal {

	/**
	 * Injected by the bean name wsConsultarPrestamoService. The setter below can swap in another
	 * implementation, for example in a test.
	 */
	@Autowired
	@Qualifier("wsConsultarPrestamoService")
	private WSConsultarPrestamoService wsConsultarPrestamoService;

	public void setWSConsultarPrestamoService(
			WSConsultarPrestamoService wsConsultarPrestamoService) {
		this.wsConsultarPrestamoService = wsConsultarPrestamoService;
	}

	/**
	 * No argument is checked here. Nulls among the loan number, RENRIVAN number, RFC and CURP reach
	 * the service as given.
	 */
	@Override
	public PrestamoVOWS[] consultarPrestamo(Double numPrestamo,Integer numRenrivan, 
			String rfc, String curp) {
		// The four criteria keep their order: loan number, RENRIVAN, RFC, CURP.
		return wsConsultarPrestamoService.consultarPrestamo(numPrestamo,numRenrivan, 
				rfc, curp);
	}

}
