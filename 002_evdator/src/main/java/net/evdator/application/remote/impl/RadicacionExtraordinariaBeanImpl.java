/*
 * Stateless EJB for radication requests, both ordinary and extraordinary. It lists them, registers
 * amounts per delegation, authorizes them directly or by transfer, changes their status, sums
 * returns and produces a report. The bean holds only the injected service reference. Each call's
 * outcome, including every boolean success flag, is decided by the service.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.RadicacionSol;
import net.evdator.application.remote.RadicacionExtraordinariaBeanLocal;
import net.evdator.application.remote.RadicacionExtraordinariaBeanRemote;
import net.evdator.application.service.RadicacionExtraordinariaBEService;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * Every method forwards to RadicacionExtraordinariaBEService unchanged.
 */
@Stateless(name = "RadicacionExtraordinariaBean", mappedName = "ejb/RadicacionExtraordinariaBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class RadicacionExtraordinariaBeanImpl implements RadicacionExtraordinariaBeanRemote, RadicacionExtraordinariaBeanLocal {

	/**
	 * Injected by SpringBeanAutowiringInterceptor from the bean named
	 * radicacionExtraordinariaBEService, and the setter below can replace it.
	 */
	@Autowired
	@Qualifier("radicacionExtraordinariaBEService")
	private RadicacionExtraordinariaBEService radicacionExtraordinariaBEService;

	/**
	 * A value set here replaces the injected instance for all later calls on this bean.
	 */
	public void setRadicacionExtraordinariaBEService(RadicacionExtraordinariaBEService radicacionExtraordinariaBEService) {
		this.radicacionExtraordinariaBEService = radicacionExtraordinariaBEService;
	}

	@Override
	public List<RadicacionSol> consultarRadicacion() {
		return radicacionExtraordinariaBEService.consultarRadicacion();
	}
	
	/**
	 * The Integer extraordinaria argument may be null and is passed on without a check.
	 */
	@Override
	public List<RadicacionSol> consultarRadicacionAutorizar( Integer extraordinaria) {
		return radicacionExtraordinariaBEService.consultarRadicacionAutorizar(extraordinaria);
	}
	
	@Override
	public List<RadicacionSol> consultarRadicacionExtraordinaria() {
		return radicacionExtraordinariaBEService.consultarRadicacionExtraordinaria();
	}
	
	/**
	 * Unlike autorizarRadicacion and the two transfer variants, this method receives no
	 * DataUserVO. No user information reaches the service from here.
	 */
	@Override
	public boolean autorizarRadicacionExtraordinaria(RadicacionSol radExtraorSolVO) {
		return radicacionExtraordinariaBEService.autorizarRadicacionExtraordinaria(radExtraorSolVO);
	}
	
	/**
	 * Takes the same amount and delegation-key pair as registrarRadicacionExtraordinaria. The two
	 * differ only in which service method they call.
	 */
	@Override
	public boolean registrarRadicacion(int cantRadicacionExtraordinaria, int cveDelegacion) {
		return radicacionExtraordinariaBEService.registrarRadicacion(cantRadicacionExtraordinaria, cveDelegacion);
	}

	@Override
	public boolean registrarRadicacionExtraordinaria(int cantRadicacionExtraordinaria, int cveDelegacion) {
		return radicacionExtraordinariaBEService.registrarRadicacionExtraordinaria(cantRadicacionExtraordinaria, cveDelegacion);
	}
	
	@Override
	public boolean autorizarRadicacionTransferencia(RadicacionSol radicacionSol, DataUserVO dataUserVO){
		return radicacionExtraordinariaBEService.autorizarRadicacionTransferencia(radicacionSol, dataUserVO);
	}

	/**
	 * Returns the service's ReporteVO for the given filter, and nothing is stored in this bean.
	 */
	@Override
	public ReporteVO setReportingServiceEJB(FiltroVO filtrovo){
		return radicacionExtraordinariaBEService.setReportingServiceEJB(filtrovo);
	}
	
	/**
	 * Returns the service's total as a double for the given CatDelegacionId, with no rounding
	 * here.
	 */
	@Override
	public double sumatoriaDevoluciones(CatDelegacionId idCatDelegacion){
		return radicacionExtraordinariaBEService.sumatoriaDevoluciones(idCatDelegacion);
	}


	/**
	 * The flag and the boxed delegation id are forwarded as given. A null idDelegacion is not
	 * caught here, and the same holds for cambiarEstatusRadicacion below.
	 */
	@Override
	public boolean cambiarEstatusRadicacionExtraordinaria(Integer idDelegacion, boolean aceptarRechazar) {
		return radicacionExtraordinariaBEService.cambiarEstatusRadicacionExtraordinaria(idDelegacion, aceptarRechazar);
	}

	@Override
	public boolean autorizarRadicacionTransferenciaExtraordinaria(RadicacionSol radicacionSol, DataUserVO dataUserVO) {
		return radicacionExtraordinariaBEService.autorizarRadicacionTransferenciaExtraordinaria(radicacionSol, dataUserVO);
	}

	@Override
	public boolean cambiarEstatusRadicacion(Integer idDelegacion, boolean aceptarRechazar) {
		return radicacionExtraordinariaBEService.cambiarEstatusRadicacion(idDelegacion, aceptarRechazar);
	}

	@Override
	public boolean autorizarRadicacion(RadicacionSol radicacionSol, DataUserVO dataUserVO) {
		return radicacionExtraordinariaBEService.autorizarRadicacion(radicacionSol, dataUserVO);
	}

	
}
