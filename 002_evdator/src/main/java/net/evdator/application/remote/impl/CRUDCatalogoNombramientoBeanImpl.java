/*
 * Exposes the nombramiento catalog through a stateless EJB that has both a remote and a local
 * view, and passes every call straight to a Spring-managed service. The container creates and
 * pools the instances, and the Spring autowiring interceptor then fills in the service field. The
 * bean adds no checks, conversion or error handling of its own. Arguments, return values, nulls
 * and exceptions all pass between caller and service unchanged.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatNombramiento;
import net.evdator.application.remote.CRUDCatalogoNombramientoBeanLocal;
import net.evdator.application.remote.CRUDCatalogoNombramientoBeanRemote;
import net.evdator.application.service.CRUDCatalogoNombramientoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * CRUDCatalogo Catalogo de nombramientos. (CRUD)
 * 
 */

@Stateless(name = "CRUDCatalogoNombramientoBean", mappedName = "ejb/CRUDCatalogoNombramientoBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoNombramientoBeanImpl implements CRUDCatalogoNombramientoBeanRemote,
		CRUDCatalogoNombramientoBeanLocal {

	/**
	 * Injected by bean name from the Spring context, not by the EJB container. It is the
	 * instance's only state and serves every call routed to that pooled instance, so it must not
	 * carry per-call data.
	 */
	@Autowired
	@Qualifier("crudCatalogoNombramientoService")
	private CRUDCatalogoNombramientoService crudCatalogoNombramientoService;

	/**
	 * Lets code that builds the bean outside the container supply the service directly. A later
	 * call replaces whatever the interceptor injected.
	 */
	public void setCrudCatalogoNombramientoService(CRUDCatalogoNombramientoService crudCatalogoNombramientoService) {
		this.crudCatalogoNombramientoService = crudCatalogoNombramientoService;
	}

	/**
	 * The boolean comes from the service as is. Nothing is caught here, so a service exception
	 * reaches the caller, or the container for remote calls.
	 */
	@Override
	public boolean deleteCatNombramiento(CatNombramiento catnombramiento) {
		return crudCatalogoNombramientoService.deleteCatNombramiento(catnombramiento);
	}

	@Override
	public List<CatNombramiento> findCatNombramiento(CatNombramiento entity) {
		return crudCatalogoNombramientoService.findCatNombramiento(entity);
	}

	@Override
	public List<CatNombramiento> findCatNombramientos() {
		return crudCatalogoNombramientoService.findCatNombramientos();
	}

	@Override
	public boolean saveCatNombramiento(CatNombramiento catnombramiento) {
		return crudCatalogoNombramientoService.saveCatNombramiento(catnombramiento);
	}

	/**
	 * The Integer id is not checked here, so a null or unknown id gets whatever the service
	 * returns for it.
	 */
	@Override
	public CatNombramiento findCatNombramientoById(Integer id) {
		return crudCatalogoNombramientoService.findCatNombramientoById(id);
	}

	@Override
	public boolean updateCatNombramiento(CatNombramiento catnombramiento) {
		return crudCatalogoNombramientoService.updateCatNombramiento(catnombramiento);
	}

}
