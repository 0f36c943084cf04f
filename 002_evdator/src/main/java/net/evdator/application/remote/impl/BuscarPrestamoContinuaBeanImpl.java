/*
 * Exposes follow-up queries on a single loan, keyed by a Double loan number, plus generic
 * CreditoOtorgado and Bitacora lookups, as a stateless session bean with remote and local views.
 * Every method hands its argument to one Spring service and returns that service's answer without
 * change, so null or missing-loan handling lives there. The service comes from Spring's autowiring
 * interceptor at instance creation or from the setter, and no other state is kept between calls.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.Bitacora;
import net.evdator.application.integration.entity.CredRefinanciado;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.entity.PagoPrestamo;
import net.evdator.application.remote.BuscarPrestamoContinuaBeanLocal;
import net.evdator.application.remote.BuscarPrestamoContinuaBeanRemote;
import net.evdator.application.service.BuscarPrestamoContinuaBeanService;
import net.evdator.application.vo.PrestamoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "BuscarPrestamoContinuaBean", mappedName = "ejb/BuscarPrestamoContinuaBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class BuscarPrestamoContinuaBeanImpl implements BuscarPrestamoContinuaBeanRemote, BuscarPrestamoContinuaBeanLocal {

	
	/**
	 * Resolved from the Spring bean named buscarPrestamoContinuaService; the setter can overwrite
	 * it afterwards.
	 */
	@Autowired 
	@Qualifier("buscarPrestamoContinuaService")
	private BuscarPrestamoContinuaBeanService buscarPrestamoContinuaService;
	
	
	public void setBuscarPrestamoContinuaService(
			BuscarPrestamoContinuaBeanService buscarPrestamoContinuaService) {
		this.buscarPrestamoContinuaService = buscarPrestamoContinuaService;
	}

    /**
     * Leaves the service null; the container calls this no-argument constructor before the
     * interceptor injects.
     */
    public BuscarPrestamoContinuaBeanImpl() {
       
    }

	public CreditoOtorgado consultaDatosPrestamo(Double numeroPrestamo) {
		return buscarPrestamoContinuaService.consultaDatosPrestamo(numeroPrestamo);
	}

	public PrestamoVO consultaDatosOriginalesPrestamo(Double numeroPrestamo) {
		return buscarPrestamoContinuaService.consultaDatosOriginalesPrestamo(numeroPrestamo);
	}


	public List<CredRefinanciado> consultaPrestamosRefinanciados(
			Double numeroPrestamo) {
		
		return buscarPrestamoContinuaService.consultaPrestamosRefinanciados(numeroPrestamo);
	}
	public List<OrdenDescuento> consultaOrdenDescuento(Double numeroPrestamo) {
		return buscarPrestamoContinuaService.consultaOrdenDescuento(numeroPrestamo);
	}

	/**
	 * consultaSaldoReal and consultaSaldoProyectado take the same loan number and both return a
	 * CreditoOtorgado; which balance each one fills in is decided by the service.
	 */
	public CreditoOtorgado consultaSaldoReal(Double numeroPrestamo) {
		return buscarPrestamoContinuaService.consultaSaldoReal(numeroPrestamo);
	}


	public CreditoOtorgado consultaSaldoProyectado(Double numeroPrestamo) {
		return buscarPrestamoContinuaService.consultaSaldoProyectado(numeroPrestamo);
	}

	
	public List<PagoPrestamo> consultaPagosCaja(Double numeroPrestamo) {
		return buscarPrestamoContinuaService.consultaPagosCaja(numeroPrestamo);
	}
	
	public List<CreditoOtorgado> findAll() {
		return buscarPrestamoContinuaService.findAll();
	}

	public List<CreditoOtorgado> findByExample(CreditoOtorgado entidad) {
		
		return buscarPrestamoContinuaService.findByExample(entidad);
	}

	/**
	 * Keyed by an Integer id, unlike the Double loan number used by the consulta methods.
	 */
	public CreditoOtorgado findCreditoOtorgadoById(Integer Id) {
		return buscarPrestamoContinuaService.findCreditoOtorgadoById(Id);
	}
	/**
	 * The Bitacora argument is passed whole to the service as the search input.
	 */
	public List<Bitacora> findBitacoraSaldo(Bitacora bitacora) {
		return buscarPrestamoContinuaService.findBitacoraSaldo(bitacora);
	}
}
