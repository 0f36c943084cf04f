/*
 * Serves the oficios catalog as a stateless EJB with remote and local interfaces. Each operation
 * is one call to a Spring-injected service. The bean holds no state beyond that service reference
 * and adds no validation, so null entities and ids are passed on as given. Save, update and delete
 * report success only through the boolean the service returns.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatOficio;
import net.evdator.application.remote.CRUDCatalogoOficioBeanLocal;
import net.evdator.application.remote.CRUDCatalogoOficioBeanRemote;
import net.evdator.application.service.CRUDCatalogoOficioService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * CRUDCatalogo oficios. (CRUD)
 * 
 */

@Stateless(name = "CRUDCatalogoOficioBean", mappedName = "ejb/CRUDCatalogoOficioBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoOficioBeanImpl implements CRUDCatalogoOficioBeanRemote,
		CRUDCatalogoOficioBeanLocal {

	/**
	 * Injected by the Spring autowiring interceptor by bean name. It is shared by all calls an
	 * instance serves.
	 */
	@Autowired
	@Qualifier("crudCatalogoOficioService")
	private CRUDCatalogoOficioService crudCatalogoOficioService;

	/**
	 * For wiring without the container; it replaces any injected service.
	 */
	public void setCrudCatalogoOficioService(CRUDCatalogoOficioService crudCatalogoOficioService) {
		this.crudCatalogoOficioService = crudCatalogoOficioService;
	}

	@Override
	public boolean deleteCatOficio(CatOficio catoficio) {
		return crudCatalogoOficioService.deleteCatOficio(catoficio);
	}

	@Override
	public List<CatOficio> findCatOficio(CatOficio entity) {
		return crudCatalogoOficioService.findCatOficio(entity);
	}

	@Override
	public List<CatOficio> findCatOficios() {
		return crudCatalogoOficioService.findCatOficios();
	}

	@Override
	public boolean saveCatOficio(CatOficio catoficio) {
		return crudCatalogoOficioService.saveCatOficio(catoficio);
	}

	/**
	 * No null check on the id here; the service decides the outcome.
	 */
	@Override
	public CatOficio findCatOficioById(Integer id) {
		return crudCatalogoOficioService.findCatOficioById(id);
	}

	@Override
	public boolean updateCatOficio(CatOficio catoficio) {
		return crudCatalogoOficioService.updateCatOficio(catoficio);
	}

}
