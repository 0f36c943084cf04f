/*
 * Exposes the puestos catalog through a stateless EJB with remote and local interfaces. Each
 * method delegates to a Spring-injected service. The bean holds only that service reference and
 * performs no validation, so null entities or ids are forwarded as they are. Results and
 * exceptions pass back to the caller unchanged.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatPuesto;
import net.evdator.application.remote.CRUDCatalogoPuestoBeanLocal;
import net.evdator.application.remote.CRUDCatalogoPuestoBeanRemote;
import net.evdator.application.service.CRUDCatalogoPuestoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * CRUDCatalogo puestos. (CRUD)
 * 
 */

@Stateless(name = "CRUDCatalogoPuestoBean", mappedName = "ejb/CRUDCatalogoPuestoBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoPuestoBeanImpl implements CRUDCatalogoPuestoBeanRemote,
		CRUDCatalogoPuestoBeanLocal {

	/**
	 * Injected by name by the Spring autowiring interceptor after the container creates the
	 * instance.
	 */
	@Autowired
	@Qualifier("crudCatalogoPuestoService")
	private CRUDCatalogoPuestoService crudCatalogoPuestoService;

	/**
	 * Supplies the service when the bean is created directly, overriding any injected one.
	 */
	public void setCrudCatalogoPuestoService(CRUDCatalogoPuestoService crudCatalogoPuestoService) {
		this.crudCatalogoPuestoService = crudCatalogoPuestoService;
	}

	@Override
	public boolean deleteCatPuesto(CatPuesto catpuesto) {
		return crudCatalogoPuestoService.deleteCatPuesto(catpuesto);
	}

	@Override
	public List<CatPuesto> findCatPuesto(CatPuesto entity) {
		return crudCatalogoPuestoService.findCatPuesto(entity);
	}

	@Override
	public List<CatPuesto> findCatPuestos() {
		return crudCatalogoPuestoService.findCatPuestos();
	}

	@Override
	public boolean saveCatPuesto(CatPuesto catpuesto) {
		return crudCatalogoPuestoService.saveCatPuesto(catpuesto);
	}

	/**
	 * A null or unknown id is not handled here; the service's return value passes through.
	 */
	@Override
	public CatPuesto findCatPuestoById(Integer id) {
		return crudCatalogoPuestoService.findCatPuestoById(id);
	}

	@Override
	public boolean updateCatPuesto(CatPuesto catpuesto) {
		return crudCatalogoPuestoService.updateCatPuesto(catpuesto);
	}

}
