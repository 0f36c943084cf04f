/*
 * Publishes one operation, aceptar, as a stateless EJB named beanFactorExterno and mapped to
 * ejb/FactorExternoBean. It passes the FactorExterno straight to the Spring service and returns
 * that service's boolean.
 */
package net.evdator.application.remote.impl;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.FactorExterno;
import net.evdator.application.remote.FactorExternoBeanLocal;
import net.evdator.application.remote.FactorExternoBeanRemote;
import net.evdator.application.service.FactorExternoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "beanFactorExterno", mappedName = "ejb/FactorExternoBean", description = "")
@Interceptors( { SpringBeanAutowiringInterceptor.class })
public class FactorExternoBeanImpl implements FactorExternoBeanLocal, FactorExternoBeanRemote {
	// There is no setter here, so only SpringBeanAutowiringInterceptor fills this field, by
	// looking up the bean named factorExternoService.
	@Autowired
	@Qualifier("factorExternoService")
	private FactorExternoService factorExternoService;

	@Override
	public boolean aceptar(FactorExterno factorExterno) {
		return this.factorExternoService.aceptar(factorExterno);
	}

}
