/*
 * Forwards a loan-balance update and a settled-credit check to a Spring service, behind a
 * stateless bean with local and remote views. Unlike most sibling beans it does not extend
 * EJBSuper, so no session user is added to either call.
 */
package net.evdator.application.remote.impl;

import java.util.Date;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.remote.ActualizarSaldoBeanLocal;
import net.evdator.application.remote.ActualizarSaldoBeanRemote;
import net.evdator.application.service.ActualizarSaldoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(
    name="ActualizarSaldoBean",
    mappedName="ejb/ActualizarSaldoBean",
    description=""
)
@Interceptors(value=SpringBeanAutowiringInterceptor.class)
public class ActualizarSaldoBeanImpl implements ActualizarSaldoBeanRemote, ActualizarSaldoBeanLocal  {
	/**
	 * The qualifier must match the Spring bean name actualizarSaldoServiceImpl exactly.
	 */
	@Autowired
	@Qualifier("actualizarSaldoServiceImpl")
	private ActualizarSaldoService actualizarSaldoService;

	/**
	 * The loan number travels as a Double, and the Double returned comes straight from the service
	 * for the given date.
	 */
	public Double actualizarSaldo(Double numPrestamo, Date fecha){
		return actualizarSaldoService.actualizarSaldo(numPrestamo, fecha);
	}

	public Boolean validarCreditoSaldado(Double numPrestamo){
		return actualizarSaldoService.validarCreditoSaldado(numPrestamo);
	}

    /**
     * This setter lets the service be assigned by hand, for example where the Spring interceptor
     * does not run.
     */
    public void setActualizarSaldoService(ActualizarSaldoService actualizarSaldoService) {
        this.actualizarSaldoService = actualizarSaldoService;
    }
}
