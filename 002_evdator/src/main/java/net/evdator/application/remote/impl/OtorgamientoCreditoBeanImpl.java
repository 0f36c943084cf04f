/*
 * Publishes credit-granting operations as a stateless EJB named otorgamientoCreditoBean. They
 * cover fetching credit applications, computing the minimum amount, simulating and starting a
 * grant, and saving the request or the loan. Every method delegates to OtorgamientoCreditoService
 * with the same arguments and returns its result. Any required order between simulation, start and
 * save is therefore left to the caller and the service, not kept by this class.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CredSolPlaza;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.entity.Plaza;
import net.evdator.application.remote.OtorgamientoCreditoLocal;
import net.evdator.application.remote.OtorgamientoCreditoRemote;
import net.evdator.application.service.OtorgamientoCreditoService;
import net.evdator.application.vo.CreditoOtorgadoAuxVo;
import net.evdator.application.vo.SolicitudVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "otorgamientoCreditoBean", mappedName = "ejb/OtorgamientoCreditoBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class OtorgamientoCreditoBeanImpl implements OtorgamientoCreditoRemote, OtorgamientoCreditoLocal {

	/**
	 * Injected by the interceptor from the bean named otorgamientoCreditoService. There is no
	 * setter, so nothing else assigns it.
	 */
	@Autowired
	@Qualifier("otorgamientoCreditoService")
	private OtorgamientoCreditoService otorgamientoCreditoService;


	public CreditoOtorgadoAuxVo iniciaOtorgamientoTradicional(CreditoSol creditoSol) {
		return otorgamientoCreditoService.iniciaOtorgamientoTradicional(creditoSol);
	}


	public boolean guardaPrestamoOtorgamientoTradicional(CreditoOtorgadoAuxVo creditoOtorgado) {
		return otorgamientoCreditoService.guardaPrestamoOtorgamientoTradicional(creditoOtorgado);
	}


	public List<CreditoSol> obtieneSolicitudTadicional(SolicitudVO solicitudVO){
		return otorgamientoCreditoService.obtieneSolicitudTadicional(solicitudVO);
	}
	

	/**
	 * Returns the service's double with no rounding or validation here.
	 */
	public double obtieneMontoMinimo(CreditoSol creditoSol){
		return otorgamientoCreditoService.obtieneMontoMinimo(creditoSol);
	}


	/**
	 * montoPrestamo arrives as an int and plazo as a String, and both are passed on exactly as
	 * received. simulacionOtorgamiento below takes boxed Integer and Double values instead.
	 */
	public CreditoOtorgadoAuxVo simulacionOtorgamientoTradicional(CreditoSol credSol, int montoPrestamo, String plazo) {
		return otorgamientoCreditoService.simulacionOtorgamientoTradicional(credSol, montoPrestamo, plazo);
	}



	public boolean guardaSolicitudCredito(CreditoOtorgadoAuxVo creditoOtorgadoVO){
		return otorgamientoCreditoService.guardaSolicitudCredito(creditoOtorgadoVO);
	}


	public CredSolPlaza obtenRamoPagaduria(CreditoSol creditoSol){
		return otorgamientoCreditoService.obtenRamoPagaduria(creditoSol);
	}


	/**
	 * The boxed parameters are not checked for null here. A null numRenrivan, cantidadPrestamo,
	 * plazo or tipoPrestamo goes to the service unchanged.
	 */
	public CreditoOtorgadoAuxVo simulacionOtorgamiento(Integer numRenrivan, Double cantidadPrestamo, Integer plazo,
					Integer tipoPrestamo, Plaza plaza){

		return otorgamientoCreditoService.simulacionOtorgamiento(numRenrivan, cantidadPrestamo, plazo, 
						tipoPrestamo, plaza);
	}


}
