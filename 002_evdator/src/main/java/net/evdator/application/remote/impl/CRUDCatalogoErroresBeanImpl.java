/*
 * Exposes the CatError catalog as a stateless EJB whose remote and local interfaces map one-to-one
 * onto a Spring service. The interceptor supplies that service on instance creation, and each
 * method forwards its single argument, or none, and returns the result unchanged. There is no
 * shared mutable state beyond the injected reference.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatError;
import net.evdator.application.remote.CRUDCatalogoErroresBeanLocal;
import net.evdator.application.remote.CRUDCatalogoErroresBeanRemote;
import net.evdator.application.service.CRUDCatalogoErroresService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@SuppressWarnings("serial")
@Stateless(name = "CRUDCatalogoErroresBean", mappedName = "ejb/CRUDCatalogoErroresBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoErroresBeanImpl implements CRUDCatalogoErroresBeanRemote, CRUDCatalogoErroresBeanLocal {

	/**
	 * Filled once per bean instance by the autowiring interceptor, and it is the only dependency.
	 * If it is null, all six methods fail with a NullPointerException.
	 */
	@Autowired
	@Qualifier("crudCatalogoErroresService")
	private CRUDCatalogoErroresService crudCatalogoErroresService;

	/**
	 * Allows the service to be supplied directly when no container interceptor runs.
	 */
	public void setCrudCatalogoErroresService(CRUDCatalogoErroresService crudCatalogoErroresService) {
		this.crudCatalogoErroresService = crudCatalogoErroresService;
	}


	public boolean deleteCatError(CatError caterror) {
		return crudCatalogoErroresService.deleteCatError(caterror);
	}

	/**
	 * The probe entity is handed over unmodified. The service alone decides which records match.
	 */
	public List<CatError> findCatError(CatError entity) {
		return crudCatalogoErroresService.findCatError(entity);
	}

	public List<CatError> findCatErrors() {
		return crudCatalogoErroresService.findCatErrors();
	}

	public boolean saveCatError(CatError caterror) {
		 return crudCatalogoErroresService.saveCatError(caterror);
	}

	public CatError findCatErrorById(Integer id) {
		return crudCatalogoErroresService.findCatErrorById(id);
	}

	public boolean updateCatError(CatError caterror) {
		return crudCatalogoErroresService.updateCatError(caterror);
	}


}
