/*
 * Serves the account-statement type catalogue entity CatTipoEdoCta through remote and local EJB
 * views, as a stateless bean holding only a reference to one Spring service. Every method forwards
 * its argument to that service and returns the result unchanged, so searching, saving, updating
 * and deleting are all carried out there. Because no client data is stored, any pooled instance
 * can take any call once the interceptor has injected the service.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatTipoEdoCta;
import net.evdator.application.remote.CRUDCatalogoTipoEstadoCuentaBeanLocal;
import net.evdator.application.remote.CRUDCatalogoTipoEstadoCuentaBeanRemote;
import net.evdator.application.service.CRUDCatalogoTipoEstadoCuentaService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * CRUD Catalogo Tipo Estado Cuenta Bean
 */
@Stateless(name = "CRUDCatalogoTipoEstadoCuentaBean", mappedName = "ejb/CRUDCatalogoTipoEstadoCuentaBean", description = "")
@Interceptors({SpringBeanAutowiringInterceptor.class})
public class CRUDCatalogoTipoEstadoCuentaBeanImpl implements
		CRUDCatalogoTipoEstadoCuentaBeanRemote, CRUDCatalogoTipoEstadoCuentaBeanLocal {
	// SpringBeanAutowiringInterceptor injects this after construction; the required @Autowired
	// means a missing bean named by the qualifier fails instance creation instead of leaving null.
	@Autowired
	@Qualifier("crudCatalogoTipoEstadoCuentaService")
	private CRUDCatalogoTipoEstadoCuentaService crudCatalogoTipoEstadoCuentaService;

	// Replaces the injected service for this instance only; the rest of the pool keeps its own
	// reference.
	public void setCrudCatalogoTipoEstadoCuentaService(
			CRUDCatalogoTipoEstadoCuentaService crudCatalogoTipoEstadoCuentaService) {
		this.crudCatalogoTipoEstadoCuentaService = crudCatalogoTipoEstadoCuentaService;
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.remote.CRUDCatalogoTipoEstadoCuentaBeanRemote#deleteCatTipoEdoCta(net.evdator.application.integration.entity.CatTipoEdoCta)
	 */
	public boolean deleteCatTipoEdoCta(CatTipoEdoCta cattipoedocta) {
		// How the row to delete is identified from the entity is decided by the service; a null
		// argument is not caught here.
		return crudCatalogoTipoEstadoCuentaService.deleteCatTipoEdoCta(cattipoedocta);
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.remote.CRUDCatalogoTipoEstadoCuentaBeanRemote#findCatTipoEdoCta(net.evdator.application.integration.entity.CatTipoEdoCta)
	 */
	public List<CatTipoEdoCta> findCatTipoEdoCta(CatTipoEdoCta entity) {
		// The example entity is forwarded as is; an empty result is whatever the service returns
		// for no matches.
		return crudCatalogoTipoEstadoCuentaService.findCatTipoEdoCta(entity);
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.remote.CRUDCatalogoTipoEstadoCuentaBeanRemote#findCatTipoEdoCtas()
	 */
	public List<CatTipoEdoCta> findCatTipoEdoCtas() {
		// Returns the complete list the service produces; this bean does no sorting or paging.
		return crudCatalogoTipoEstadoCuentaService.findCatTipoEdoCtas();
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.remote.CRUDCatalogoTipoEstadoCuentaBeanRemote#saveCatTipoEdoCta(net.evdator.application.integration.entity.CatTipoEdoCta)
	 */
	public boolean saveCatTipoEdoCta(CatTipoEdoCta cattipoedocta) {
		// Under the EJB default of container-managed transactions, the service's save runs inside
		// the caller's transaction or one the container starts.
		return crudCatalogoTipoEstadoCuentaService.saveCatTipoEdoCta(cattipoedocta);
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.remote.CRUDCatalogoTipoEstadoCuentaBeanRemote#findCatTipoEdoCtaById(java.lang.Integer)
	 */
	public CatTipoEdoCta findCatTipoEdoCtaById(Integer id) {
		// A null or unknown id is passed through, and a null answer from the service reaches the
		// caller unchanged.
		return crudCatalogoTipoEstadoCuentaService.findCatTipoEdoCtaById(id);
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.remote.CRUDCatalogoTipoEstadoCuentaBeanRemote#updateCatTipoEdoCta(net.evdator.application.integration.entity.CatTipoEdoCta)
	 */
	public boolean updateCatTipoEdoCta(CatTipoEdoCta cattipoedocta) {
		// The boolean is the service's own verdict; this bean makes no comparison with stored
		// data.
		return crudCatalogoTipoEstadoCuentaService.updateCatTipoEdoCta(cattipoedocta);
	}

}
