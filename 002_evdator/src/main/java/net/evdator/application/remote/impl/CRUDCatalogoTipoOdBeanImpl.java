/*
 * Serves the CatTipoOd catalogue through remote and local EJB views, as a stateless bean whose
 * only state is a reference to one Spring service. Every method forwards its argument to that
 * service and returns the service's result unchanged, so the behaviour of each operation,
 * including null handling and what true or false mean, is set there.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatTipoOd;
import net.evdator.application.remote.CRUDCatalogoTipoOdBeanLocal;
import net.evdator.application.remote.CRUDCatalogoTipoOdBeanRemote;
import net.evdator.application.service.CRUDCatalogoTipoOdService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * CRUD Catalogo Tipo Od Bean
 */
@Stateless(name = "CRUDCatalogoTipoOdBean", mappedName = "ejb/CRUDCatalogoTipoOdBean", description = "")
@Interceptors({SpringBeanAutowiringInterceptor.class})
public class CRUDCatalogoTipoOdBeanImpl implements
		CRUDCatalogoTipoOdBeanRemote, CRUDCatalogoTipoOdBeanLocal {
	// The qualifier selects the Spring bean by name; with required injection, a missing bean stops
	// the instance from being built.
	@Autowired
	@Qualifier("crudCatalogoTipoOdService")
	private CRUDCatalogoTipoOdService crudCatalogoTipoOdService;

	// Overrides the injected reference on this pooled instance only.
	public void setCrudCatalogoTipoOdService(
			CRUDCatalogoTipoOdService crudCatalogoTipoOdService) {
		this.crudCatalogoTipoOdService = crudCatalogoTipoOdService;
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.remote.CRUDCatalogoTipoOdBeanRemote#deleteCatTipoOd(net.evdator.application.integration.entity.CatTipoOd)
	 */
	public boolean deleteCatTipoOd(CatTipoOd cattipood) {
		// The entity goes to the service untouched; this bean returns its boolean unchanged.
		return crudCatalogoTipoOdService.deleteCatTipoOd(cattipood);
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.remote.CRUDCatalogoTipoOdBeanRemote#findCatTipoOd(net.evdator.application.integration.entity.CatTipoOd)
	 */
	public List<CatTipoOd> findCatTipoOd(CatTipoOd entity) {
		// Which fields of the example entity count in the search is decided by the service.
		return crudCatalogoTipoOdService.findCatTipoOd(entity);
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.remote.CRUDCatalogoTipoOdBeanRemote#findCatTipoOds()
	 */
	public List<CatTipoOd> findCatTipoOds() {
		// The service's full list is returned as is; this bean neither sorts nor caches it.
		return crudCatalogoTipoOdService.findCatTipoOds();
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.remote.CRUDCatalogoTipoOdBeanRemote#saveCatTipoOd(net.evdator.application.integration.entity.CatTipoOd)
	 */
	public boolean saveCatTipoOd(CatTipoOd cattipood) {
		// An unchecked exception in the service becomes an EJB system exception, and the container
		// discards this instance.
		return crudCatalogoTipoOdService.saveCatTipoOd(cattipood);
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.remote.CRUDCatalogoTipoOdBeanRemote#findCatTipoOdById(java.lang.Integer)
	 */
	public CatTipoOd findCatTipoOdById(Integer id) {
		// A null id is not checked here; a null result from the service reaches the caller.
		return crudCatalogoTipoOdService.findCatTipoOdById(id);
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.remote.CRUDCatalogoTipoOdBeanRemote#updateCatTipoOd(net.evdator.application.integration.entity.CatTipoOd)
	 */
	public boolean updateCatTipoOd(CatTipoOd cattipood) {
		// No existence check is made before the service performs the update.
		return crudCatalogoTipoOdService.updateCatTipoOd(cattipood);
	}

}
