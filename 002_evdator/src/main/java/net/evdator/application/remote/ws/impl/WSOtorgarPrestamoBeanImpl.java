/*
 * Exposes loan granting and loan cancelling as a stateless EJB named WSOtorgarPrestamoBean, for
 * local and remote callers. Both operations hand every argument, in the same order, to
 * WSOtorgarPrestamoService and return its result unchanged. No argument is checked or converted
 * here. The service comes from the Spring context through SpringBeanAutowiringInterceptor, or
 * through the setter.
 */
package net.evdator.application.remote.ws.impl;

import java.util.Date;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.remote.ws.WSOtorgarPrestamoBeanLocal;
import net.evdator.application.remote.ws.WSOtorgarPrestamoBeanRemote;
import net.evdator.application.service.ws.WSOtorgarPrestamoService;
import net.evdator.application.vo.PrestamoVOWS;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "WSOtorgarPrestamoBean", mappedName = "ejb/WSOtorgarPrestamoBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
@SuppressWarnings("unused")
public class WSOtorgarPrestamoBeanImpl implements
		WSOtorgarPrestamoBeanRemote, WSOtorgarPrestamoBeanLocal {

	@Autowired
	@Qualifier("wsOtorgarPrestamoService")
	private WSOtorgarPrestamoService wsOtorgarPrestamoService;

	public void setWsOtorgarPrestamoService(
			WSOtorgarPrestamoService wsOtorgarPrestamoService) {
		this.wsOtorgarPrestamoService = wsOtorgarPrestamoService;
	}

	@Override
	public int cancelarPrestamo(Double numPrestamo, Date fechaCancelacion,
			Integer idMotivoCancelacion, Integer idUsuario, String numOficio) {
		// The int result comes from the service as is. What its values mean is decided there, not
		// in this bean.
		return wsOtorgarPrestamoService.cancelarPrestamo(numPrestamo,
				fechaCancelacion, idMotivoCancelacion, idUsuario, numOficio);
	}

	@Override
	public PrestamoVOWS otorgarPrestamo(Integer numissste, String rfc,
			String curp, String nombre, Double tasaInteres, Integer plazo,
			Double capitalOriginal, Double tasaIva, Integer anioFolio,
			Double numeroFolio, String idCatEntidadFed, Integer idCatDelegacion,
			Integer idCatUnidadAdmi, Integer idCatOficina, Integer idCatRamo,
			String idCatPagaduria, Integer idProveedor, Integer idCatFormaPago,
			Integer idCatTipoPresta, Integer idOperadorAutori,
			Integer idCatNombramient) {
		// All twenty-one arguments are forwarded by position. Many neighbours share a type, such
		// as the Integer catalogue ids or the Double rate and amount values. Swapping two of them
		// still compiles, so this order must match the service's parameter list exactly.
		return wsOtorgarPrestamoService.otorgarPrestamo(numissste, rfc, curp, nombre,
				tasaInteres, plazo, capitalOriginal, tasaIva, anioFolio,
				numeroFolio, idCatEntidadFed, idCatDelegacion, idCatUnidadAdmi,
				idCatOficina, idCatRamo, idCatPagaduria, idProveedor,
				idCatFormaPago, idCatTipoPresta, idOperadorAutori,
				idCatNombramient);
	}

}
