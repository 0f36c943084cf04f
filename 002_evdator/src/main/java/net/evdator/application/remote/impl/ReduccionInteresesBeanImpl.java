/*
 * Stateless EJB for interest reduction that maps its public operations onto the Spring service
 * qualified as reduccionInteresesServiceImpl. Two of the names differ from the service methods:
 * calculaCondiciones calls calculoCondicionesGet, which computes conditions from a VO and client
 * data, and aceptaCondiciones calls calculoCondicionesSet, which also receives the user from the
 * inherited getSessionUser(). The remaining calls forward their arguments unchanged.
 */
package net.evdator.application.remote.impl;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.remote.ReduccionInteresesBeanLocal;
import net.evdator.application.remote.ReduccionInteresesBeanRemote;
import net.evdator.application.service.ReduccionInteresesService;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.PropuestaReduccionInteresVO;
import net.evdator.application.vo.ReduccionInteresesVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * EJB3 Stateless : Reduccion de Intereses.
 * 
 * 
 */
@Stateless(name = "ReduccionInteresesBean", description = "", mappedName = "ejb/ReduccionInteresesBean")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class ReduccionInteresesBeanImpl extends EJBSuper implements
		ReduccionInteresesBeanRemote, ReduccionInteresesBeanLocal {

	/**
	 * Has package access rather than private, so code in this package can read or replace it
	 * directly as well as through the setter.
	 */
	@Autowired
	@Qualifier("reduccionInteresesServiceImpl")
	ReduccionInteresesService reduccionInteresesService;

	public void setReduccionInteresesService(
			ReduccionInteresesService reduccionInteresesService) {
		this.reduccionInteresesService = reduccionInteresesService;
	}

	/**
	 * Returns the VO built by the service; the input VO and clientInfo are passed along untouched
	 * by this bean.
	 */
	public ReduccionInteresesVO calculaCondiciones(
			ReduccionInteresesVO reduccionInterressVO, ClientInfoVO clientInfo) {
		return reduccionInteresesService.calculoCondicionesGet(
				reduccionInterressVO, clientInfo);
	}

	/**
	 * The int result comes straight from the service, and the session user is appended so the
	 * service receives it with the accepted conditions.
	 */
	public int aceptaCondiciones(ReduccionInteresesVO reduccionInteresesVO) {
		return reduccionInteresesService.calculoCondicionesSet(
				reduccionInteresesVO, getSessionUser());
	}

	/**
	 * quincena is an int and numPrestamo a double, passed in that order.
	 */
	public boolean candidatoConvenio(int quincena, double numPrestamo) {
		return reduccionInteresesService.candidatoConvenio(quincena,
				numPrestamo);
	}

	public PropuestaReduccionInteresVO getPropuestaReduccion(
			CreditoOtorgado credito, ClientInfoVO clientInfo) {
		return reduccionInteresesService.getPropuestaReduccion(credito,
				clientInfo);
	}

}
