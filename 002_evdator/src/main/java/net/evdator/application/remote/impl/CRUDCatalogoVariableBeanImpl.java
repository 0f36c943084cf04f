/*
 * Exposes the CatVariable catalogue as a stateless EJB with remote and local views. Every method
 * is a one-line pass-through to a Spring CRUDCatalogoVariableService, returning exactly what the
 * service returns. The only state is that service reference, which SpringBeanAutowiringInterceptor
 * fills when the instance is created.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatVariable;
import net.evdator.application.remote.CRUDCatalogoVariableBeanLocal;
import net.evdator.application.remote.CRUDCatalogoVariableBeanRemote;
import net.evdator.application.service.CRUDCatalogoVariableService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * The container may pool instances freely, because none of them keeps per-client data.
 */
@Stateless(name = "CRUDCatalogoVariableBean", mappedName = "ejb/CRUDCatalogoVariableBean", description = "")
@Interceptors({SpringBeanAutowiringInterceptor.class})
public class CRUDCatalogoVariableBeanImpl implements CRUDCatalogoVariableBeanRemote, CRUDCatalogoVariableBeanLocal {
	// Resolved by the Spring bean name "crudCatalogoVariableService". A missing bean leaves calls
	// failing with NullPointerException.
	@Autowired
	@Qualifier("crudCatalogoVariableService")
	private CRUDCatalogoVariableService crudCatalogoVariableService;
	
	// Lets the service be supplied without the interceptor.
	public void setCrudCatalogoVariableService(
			CRUDCatalogoVariableService crudCatalogoVariableService) {
		this.crudCatalogoVariableService = crudCatalogoVariableService;
	}
	@Override
	public boolean deleteCatVariable(CatVariable catvariable) {
		return crudCatalogoVariableService.deleteCatVariable(catvariable);
	}
	@Override
	public List<CatVariable> findCatVariable(CatVariable entity) {
		return crudCatalogoVariableService.findCatVariable(entity);
	}
	@Override
	public List<CatVariable> findCatVariables() {
		return crudCatalogoVariableService.findCatVariables();
	}
	@Override
	public boolean saveCatVariable(CatVariable catvariable) {
		return crudCatalogoVariableService.saveCatVariable(catvariable);
	}
	@Override
	public CatVariable findCatVariableById(Integer id) {
		return crudCatalogoVariableService.findCatVariableById(id);
	}
	@Override
	public boolean updateCatVariable(CatVariable catvariable) {
		return crudCatalogoVariableService.updateCatVariable(catvariable);
	}

}
