/*
 * Exposes create, read, update and processing operations on CredHipDet records as a stateless
 * session bean with remote and local views. Each call goes unchanged to one Spring service, which
 * the interceptor injects when the instance is created. The bean keeps no state of its own and
 * enforces no order among its calls, so any sequence needed between generating a loan number,
 * consulting and saving is left to the caller and the service.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CredHipDet;
import net.evdator.application.remote.CreditoHipotecarioBeanLocal;
import net.evdator.application.remote.CreditoHipotecarioBeanRemote;
import net.evdator.application.service.CreditoHipotecarioService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "CreditoHipotecarioBean", mappedName = "ejb/CreditoHipotecarioBean", description="")
@Interceptors ({SpringBeanAutowiringInterceptor.class})
public class CreditoHipotecarioBeanImpl implements CreditoHipotecarioBeanRemote, CreditoHipotecarioBeanLocal {

	// The qualifier must match the Spring bean name exactly, leading c included, or injection
	// fails.
	@Autowired 
	@Qualifier("cCreditoHipotecarioService")  
	private CreditoHipotecarioService cCreditoHipotecarioService;
	
	public void setCCreditoHipotecarioService(
			CreditoHipotecarioService crudService) {
		cCreditoHipotecarioService = crudService;
	}

	public List<CredHipDet> findCredHipDet(CredHipDet entity) {
		return cCreditoHipotecarioService.findCredHipDet(entity);
	}

	public List<CredHipDet> findCredHipDets() {
		return cCreditoHipotecarioService.findCredHipDets();
	}

	public boolean saveCredHipDet(CredHipDet entity) {
		return cCreditoHipotecarioService.saveCredHipDet(entity);
	}

	public CredHipDet findCredHipDetById(Integer id) {
		return cCreditoHipotecarioService.findCredHipDetById(id);
	}

	public boolean updateCredHipDet(CredHipDet entity) {
		return cCreditoHipotecarioService.updateCredHipDet(entity);
	}

	// This method and the two after it return nothing, so the caller gets no result value back
	// from this bean.
	public void consultaCreditoHipotecario(CredHipDet entity) {
		cCreditoHipotecarioService.consultaCreditoHipotecario(entity);
	}

	public void generarNumeroPrestamo(CredHipDet entity) {
		cCreditoHipotecarioService.generarNumeroPrestamo(entity);
	}

	public void guardarCreditoHipotecario(CredHipDet entity) {
		cCreditoHipotecarioService.guardarCreditoHipotecario(entity);
	}
}
