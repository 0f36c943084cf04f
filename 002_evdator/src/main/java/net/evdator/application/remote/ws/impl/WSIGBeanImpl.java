/*
 * Offers balance lookup by RENRIVAN number as a stateless EJB named WSIGBean, for local and remote
 * callers, and hands each call to the Spring bean that the autowiring interceptor injects.
 */
package net.evdator.application.remote.ws.impl;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.remote.ws.WSIGBeanLocal;
import net.evdator.application.remote.ws.WSIGBeanRemote;
import net.evdator.application.service.ws.WSIGService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "WSIGBean", mappedName = "ejb/WSIGBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
@SuppressWarnings("unused")
public class WSIGBeanImpl implements
		WSIGBeanRemote, WSIGBeanLocal {

	/**
	 * The qualifier must match the Spring bean's registered name exactly, including the lowercase
	 * w before SIG. Renaming the field has no effect on which bean is chosen.
	 */
	@Autowired
	@Qualifier("wSIGService")
	private WSIGService wsigService;

	public void setWSIGService(
			WSIGService wsigService) {
		this.wsigService = wsigService;
	}

	/**
	 * numRenrivan reaches the service unchecked, null included.
	 */
	@Override
	public Saldo[] buscarSaldos(Integer numRenrivan) {
		return wsigService.buscarSaldos(numRenrivan);
	}

}
