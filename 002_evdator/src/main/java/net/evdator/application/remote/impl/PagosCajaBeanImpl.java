/*
 * Stateless EJB for cashier-payment operations: updated balance, FOPI format printing and id
 * lookup, personal-data lookup and the discount-order search. Each method forwards to
 * PagosCajaService and returns its result.
 */
package net.evdator.application.remote.impl;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.remote.PagosCajaBeanLocal;
import net.evdator.application.remote.PagosCajaBeanRemote;
import net.evdator.application.service.PagosCajaService;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.DatosPersonales;
import net.evdator.application.vo.FormatoFopiVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "PagosCajaBeanBean", mappedName = "ejb/PagosCajaBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class PagosCajaBeanImpl implements PagosCajaBeanRemote, PagosCajaBeanLocal {

	@Autowired
	@Qualifier("pagosCajaService")
	private PagosCajaService pagosCajaService;


	public double consultarSaldoActualizado(double cantTotalOtorgada,
					ClientInfoVO clientInfoVO) {
			
		return pagosCajaService.consultarSaldoActualizado(cantTotalOtorgada, clientInfoVO);
	}


	public String imprimirFormatoFOPI(FormatoFopiVO formatoFopiVO) {
		return pagosCajaService.imprimirFormatoFOPI(formatoFopiVO);
	}


	/**
	 * Overwrites the autowired service, and later calls use whichever instance was set last.
	 */
	public void setPagosCajaService(PagosCajaService pagosCajaService) {
		this.pagosCajaService = pagosCajaService;
	}


	public String[] obtenIdFopis(String idFopiActual){
		return pagosCajaService.obtenIdFopis(idFopiActual);
	}


	/**
	 * The parameter order here differs from the call below. After numRenrivan, the service
	 * receives rfc, curp, nss, nombre, apPaterno and apMaterno, the reverse of the order they
	 * arrive in. Keep this mapping in step with the service signature when changing either one.
	 */
	public DatosPersonales consultaDatosPersonalesDerechohabienteFopi(
					Integer numRenrivan, String apPaterno, String apMaterno,
					String nombre, String nss, String curp, String rfc) {
		
		return pagosCajaService.consultaDatosPersonalesDerechohabienteFopi(
						numRenrivan, rfc, curp, nss, nombre, apPaterno, apMaterno);
	}


	public OrdenDescuento buscaODMayor(Integer idCreditoOtorgado) {
		return pagosCajaService.buscaODMayor(idCreditoOtorgado);
	}
}
