/*
 * Serves CatTipoIva entities through remote and local EJB views as a stateless bean, forwarding
 * each call to the Spring service named crudCatalogoTipoIvaService. It handles the same entity and
 * method names as CRUDCatalogoTasaIvaBeanImpl but through a separate service. Each method is
 * marked @Override, so a renamed or changed interface method breaks compilation here instead of
 * leaving an unused method.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatTipoIva;
import net.evdator.application.remote.CRUDCatalogoTipoIvaBeanLocal;
import net.evdator.application.remote.CRUDCatalogoTipoIvaBeanRemote;
import net.evdator.application.service.CRUDCatalogoTipoIvaService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * CRUD Catalogo Tipo IVA Bean 
 */
@Stateless(name = "CRUDCatalogoTipoIvaBean", mappedName = "ejb/CRUDCatalogoTipoIvaBean", description = "")
@Interceptors({SpringBeanAutowiringInterceptor.class})
public class CRUDCatalogoTipoIvaBeanImpl implements
		CRUDCatalogoTipoIvaBeanRemote, CRUDCatalogoTipoIvaBeanLocal {
	
	// The qualifier name differs from the one in CRUDCatalogoTasaIvaBeanImpl, so the two beans can
	// hold different services for the same entity.
	@Autowired
	@Qualifier("crudCatalogoTipoIvaService")
	private CRUDCatalogoTipoIvaService crudCatalogoTipoIvaService;
	
	// Swaps the service on this pooled instance only.
	public void setCrudCatalogoTipoIvaService(
			CRUDCatalogoTipoIvaService crudCatalogoTipoIvaService) {
		this.crudCatalogoTipoIvaService = crudCatalogoTipoIvaService;
	}
	
	/* (non-Javadoc)
	 * @see net.evdator.application.remote.CRUDCatalogoTipoIvaBeanRemote#deleteCatTipoIva(net.evdator.application.integration.entity.CatTipoIva)
	 */
	@Override
	public boolean deleteCatTipoIva(CatTipoIva cattipoiva) {
		// @Override ties this signature to an interface method; the result is the service's
		// boolean, unchanged.
		return crudCatalogoTipoIvaService.deleteCatTipoIva(cattipoiva);
	}


	/* (non-Javadoc)
	 * @see net.evdator.application.remote.CRUDCatalogoTipoIvaBeanRemote#findCatTipoIva(net.evdator.application.integration.entity.CatTipoIva)
	 */
	@Override
	public List<CatTipoIva> findCatTipoIva(CatTipoIva entity) {
		// The example entity reaches the service as given; which fields are matched is decided
		// there.
		return crudCatalogoTipoIvaService.findCatTipoIva(entity);
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.remote.CRUDCatalogoTipoIvaBeanRemote#findCatTipoIvas()
	 */
	@Override
	public List<CatTipoIva> findCatTipoIvas() {
		// The list is neither filtered nor cached here, so each call reaches the service again.
		return crudCatalogoTipoIvaService.findCatTipoIvas();
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.remote.CRUDCatalogoTipoIvaBeanRemote#saveCatTipoIva(net.evdator.application.integration.entity.CatTipoIva)
	 */
	@Override
	public boolean saveCatTipoIva(CatTipoIva cattipoiva) {
		// A runtime exception from the service becomes an EJB system exception, so the client
		// receives an exception and not false.
		return crudCatalogoTipoIvaService.saveCatTipoIva(cattipoiva);
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.remote.CRUDCatalogoTipoIvaBeanRemote#findCatTipoIvaById(java.lang.Integer)
	 */
	@Override
	public CatTipoIva findCatTipoIvaById(Integer id) {
		// Null ids are not rejected; whatever the service returns, null included, goes back to the
		// caller.
		return crudCatalogoTipoIvaService.findCatTipoIvaById(id);
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.remote.CRUDCatalogoTipoIvaBeanRemote#updateCatTipoIva(net.evdator.application.integration.entity.CatTipoIva)
	 */
	@Override
	public boolean updateCatTipoIva(CatTipoIva cattipoiva) {
		// This bean does not check that the entity exists before the service updates it.
		return crudCatalogoTipoIvaService.updateCatTipoIva(cattipoiva);
	}

}
