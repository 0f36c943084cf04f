/*
 * Exposes first-stage loan queries and the moves of a loan between production and historical
 * records as a stateless session bean with local and remote views. It extends EJBSuper, and only
 * the two change methods use that: they pair the loan number with the user from the inherited
 * getSessionUser(), while the query methods forward their argument alone. All results come back
 * from the Spring service unchanged.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CredOtHistorico;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Deduccion;
import net.evdator.application.integration.entity.Devolucion;
import net.evdator.application.remote.BuscarPrestamoInicialBeanLocal;
import net.evdator.application.remote.BuscarPrestamoInicialBeanRemote;
import net.evdator.application.service.BuscarPrestamoInicialBEService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * The mapped name is spelled differently from the bean name, so lookups by mapped name must use it
 * exactly as written.
 */
@Stateless(name = "BuscarPrestamoInicialBean", mappedName = "ejb/BuscarPrestamoIncialBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class BuscarPrestamoInicialBeanImpl extends EJBSuper implements BuscarPrestamoInicialBeanLocal, BuscarPrestamoInicialBeanRemote {
	
	/**
	 * Filled from the Spring bean qualified buscarPrestamoInicialBEService; the setter can replace
	 * it.
	 */
	@Autowired 
	@Qualifier("buscarPrestamoInicialBEService")
	private BuscarPrestamoInicialBEService buscarPrestamoInicialBEService ; 

	public void setBuscarPrestamoInicialBEService(
			BuscarPrestamoInicialBEService buscarPrestamoInicialBEService) {
		this.buscarPrestamoInicialBEService = buscarPrestamoInicialBEService;
	}

	/**
	 * Keyed by an int RENRIVAN number. The change methods take the loan number as Double, but the
	 * devolution queries take it as int.
	 */
	public Deduccion consultaDeduccionDerechohabiente(int renrivan){
		return buscarPrestamoInicialBEService.consultaDeduccionDerechohabiente(renrivan);
	}

	/**
	 * Both change methods fetch the session user on every call instead of keeping it in a field,
	 * so each call carries the user of the current invocation.
	 */
	public boolean cambioHistoricoProduccion(Double numPrestamo) {
		return buscarPrestamoInicialBEService.cambioHistoricoProduccion(numPrestamo, this.getSessionUser());
	}

	public boolean cambioProduccionHistorico(Double numPrestamo){
		return buscarPrestamoInicialBEService.cambioProduccionHistorico(numPrestamo, this.getSessionUser());
	}
	
	public List<CreditoOtorgado> consultaPrestamosProduccion(int numRenrivan) {
		return buscarPrestamoInicialBEService.consultaPrestamosProduccion(numRenrivan);
	}
	
	public List<CredOtHistorico> consultaPrestamosHistorico(int numRenrivan) {
		return buscarPrestamoInicialBEService.consultaPrestamosHistorico(numRenrivan);
	}
	/**
	 * consultaDevolucionGeneral returns a list for the loan and consultaDevolucionParticular a
	 * single Devolucion; both take the loan number as int.
	 */
	public List<Devolucion> consultaDevolucionGeneral(int numPrestamo) {
		return buscarPrestamoInicialBEService.consultaDevolucionGeneral(numPrestamo);
	}


	public Devolucion consultaDevolucionParticular(int numPrestamo) {
		return buscarPrestamoInicialBEService.consultaDevolucionParticular(numPrestamo);
	}
}
