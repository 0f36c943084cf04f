/*
 * Exposes loan searches, authorization queries and CreditoOtorgado lookups as a stateless session
 * bean with remote and local views. Each method forwards its arguments to one Spring service and
 * returns that result untouched, so filtering and empty-result behavior are decided entirely by
 * the service. The service reference arrives through Spring's autowiring interceptor or the
 * setter, and the bean keeps no other state between calls.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.remote.BuscarPrestamoBeanLocal;
import net.evdator.application.remote.BuscarPrestamoBeanRemote;
import net.evdator.application.service.BuscarPrestamoBeanService;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.PrestamoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "BuscarPrestamoBean", mappedName = "ejb/BuscarPrestamoBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class BuscarPrestamoBeanImpl implements BuscarPrestamoBeanRemote, BuscarPrestamoBeanLocal {

	/**
	 * Resolved from the Spring bean qualified as BuscarPrestamoBeanServiceImpl; whichever
	 * reference was assigned last, by injection or the setter, serves all later calls on this
	 * instance.
	 */
	@Autowired 
	@Qualifier("BuscarPrestamoBeanServiceImpl")
	private BuscarPrestamoBeanService BuscarPrestamoBeanServiceImpl;
	
	
	
	public void setBuscarPrestamoBeanServiceImpl(
			BuscarPrestamoBeanService buscarPrestamoBeanServiceImpl) {
		BuscarPrestamoBeanServiceImpl = buscarPrestamoBeanServiceImpl;
	}
	/**
	 * The container needs this public no-argument constructor; it sets nothing, so the service
	 * stays null until injection or the setter runs.
	 */
	public BuscarPrestamoBeanImpl(){

	}
	public List<PrestamoVO> buscarPrestamo(PrestamoVO prestamo) {
		return BuscarPrestamoBeanServiceImpl.buscarPrestamo(prestamo);
	}
	
	public List<CreditoOtorgado> findAll() {
		return BuscarPrestamoBeanServiceImpl.findAll();
	}
	public List<CreditoOtorgado> findByExample(CreditoOtorgado entidad) {
		return BuscarPrestamoBeanServiceImpl.findByExample(entidad);
	}
	public CreditoOtorgado findCreditoOtorgadoById(Integer id) {
		return BuscarPrestamoBeanServiceImpl.findCreditoOtorgadoById(id);
	}
	/**
	 * This overload is keyed by the numRenrivan number, not by a PrestamoVO filter.
	 */
	public List<PrestamoVO> buscarPrestamo(Integer numRenrivan) {
		return BuscarPrestamoBeanServiceImpl.buscarPrestamo(numRenrivan);
	}
	public List<PrestamoVO> buscarPrestamoCancelar(PrestamoVO prestamo) {
		
		return BuscarPrestamoBeanServiceImpl.buscarPrestamoCancelar(prestamo);
	}
	
	public List<PrestamoVO> buscarPrestamoWorkspaceView(PrestamoVO prestamo){
		return BuscarPrestamoBeanServiceImpl.buscarPrestamoWorkspaceView(prestamo);
	}
	
	/**
	 * This overload passes only the filter; the overload that also takes a DataUserVO forwards
	 * both values to the service.
	 */
	public List<PrestamoVO> buscarPrestamoAutorizar(PrestamoVO prestamo) {
		return BuscarPrestamoBeanServiceImpl.buscarPrestamoAutorizar(prestamo);
		
	}
	
	public boolean autorizarPrestamoWorkspaceView(PrestamoVO prestamo){
		return BuscarPrestamoBeanServiceImpl.autorizarPrestamoWorkspaceView(prestamo);
	}
	
	public List<PrestamoVO> buscarPrestamos(PrestamoVO prestamo) {
		return BuscarPrestamoBeanServiceImpl.buscarPrestamos(prestamo);
	}
	
	/**
	 * Calls the service's consultarPrestamoWorkspace, the same call consultarPrestamoWorkspace
	 * makes, so both methods give the same result for the same filter.
	 */
	public List<PrestamoVO> consulatrPrestamos(PrestamoVO prestamo){
		return BuscarPrestamoBeanServiceImpl.consultarPrestamoWorkspace(prestamo);
	}

	public List<PrestamoVO> buscarPrestamoAutorizar(PrestamoVO prestamo,
			DataUserVO dataUserVO) {
		return BuscarPrestamoBeanServiceImpl.buscarPrestamoAutorizar(prestamo, dataUserVO); 
	}
	
	/**
	 * Returns an int computed by the service rather than a list of loans.
	 */
	public int buscaPrestamo(PrestamoVO prestamoVO){
		return BuscarPrestamoBeanServiceImpl.buscaPrestamo(prestamoVO);
	}
	
	public List<PrestamoVO> consultarPrestamoWorkspace(PrestamoVO prestamo){
		return BuscarPrestamoBeanServiceImpl.consultarPrestamoWorkspace(prestamo);
	}
}
