/*
 * Gives remote and local EJB clients create, read, update and delete access to the orden de
 * descuento catalog. Each method delegates to a Spring service that the interceptor injects once
 * the container has created the instance. The bean does no work of its own: results, including
 * empty lists or null lookups, come straight from the service.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatOrdenOd;
import net.evdator.application.remote.CRUDCatalogoOrdenODBeanLocal;
import net.evdator.application.remote.CRUDCatalogoOrdenODBeanRemote;
import net.evdator.application.service.CRUDCatalogoOrdenODService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * CRUDCatalogo orden de descuento. (CRUD)
 * 
 */

@Stateless(name = "CRUDCatalogoOrdenODBean", mappedName = "ejb/CRUDCatalogoOrdenODBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoOrdenODBeanImpl implements CRUDCatalogoOrdenODBeanRemote,
		CRUDCatalogoOrdenODBeanLocal {

	/**
	 * Chosen by qualifier among Spring beans of this type. It is the only field and must not hold
	 * per-call data, because stateless instances are reused across callers.
	 */
	@Autowired
	@Qualifier("crudCatalogoOrdenODService")
	private CRUDCatalogoOrdenODService crudCatalogoOrdenODService;

	/**
	 * Sets the service directly when the bean is built outside the container, and overrides the
	 * injected one.
	 */
	public void setCrudCatalogoOrdenODService(CRUDCatalogoOrdenODService crudCatalogoOrdenODService) {
		this.crudCatalogoOrdenODService = crudCatalogoOrdenODService;
	}

	@Override
	public boolean deleteCatOrdenOd(CatOrdenOd catordenod) {
		return crudCatalogoOrdenODService.deleteCatOrdenOd(catordenod);
	}

	@Override
	public List<CatOrdenOd> findCatOrdenOd(CatOrdenOd entity) {
		return crudCatalogoOrdenODService.findCatOrdenOd(entity);
	}

	@Override
	public List<CatOrdenOd> findCatOrdenOds() {
		return crudCatalogoOrdenODService.findCatOrdenOds();
	}

	@Override
	public boolean saveCatOrdenOd(CatOrdenOd catordenod) {
		return crudCatalogoOrdenODService.saveCatOrdenOd(catordenod);
	}

	@Override
	public CatOrdenOd findCatOrdenOdById(Integer id) {
		return crudCatalogoOrdenODService.findCatOrdenOdById(id);
	}

	/**
	 * Returns the service's boolean unchanged. Any exception thrown by the service propagates to
	 * the caller.
	 */
	@Override
	public boolean updateCatOrdenOd(CatOrdenOd catordenod) {
		return crudCatalogoOrdenODService.updateCatOrdenOd(catordenod);
	}

}
