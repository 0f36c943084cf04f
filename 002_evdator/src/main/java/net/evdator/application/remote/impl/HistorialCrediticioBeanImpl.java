/*
 * Provides lookup of CredOtHistorico records as a stateless EJB. findByExample passes the caller's
 * CredOtHistorico to the Spring-injected HistorialCrediticioService and returns the list that
 * service gives.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CredOtHistorico;
import net.evdator.application.remote.HistorialCrediticioBeanLocal;
import net.evdator.application.remote.HistorialCrediticioBeanRemote;
import net.evdator.application.service.HistorialCrediticioService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "HistorialCrediticioBean", mappedName = "ejb/HistorialCrediticioBean", description = "")
@Interceptors( { SpringBeanAutowiringInterceptor.class })
public class HistorialCrediticioBeanImpl implements
		HistorialCrediticioBeanRemote, HistorialCrediticioBeanLocal {

	// SpringBeanAutowiringInterceptor injects this from the bean named historialCrediticioService,
	// and the setter below can replace it.
	@Autowired
	@Qualifier("historialCrediticioService")
	private HistorialCrediticioService historialCrediticioService;

	public void setHistorialCrediticioService(
			HistorialCrediticioService historialCrediticioService) {
		this.historialCrediticioService = historialCrediticioService;
	}

	// Nothing checks entity, so null goes through to the service unchanged.
	public List<CredOtHistorico> findByExample(CredOtHistorico entity) {
		return historialCrediticioService.findByExample(entity);
	}

}
