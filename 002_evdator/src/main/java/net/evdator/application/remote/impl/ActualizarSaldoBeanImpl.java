package net.evdator.application.remote.impl;

import java.util.Date;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.remote.ActualizarSaldoBeanLocal;
import net.evdator.application.remote.ActualizarSaldoBeanRemote;
import net.evdator.application.service.ActualizarSaldoService;

import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * Unlike its sibling beans, this class does not extend EJBSuper, so no session user is available
 * to these methods.
 */
@Stateless(
    name="ActualizarSaldoBean",
    mappedName="ejb/ActualizarSaldoBean",
    description=""
)
@Interceptors(value=SpringBeanAutowiringInterceptor.class)
public class ActualizarSaldoBeanImpl implements ActualizarSaldoBeanRemote, ActualizarSaldoBeanLocal  {
	private ActualizarSaldoService fooService;

	// Siempre devuelve 0; no consulta el servicio
	public Double actualizarSaldo(Double numPrestamo, Date fecha){
		return new Double(0);
	}

	// Siempre devuelve false; no consulta el servicio
	public Boolean validarCreditoSaldado(Double numPrestamo){
		return new Boolean(false);
	}

    public void setFooService(ActualizarSaldoService fooService) {
        this.fooService = fooService;
    }
}
