/*
 * Lets EJB clients start invoice generation from a TableroControlVO. The stateless bean does no
 * work of its own beyond delegating. Spring's interceptor injects the service reference, or the
 * setter replaces it, and generaFactura returns the service's boolean untouched.
 */
package net.evdator.application.remote.impl;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.remote.FacturaEmisionCreditosSuperRENRIVANBeanLocal;
import net.evdator.application.remote.FacturaEmisionCreditosSuperRENRIVANBeanRemote;
import net.evdator.application.service.FacturaEmisionCreditosSuperRENRIVANService;
import net.evdator.application.vo.TableroControlVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * Facade clients look up as "ejb/FacturaEmisionCreditosSuperRENRIVANBean". Each call is handed to
 * the Spring service.
 */
@Stateless(name = "FacturaEmisionCreditosSuperRENRIVANBean", mappedName = "ejb/FacturaEmisionCreditosSuperRENRIVANBean", description = "")
@Interceptors( { SpringBeanAutowiringInterceptor.class })
public class FacturaEmisionCreditosSuperRENRIVANBeanImpl implements
		FacturaEmisionCreditosSuperRENRIVANBeanRemote,
		FacturaEmisionCreditosSuperRENRIVANBeanLocal {

	@Autowired
	@Qualifier("facturaEmisionCreditosSuperRENRIVANService")
	private FacturaEmisionCreditosSuperRENRIVANService facturaEmisionCreditosSuperRENRIVANService;

	// Nothing checks data, so null or a partly filled TableroControlVO reaches the service exactly
	// as sent. The result is the service's boolean with no translation.
	public boolean generaFactura(TableroControlVO data) {
		return facturaEmisionCreditosSuperRENRIVANService.generaFactura(data);
	}

	// Overwrites the injected reference. Every call on this pooled instance shares the field, so
	// setting it while the bean is in use sends later calls to the new service.
	public void setFacturaEmisionCreditosSuperRENRIVANService(
			FacturaEmisionCreditosSuperRENRIVANService facturaEmisionCreditosSuperRENRIVANService) {
		this.facturaEmisionCreditosSuperRENRIVANService = facturaEmisionCreditosSuperRENRIVANService;
	}

}
