/*
 * Exposes one batch operation as a stateless session bean with remote and local views: a call with
 * no arguments that delegates to a Spring service and returns its success flag. The service comes
 * from Spring's autowiring interceptor or from the setter.
 */
package net.evdator.application.remote.impl;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.remote.BusquedaFOPIsPagadosBeanLocal;
import net.evdator.application.remote.BusquedaFOPIsPagadosBeanRemote;
import net.evdator.application.service.BusquedaFOPIsPagadosService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "BusquedaFOPIsPagadosBean", mappedName = "ejb/BusquedaFOPIsPagadosBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class BusquedaFOPIsPagadosBeanImpl implements BusquedaFOPIsPagadosBeanRemote, BusquedaFOPIsPagadosBeanLocal {
	
	@Autowired
	@Qualifier("busquedaFopisPagadosService")
	private BusquedaFOPIsPagadosService busquedaFopisPagadosService;
	
		
	public void setBusquedaFOPIsPagadosService(
			BusquedaFOPIsPagadosService busquedaFOPIsPagadosService) {
		this.busquedaFopisPagadosService = busquedaFOPIsPagadosService;
	}

	/**
	 * Takes no input, so what is searched and incorporated is decided by the service; this bean
	 * only passes its boolean back.
	 */
	public boolean buscarIncorporarFopisPagados() {
		
		return busquedaFopisPagadosService.buscarIncorporarFopisPagados();
	}
	
			
}
