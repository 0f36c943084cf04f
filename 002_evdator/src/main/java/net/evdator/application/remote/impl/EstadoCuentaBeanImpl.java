/*
 * Exposes estado de cuenta reports as a stateless EJB, covering current, previous-period and batch
 * reports by loan number or by numRenrivan. Each call is forwarded to EstadoCuentaService. Report
 * methods that return a ReporteVO pass the session user from EJBSuper, so they must run within a
 * Flex request that stored clientInfoVO.
 */
package net.evdator.application.remote.impl;

import java.io.File;
import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.remote.EstadoCuentaBeanLocal;
import net.evdator.application.remote.EstadoCuentaBeanRemote;
import net.evdator.application.service.EstadoCuentaService;
import net.evdator.application.vo.EstadoCuentaPeriodoAnteriorVO;
import net.evdator.application.vo.ReporteVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * 
 * <p>Proyecto: renrivanCreditos</p>
 * <p>Paquete: net.evdator.application.remote.impl</p>
 * <p>Clase: EstadoCuentaBeanImpl.java</p>
 * <p>Clase generica para las operaciones relacionadas al Estado de Cuenta</p>
 * 
 *
 */
@Stateless(name = "EstadoCuentaBean", mappedName = "ejb/EstadoCuentaBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class EstadoCuentaBeanImpl extends EJBSuper implements
		EstadoCuentaBeanRemote, EstadoCuentaBeanLocal {

	/**
	 * Injected by the bean name estadoCuentaService when the interceptor initialises the instance.
	 */
	@Autowired
	@Qualifier("estadoCuentaService")
	private EstadoCuentaService estadoCuentaService;
	

	public ReporteVO consultaEstadoCuentaActual(Double numeroPrestamo) {
		return estadoCuentaService.consultaEstadoCuentaActual(numeroPrestamo, getSessionUser());
	}

	public ReporteVO consultaEstadoCuentaPeriodosAnteriores(
			Double numeroPrestamo, Date fechaPeriodoAnterior) {
		return estadoCuentaService.consultaEstadoCuentaPeriodosAnteriores(numeroPrestamo, fechaPeriodoAnterior, getSessionUser());
	}

	/**
	 * The simulado flag is forwarded unchanged, and because it is a Boolean it may arrive as null.
	 */
	public ReporteVO consultaEstadoCuentaLote(List<Double> numeroPrestamoList,Boolean simulado) {
		return estadoCuentaService.consultaEstadoCuentaLote(numeroPrestamoList,simulado, getSessionUser());
	}

	public ReporteVO consultaEstadoCuentaNumRenrivanLote(List<Integer> numRenrivanList,Boolean simulado) {
		return estadoCuentaService.consultaEstadoCuentaNumRenrivanLote(numRenrivanList,simulado, getSessionUser());
	}
	
	/**
	 * This overload takes loan numbers from a File with an integer period range. It returns an
	 * EstadoCuentaPeriodoAnteriorVO instead of a ReporteVO and is the only method here that passes
	 * no session user.
	 */
	public EstadoCuentaPeriodoAnteriorVO consultaEstadoCuentaPeriodosAnteriores(File prestamos, int periodoInicio, int periodoFin) {
		return estadoCuentaService.consultaEstadoCuentaPeriodosAnteriores(prestamos, periodoInicio, periodoFin);
	}
}
