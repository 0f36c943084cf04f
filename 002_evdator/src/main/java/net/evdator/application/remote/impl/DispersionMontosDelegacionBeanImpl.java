/*
 * Exposes daily deposit queries, a devoluciones report and the delegation catalog as a stateless
 * EJB, with each method forwarding to DispersionMontosDelegacionBEService. Unlike most beans in
 * this package it does not extend EJBSuper, so no session user is passed to the service. The
 * service is injected by bean name through SpringBeanAutowiringInterceptor when the instance is
 * created.
 */
package net.evdator.application.remote.impl;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.DepositoDeleg;
import net.evdator.application.remote.DispersionMontosDelegacionBeanLocal;
import net.evdator.application.remote.DispersionMontosDelegacionBeanRemote;
import net.evdator.application.service.DispersionMontosDelegacionBEService;
import net.evdator.application.vo.MontoDiarioVO;
import net.evdator.application.vo.ReporteVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "DispersionMontosDelegacionBean", mappedName = "ejb/DispersionMontosDelegacionBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class DispersionMontosDelegacionBeanImpl implements
		DispersionMontosDelegacionBeanRemote,
		DispersionMontosDelegacionBeanLocal {

	@Autowired
	@Qualifier("dispersionMontosDelegacionBEService")
	private DispersionMontosDelegacionBEService dispersionMontosDelegacionBEService;


	
	/**
	 * @param dispersionMontosDelegacionBEService the dispersionMontosDelegacionBEService to set
	 */
	public void setDispersionMontosDelegacionBEService(
			DispersionMontosDelegacionBEService dispersionMontosDelegacionBEService) {
		// Allows the service to be assigned directly, outside the Spring interceptor.
		this.dispersionMontosDelegacionBEService = dispersionMontosDelegacionBEService;
	}

	public List<DepositoDeleg> consultaDepositos(MontoDiarioVO montoDiarioVO) {
		// The MontoDiarioVO is passed through as is, so all filtering is decided by the service.
		return dispersionMontosDelegacionBEService
				.consultaDepositos(montoDiarioVO);
	}

	/**
	 * RemoteException is declared here, but the call adds no handling, so anything the service
	 * throws reaches the caller.
	 */
	public ReporteVO obtieneReporteDevoluciones() throws RemoteException {
		return dispersionMontosDelegacionBEService.obtieneReporteDevoluciones();
	}

	public List<CatDelegacion> obtenerDelegacion() {
		return dispersionMontosDelegacionBEService.obtenerDelegacion();
	}

}
