/*
 * Stateless EJB for request rejections that forwards every call to the Spring service qualified as
 * rechazoVisualService, injected by the Spring interceptor when an instance is created. Requests
 * are identified by a double folio, and rejection reasons travel as lists of Integer codes. Three
 * operations, registraRechazos, rechazarSolicitud and superarRechazo, add the value of
 * getSessionUser(), inherited from EJBSuper, to the arguments, so they depend on the inherited
 * session context; the others pass only their own arguments.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatRechazo;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.remote.RechazoVisualBeanLocal;
import net.evdator.application.remote.RechazoVisualBeanRemote;
import net.evdator.application.service.IRechazoVisualBEService;
import net.evdator.application.vo.RechazoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * Clase de implementacion para EJB3
 * 
 *
 */
@Stateless(mappedName = "ejb/RechazoVisualBean", description = "", name = "RechazoVisualBean")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class RechazoVisualBeanImpl extends EJBSuper implements
		RechazoVisualBeanRemote, RechazoVisualBeanLocal {

	@Autowired
	@Qualifier("rechazoVisualService")
	private IRechazoVisualBEService rechazoVisualService;

	/**
	 * Overwrites the injected service for all later calls on this instance.
	 */
	public void setRechazoVisualService(
			IRechazoVisualBEService rechazoVisualService) {
		this.rechazoVisualService = rechazoVisualService;
	}

	public boolean actualizarPresolicitud(CreditoSol solicitud) {
		return rechazoVisualService.actualizarPresolicitud(solicitud);
	}

	public List<CatRechazo> consultaRechazosFolio(double folioSolicitud) {
		return rechazoVisualService.consultaRechazosFolio(folioSolicitud);
	}

	/**
	 * The folio and the list of codes are handed on as received; an empty or null list is left for
	 * the service to handle.
	 */
	public boolean eliminarSolicitudRechazada(double folioSolicitud,
			List<Integer> numeroRechazo) {
		return rechazoVisualService.eliminarSolicitudRechazada(folioSolicitud,
				numeroRechazo);
	}

	/**
	 * Unlike agregarSolicitudRechazada below, this adds the session user as a third argument next
	 * to the folio and reason codes.
	 */
	public boolean registraRechazos(double folioSolicitud,
			List<Integer> motivoRechazo) {
		return rechazoVisualService.registraRechazos(folioSolicitud,
				motivoRechazo, getSessionUser());
	}

	public boolean agregarSolicitudRechazada(double folioSolicitud,
			List<Integer> motivoRechazo) {
		return rechazoVisualService.agregarSolicitudRechazada(folioSolicitud,
				motivoRechazo);
	}

	public List<CreditoSol> buscarSolicitudPorRFC(String RFC) {
		return rechazoVisualService.buscarSolicitudPorRFC(RFC);
	}

	/**
	 * The folio arrives as a double and the year as an int; the result is a list of strings built
	 * by the service, not entities.
	 */
	public List<String> buscarSolicitudPorFolioyAnio(double folio, int anio) {
		return rechazoVisualService.buscarSolicitudPorFolioyAnio(folio, anio);
	}

	/**
	 * The whole RechazoVO goes to the service together with the session user; superarRechazo below
	 * follows the same pattern.
	 */
	public boolean rechazarSolicitud(RechazoVO rechazo) {
		return rechazoVisualService.rechazarSolicitud(rechazo, getSessionUser());
	}

	public boolean superarRechazo(RechazoVO rechazo) {
		return rechazoVisualService.superarRechazo(rechazo, getSessionUser());
	}

	public List<CatRechazo> consultaTodoLosRechazos() {
		return rechazoVisualService.consultaTodoLosRechazos();
	}
}
