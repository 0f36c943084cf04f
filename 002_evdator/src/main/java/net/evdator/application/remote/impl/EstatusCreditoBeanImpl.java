/*
 * Exposes updates and queries of a loan's status and alternate status as a stateless EJB,
 * forwarding each call to EstatusCreditoService. Updates come in overloads: by loan number with a
 * status description, by loan number with a status id, or by a file name of loans with a new
 * status id. The file forms declare IOException. Alternate-status updates pass the session user
 * from EJBSuper, while main-status updates and the alternate-status query do not.
 */
package net.evdator.application.remote.impl;

import java.io.IOException;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.remote.EstatusCreditoBeanLocal;
import net.evdator.application.remote.EstatusCreditoBeanRemote;
import net.evdator.application.service.EstatusCreditoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "EstatusCreditoBean", mappedName = "ejb/EstatusCreditoBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class EstatusCreditoBeanImpl extends EJBSuper implements
		EstatusCreditoBeanRemote, EstatusCreditoBeanLocal {

	@Autowired
	@Qualifier("estatusCreditoService")
	private EstatusCreditoService estatusCreditoService;

	/**
	 * The compiler picks the overload from the second argument's type, so a String selects the
	 * description variant and an Integer selects the id variant.
	 */
	public boolean actualizarEstatusPrestamo(Double numeroPrestamo,
			String descripcionEstatus) {
		return estatusCreditoService.actualizarEstatusPrestamo(numeroPrestamo,
				descripcionEstatus);
	}

	public boolean actualizarEstatusPrestamo(
			String nombreArchivoPrestamosPasaron, Integer idEstatusNuevo)
			throws IOException {
		// Any IOException from the service propagates to the caller unchanged.
		return estatusCreditoService.actualizarEstatusPrestamo(nombreArchivoPrestamosPasaron,idEstatusNuevo);
	}
	
	public boolean actualizarEstatusPrestamo(Double numeroPrestamo,
			Integer idEstatus) {
		return estatusCreditoService.actualizarEstatusPrestamo(numeroPrestamo,
				idEstatus);
	}

	public boolean actualizarEstatusAlternoPrestamo(Double numeroPrestamo,
			String descripcionEstatus) {
		// Same description-based lookup as the main-status form, but the session user is passed
		// too, so a Flex request is required.
		return estatusCreditoService.actualizarEstatusAlternoPrestamo(numeroPrestamo, descripcionEstatus, getSessionUser());
	}

	public boolean actualizarEstatusAlternoPrestamo(Double numeroPrestamo,
			Integer idEstatus) {
		return estatusCreditoService.actualizarEstatusAlternoPrestamo(numeroPrestamo, idEstatus, getSessionUser());
	}
	
	/**
	 * Read-only lookup that passes no session user.
	 */
	public Integer consultarEstatusAlternoPrestamo(Double numeroPrestamos) {
		return estatusCreditoService.consultarEstatusAlternoPrestamo(numeroPrestamos);
	}
	

	public boolean actualizarEstatusAlternoPrestamo(String nombreArchivoPrestamosPasaron,
			Integer idEstatusAlterno) throws IOException {
		// The file-based alternate update passes the session user as well as propagating
		// IOException.
		return estatusCreditoService.actualizarEstatusAlternoPrestamo(nombreArchivoPrestamosPasaron,idEstatusAlterno, getSessionUser());
	}



	/**
	 * @param estatusCreditoService the estatusCreditoService to set
	 */
	public void setEstatusCreditoService(EstatusCreditoService estatusCreditoService) {
		// Allows the service to be assigned directly, bypassing the interceptor.
		this.estatusCreditoService = estatusCreditoService;
	}





}
