/*
 * Exposes a person search as a stateless session bean with remote and local views, handing the
 * example DerechohabienteVO to a Spring service and returning its matches unchanged.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.remote.BusquedaPersonaBeanLocal;
import net.evdator.application.remote.BusquedaPersonaBeanRemote;
import net.evdator.application.service.BusquedaPersonaBEService;
import net.evdator.application.vo.DerechohabienteVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;


@Stateless(name = "BusquedaPersonaBean", mappedName = "ejb/BusquedaPersonaBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class BusquedaPersonaBeanImpl implements BusquedaPersonaBeanRemote, BusquedaPersonaBeanLocal {
	@Autowired 
	@Qualifier("busquedaPersonaBEService")
	private BusquedaPersonaBEService service;	
	
	/**
	 * The setter's name differs from the field name service, so property-based wiring must use
	 * busquedaPersonaBEService.
	 */
	public void setBusquedaPersonaBEService(BusquedaPersonaBEService service) {
		this.service = service;
	}

	/**
	 * The same VO type serves as the query argument and as the element type of the result list.
	 */
	public List<DerechohabienteVO> findByExample(DerechohabienteVO datos) {
		return service.findByExample(datos);	
	}
	
}
