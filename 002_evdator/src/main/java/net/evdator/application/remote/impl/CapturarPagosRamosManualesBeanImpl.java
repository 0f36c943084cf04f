/*
 * Exposes capture of manual ramo payments as a stateless session bean. Callers query payments by a
 * filter VO, load the discounts tied to a loan number, save a capture, delete one discount detail
 * by its id, and load holders with loans for a ramo and pagaduria. Each method forwards its
 * arguments in the same order to one Spring service and returns its result, so the class adds no
 * state or checks of its own.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.remote.CapturarPagosRamosManualesBeanLocal;
import net.evdator.application.remote.CapturarPagosRamosManualesBeanRemote;
import net.evdator.application.service.CapturarPagosRamosManualesService;
import net.evdator.application.vo.GuardarPagoRamoManualVO;
import net.evdator.application.vo.PagoRamoManualDescuentoVO;
import net.evdator.application.vo.PagoRamoManualFiltroVO;
import net.evdator.application.vo.PagoRamoManualVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "CapturarPagosRamosManualesBean", mappedName = "ejb/CapturarPagosRamosManualesBean", description = "")
@Interceptors(value = {SpringBeanAutowiringInterceptor.class})
@SuppressWarnings("deprecation")
public class CapturarPagosRamosManualesBeanImpl implements CapturarPagosRamosManualesBeanRemote, CapturarPagosRamosManualesBeanLocal {

	// SpringBeanAutowiringInterceptor injects this from the named Spring bean. It is the only
	// state, and stateless instances keep nothing else between calls.
	@Autowired
	@Qualifier("capturarPagosRamosManualesService")
	private CapturarPagosRamosManualesService capturarPagosRamosManualesService;

	public void setCapturarPagosRamosManualesService(CapturarPagosRamosManualesService capturarPagosRamosManualesService) {
		this.capturarPagosRamosManualesService = capturarPagosRamosManualesService;
	}

	@Override
	public List<PagoRamoManualVO> consultarPagosRamosManuales(PagoRamoManualFiltroVO pagoRamoManualFiltroVO) {
		return this.capturarPagosRamosManualesService.consultarPagosRamosManuales(pagoRamoManualFiltroVO);
	}

	@Override
	public List<PagoRamoManualDescuentoVO> obtenerDescuentosRamoManual(Integer numRenrivan,Integer idRamo,String idPagaduria, Long numeroPrestamo) {
		return this.capturarPagosRamosManualesService.obtenerDescuentosRamoManual(numRenrivan,idRamo, idPagaduria, numeroPrestamo);
	}

	@Override
	public void guardarPagosRamosManuales(GuardarPagoRamoManualVO guardarPagoRamoManualVO) {
		this.capturarPagosRamosManualesService.guardarPagosRamosManuales(guardarPagoRamoManualVO);
		
	}

	@Override
	public void eliminarDescuentoRamoManual(Integer idNominaDetalle) {
		this.capturarPagosRamosManualesService.eliminarDescuentoRamoManual(idNominaDetalle);
		
	}

	@Override
	public List<PagoRamoManualVO> cargaDerechohabientesPrestamos(Integer ramo, String pagaduria){
		return this.capturarPagosRamosManualesService.cargaDerechohabientesPrestamos(ramo, pagaduria);
	}
	
}
