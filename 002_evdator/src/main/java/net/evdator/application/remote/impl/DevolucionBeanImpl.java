/*
 * Exposes devolucion operations as a stateless EJB with both remote and local views. Every call is
 * forwarded unchanged to a Spring-managed DevolucionService, and its result is returned as is.
 * SpringBeanAutowiringInterceptor fills the service field when the bean instance is created, so no
 * method here can work before that injection. Status updates, authorizations and cancellations
 * also pass the current user, read from the Flex session through EJBSuper.getSessionUser().
 * Queries, saves, validation, consecutive generation and registration pass only the caller's own
 * arguments.
 */
package net.evdator.application.remote.impl;

import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.Devolucion;
import net.evdator.application.remote.DevolucionBeanLocal;
import net.evdator.application.remote.DevolucionBeanRemote;
import net.evdator.application.service.DevolucionService;
import net.evdator.application.vo.DatosDispersionVO;
import net.evdator.application.vo.DevolucionVO;
import net.evdator.application.vo.VistaDevolucionVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "DevolucionBean", mappedName = "ejb/DevolucionBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class DevolucionBeanImpl extends EJBSuper implements DevolucionBeanRemote,
		DevolucionBeanLocal {

	/**
	 * Selected by the bean name devolucionService, so a second DevolucionService bean in the
	 * context does not make injection ambiguous.
	 */
	@Autowired
	@Qualifier("devolucionService")
	private DevolucionService devolucionService;
	
	/**
	 * @param devolucionService the devolucionService to set
	 */
	public void setDevolucionService(DevolucionService devolucionService) {
		// Lets the service be assigned directly, without relying on the interceptor.
		this.devolucionService = devolucionService;
	}

	public List<Devolucion> consultarDevolucionGeneral(Double numeroPrestamo,
			Integer numRenrivan, Integer estatus) {
		return devolucionService.consultarDevolucionGeneral(numeroPrestamo, numRenrivan, estatus);
	}

	public boolean actualizarEstadoDevolucion(Integer idDevolucion,
			Integer idEstatusDevolucion) {
		// The session user is read on every call, so this must run inside a Flex request whose
		// session has stored clientInfoVO.
		return devolucionService.actualizarEstadoDevolucion(idDevolucion, idEstatusDevolucion, getSessionUser());
	}

	public List<Devolucion> consultarDevolucionAnual(int anio) {
		return devolucionService.consultarDevolucionAnual(anio);
	}

	public Devolucion consultarDevolucionParticular(Integer idDevolucion) {
		return devolucionService.consultarDevolucionParticular(idDevolucion);
	}

	public boolean guardarDevolucion(Devolucion devolucion) {
		return devolucionService.guardarDevolucion(devolucion);
	}

	public DatosDispersionVO obtenerDatosDispersionDevolucion(Date fecha) {
		return devolucionService.obtenerDatosDispersionDevolucion(fecha);
	}

	public boolean validarDevolucion(Double numeroPrestamo, Integer numRenrivan) {
		return devolucionService.validarDevolucion(numeroPrestamo, numRenrivan);
	}

	public List<Devolucion> consultarDevolucionesSinPrestamo(Integer numRenrivan) {
		return devolucionService.consultarDevolucionesSinPrestamo(numRenrivan);
	}

	public boolean actualizarEstadoDevoluciones(List<Devolucion> devoluciones,
			Integer idEstatusDevolucion) {
		// Sends the whole list and one target status in a single service call, with the same
		// session user requirement as the single update.
		return devolucionService.actualizarEstadoDevoluciones(devoluciones, idEstatusDevolucion, getSessionUser());
	}
	
	public String generarConsecutivo(String filtro, Integer anio) {
		return devolucionService.generarConsecutivo(filtro, anio);
	}

	public boolean autorizarDevolucion(Devolucion devolucion,
			DevolucionVO devolucionVO) {
		return devolucionService.autorizarDevolucion(devolucionVO, getSessionUser());
	}

	public boolean autorizarDevoluciones(List<Devolucion> devoluciones,
			DevolucionVO regDevVo) {
		// The list, the DevolucionVO and the session user all go to the service together in one
		// call.
		return devolucionService.autorizarDevoluciones(devoluciones, regDevVo, getSessionUser());
	}

	public boolean regresarEstatusPrestamo(Devolucion devolucion) {
		return devolucionService.regresarEstatusPrestamo(devolucion);
	}

	public boolean afectarPresupuestoEjercido(Integer idDelegacion,
			Integer idDocumento, Integer idDevolucion) {
		// The three ids are forwarded in the same order, and no session user is passed.
		return devolucionService.afectarPresupuestoEjercido(idDelegacion, idDocumento, idDevolucion);
	}

	public boolean autorizarDevolucion(DevolucionVO devolucionVO) {
		return devolucionService.autorizarDevolucion(devolucionVO, getSessionUser());
	}

	public boolean cancelarDevolucion(DevolucionVO devolucionVO) {
		return devolucionService.cancelarDevolucion(devolucionVO, getSessionUser());
	}

	public boolean cancelarDevolucion(Devolucion devolucion,
			Integer idDelegacion) {
		// Unlike cancelarDevolucion(DevolucionVO), this overload passes the entity together with
		// idDelegacion.
		return devolucionService.cancelarDevolucion(devolucion, idDelegacion, getSessionUser());
	}

	public boolean cancelarDevoluciones(List<Devolucion> devoluciones,
			DevolucionVO devolucionVO) {
		return devolucionService.cancelarDevoluciones(devoluciones, devolucionVO, getSessionUser());
	}

	/**
	 * Returns the service's String result unchanged. No session user is passed here, unlike
	 * authorization and cancellation.
	 */
	public String registrarDevolucion(DevolucionVO devolucionView) {
		return devolucionService.registrarDevolucion(devolucionView);
	}

	/**
	 * This overload has no estatus argument and calls a separate two-argument service method
	 * instead of passing a null status to the three-argument one.
	 */
	public List<Devolucion> consultarDevolucionGeneral(Double numeroPrestamo,
			Integer numRenrivan) {
		return devolucionService.consultarDevolucionGeneral(numeroPrestamo, numRenrivan);
	}

	public List<VistaDevolucionVO> consultarDevolucionesVista(
			Double numeroPrestamo, Integer numRenrivan) {
		return devolucionService.consultarDevolucionesVista(numeroPrestamo, numRenrivan);
	}
}
