/*
 * Stateless EJB for regularization that forwards work to the Spring service qualified as
 * cRegularizacionService. Registration turns the service's returned entity into a boolean, while
 * the two calculation methods hand either a list or a single CalculoRegularizacionVO to overloads
 * of the service's calculaNuevasCondicionesReg. The bean also implements a third interface,
 * RegularizacionBean, besides the remote and local ones.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.Regularizacion;
import net.evdator.application.remote.RegularizacionBean;
import net.evdator.application.remote.RegularizacionBeanLocal;
import net.evdator.application.remote.RegularizacionBeanRemote;
import net.evdator.application.service.RegularizacionService;
import net.evdator.application.vo.CalculoRegularizacionVO;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.NuevasCondicionesVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * EJB3 : Regularizacion.
 * 
 * 
 */
@Stateless(name = "RegularizacionBean", description = "", mappedName = "ejb/RegularizacionBean")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class RegularizacionBeanImpl extends EJBSuper implements
		RegularizacionBean, RegularizacionBeanRemote, RegularizacionBeanLocal {

	@Autowired
	@Qualifier("cRegularizacionService")
	private RegularizacionService regularizacionService;

	public void setRegularizacionService(
			RegularizacionService regularizacionService) {
		this.regularizacionService = regularizacionService;
	}

	/**
	 * The service returns the stored entity; for example a non-null Regularizacion yields true and
	 * a null one leaves res at false, so callers only learn success or failure.
	 */
	public boolean altaRegularizacion(Regularizacion objPrestamo) {
		boolean res = false;
		// The inherited session user is passed along with the loan data.
		Regularizacion reg = regularizacionService.altaRegularizacion(
				objPrestamo, getSessionUser());
		if (reg != null) {
			res = true;
		}
		return res;
	}

	/**
	 * The public name calculaNuevasCondiciones maps to the list overload of
	 * calculaNuevasCondicionesReg, returning one result list for the whole input list.
	 */
	public List<NuevasCondicionesVO> calculaNuevasCondiciones(
			List<CalculoRegularizacionVO> calculo, ClientInfoVO clientInfo) {
		return regularizacionService.calculaNuevasCondicionesReg(calculo,
				clientInfo);
	}

	/**
	 * Single-item variant that calls the VO overload of the same service method.
	 */
	public NuevasCondicionesVO calculaNuevasCondicionesReg(
			CalculoRegularizacionVO nv, ClientInfoVO clientInfo) {
		return regularizacionService.calculaNuevasCondicionesReg(nv, clientInfo);
	}
	
}
