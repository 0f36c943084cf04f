/*
 * Stateless EJB with a single operation, actualizaSaldo, which takes no arguments and returns the
 * service's boolean. Unlike most of its neighbours it does not extend EJBSuper, so no session user
 * is passed to the Spring service qualified as regularizacionLogicaService.
 */
package net.evdator.application.remote.impl;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.remote.RegularizacionLogicaBeanLocal;
import net.evdator.application.remote.RegularizacionLogicaBeanRemote;
import net.evdator.application.service.RegularizacionLogicaService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * EJB3 : Logica de Regularizacion.
 * 
 * 
 */
@Stateless(name = "RegularizacionLogicaBean", description = "", mappedName = "ejb/RegularizacionLogicaBean")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class RegularizacionLogicaBeanImpl implements
		RegularizacionLogicaBeanRemote, RegularizacionLogicaBeanLocal {

	@Autowired
	@Qualifier("regularizacionLogicaService")
	private RegularizacionLogicaService regularizacionLogica;

	/**
	 * Overwrites the injected service for all later calls on this instance.
	 */
	public void setRegularizacionLogica(RegularizacionLogicaService regularizacionLogica) {
		this.regularizacionLogica = regularizacionLogica;
	}

	/**
	 * No input is taken, so the service decides on its own which balances it updates.
	 */
	public boolean actualizaSaldo() {
		return regularizacionLogica.actualizaSaldo();
	}
}
