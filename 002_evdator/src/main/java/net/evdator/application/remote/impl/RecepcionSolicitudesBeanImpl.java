/*
 * Stateless EJB that gives remote and local clients the request reception operations by forwarding
 * each call to the Spring service qualified as recepcionSolicitudesService. The
 * SpringBeanAutowiringInterceptor fills the @Autowired field when the container creates an
 * instance, so that service must exist in the Spring context before any method is called. Each
 * method returns the service's result unchanged, and no checks or conversions happen here, so
 * nulls and empty lists reach the caller as the service produced them.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.Plaza;
import net.evdator.application.remote.RecepcionSolicitudesBeanLocal;
import net.evdator.application.remote.RecepcionSolicitudesBeanRemote;
import net.evdator.application.service.RecepcionSolicitudesService;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.FolioVO;
import net.evdator.application.vo.SolicitudVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * EJB3 : Recepetion de Solicitudes.
 * 
 * 
 */
@Stateless(name = "RecepcionSolicitudesServiceBean", description = "", mappedName = "ejb/RecepcionSolicitudesBean")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class RecepcionSolicitudesBeanImpl extends EJBSuper implements
		RecepcionSolicitudesBeanRemote, RecepcionSolicitudesBeanLocal {

	/**
	 * Resolved by bean name through the qualifier; the field is shared by every call this pooled
	 * instance serves, so it holds no per-caller state.
	 */
	@Autowired
	@Qualifier("recepcionSolicitudesService")
	private RecepcionSolicitudesService recepcionSolicitudesService;

	/**
	 * Overwrites the injected service; a call replaces it for all later calls on this instance.
	 */
	public void setRecepcionSolicitudesService(
			RecepcionSolicitudesService recepcionSolicitudesService) {
		this.recepcionSolicitudesService = recepcionSolicitudesService;
	}

	/**
	 * All six arguments go to the service in the same order, and the boolean is whatever the
	 * service reports for the registration.
	 */
	public boolean registraRecepcion(SolicitudVO solicitud,
			ClientInfoVO clientInfo, CatTipoPrestamo catTipoPrestamo,
			DataUserVO dataUser, Derechohabiente derechohabiente, Plaza plaza) {
		return recepcionSolicitudesService.registraRecepcion(solicitud,
				clientInfo, catTipoPrestamo, dataUser, derechohabiente, plaza);
	}

	public Integer verificarFolioDisponible(int numFolio) {
		return recepcionSolicitudesService.verificarFolioDisponible(numFolio);
	}

	public FolioVO consultarInformacionFolio(int numFolio) {
		return recepcionSolicitudesService.consultarInformacionFolio(numFolio);
	}

	/**
	 * The public name buscarRfc maps to the service's buscaRfc, and the rfc string is passed on
	 * without trimming or validation.
	 */
	public List<Derechohabiente> buscarRfc(String rfc) {
		return recepcionSolicitudesService.buscaRfc(rfc);
	}

	public List<CatTipoPrestamo> findAllCatTipoPrestamo() {
		return recepcionSolicitudesService.findAllCatTipoPrestamo();
	}

	public List<Plaza> buscaPlaza(int num_renrivan) {
		return recepcionSolicitudesService.buscaPlaza(num_renrivan);
	}

	/**
	 * Differs from the one-argument overload only in forwarding dataUserVO, so the service also
	 * receives the caller's user data.
	 */
	public List<Plaza> buscaPlaza(int num_renrivan, DataUserVO dataUserVO) {
		return recepcionSolicitudesService.buscaPlaza(num_renrivan, dataUserVO);
	}

}
