/*
 * Wraps the budget-type catalogue of CatTipoPresto entities in a stateless EJB with remote and
 * local views. The interceptor injects a Spring service, and every operation forwards its argument
 * to that service and returns its answer unchanged. The bean adds no validation, so null or
 * duplicate input reaches the service as it is. The only state is the injected service reference.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatTipoPresto;
import net.evdator.application.remote.CRUDCatalogoTipoPresupuestoBeanLocal;
import net.evdator.application.remote.CRUDCatalogoTipoPresupuestoBeanRemote;
import net.evdator.application.service.CRUDCatalogoTipoPresupuestoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * Clients look the bean up under the mappedName. Renaming it breaks any lookup that uses the old
 * name.
 */
@Stateless(name = "CRUDCatalogoTipoPresupuestoBean", mappedName = "ejb/CRUDCatalogoTipoPresupuestoBean", description = "")
@Interceptors({SpringBeanAutowiringInterceptor.class})
public class CRUDCatalogoTipoPresupuestoBeanImpl implements CRUDCatalogoTipoPresupuestoBeanRemote, CRUDCatalogoTipoPresupuestoBeanLocal {
	// Chosen by the Spring bean name "crudCatalogoTipoPresupuestoService". A mismatch leaves the
	// field unset, and calls then fail with NullPointerException.
	@Autowired
	@Qualifier("crudCatalogoTipoPresupuestoService")
	private CRUDCatalogoTipoPresupuestoService crudCatalogoTipoPresupuestoService;
	
	// Lets code outside the container supply the service.
	public void setCrudCatalogoTipoPresupuestoService(
			CRUDCatalogoTipoPresupuestoService crudCatalogoTipoPresupuestoService) {
		this.crudCatalogoTipoPresupuestoService = crudCatalogoTipoPresupuestoService;
	}
	@Override
	public boolean deleteCatTipoPresto(CatTipoPresto cattipopresto) {
		return crudCatalogoTipoPresupuestoService.deleteCatTipoPresto(cattipopresto);	}
	@Override
	public List<CatTipoPresto> findCatTipoPresto(CatTipoPresto entity) {
		return crudCatalogoTipoPresupuestoService.findCatTipoPresto(entity);
	}
	@Override
	public List<CatTipoPresto> findCatTipoPrestos() {
		return crudCatalogoTipoPresupuestoService.findCatTipoPrestos();
	}
	@Override
	public boolean saveCatTipoPresto(CatTipoPresto cattipopresto) {
		return crudCatalogoTipoPresupuestoService.saveCatTipoPresto(cattipopresto);
	}
	@Override
	public CatTipoPresto findCatTipoPrestoById(Integer id) {
		return crudCatalogoTipoPresupuestoService.findCatTipoPrestoById(id);
	}
	@Override
	public boolean updateCatTipoPresto(CatTipoPresto cattipopresto) {
		return crudCatalogoTipoPresupuestoService.updateCatTipoPresto(cattipopresto);
	}

	
}
