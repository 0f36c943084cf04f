/*
 * Serves CatTipoIva entities through remote and local EJB views as a stateless bean, forwarding
 * each operation to the Spring service named crudCatalogoTasaIvaService and returning its result
 * as is. CRUDCatalogoTipoIvaBeanImpl offers the same CatTipoIva operations through a different
 * service, so a change to one bean's service does not carry over to the other.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatTipoIva;
import net.evdator.application.remote.CRUDCatalogoTasaIvaBeanLocal;
import net.evdator.application.remote.CRUDCatalogoTasaIvaBeanRemote;
import net.evdator.application.service.CRUDCatalogoTasaIvaService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * CRUD Catalogo Tasa IVA Bean
 */
@Stateless(name = "CRUDCatalogoTasaIvaBean", mappedName = "ejb/CRUDCatalogoTasaIvaBean", description = "")
@Interceptors({ SpringBeanAutowiringInterceptor.class })
public class CRUDCatalogoTasaIvaBeanImpl implements
		CRUDCatalogoTasaIvaBeanRemote, CRUDCatalogoTasaIvaBeanLocal {
	// Set by SpringBeanAutowiringInterceptor from the bean with this qualifier name, which differs
	// from the one used by CRUDCatalogoTipoIvaBeanImpl even though both handle CatTipoIva.
	@Autowired
	@Qualifier("crudCatalogoTasaIvaService")
	private CRUDCatalogoTasaIvaService crudCatalogoTasaIvaService;

	// Overrides the injected service for this pooled instance only.
	public void setCrudCatalogoTasaIvaService(
			CRUDCatalogoTasaIvaService crudCatalogoTasaIvaService) {
		this.crudCatalogoTasaIvaService = crudCatalogoTasaIvaService;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * net.evdator.application.remote.CRUDCatalogoTasaIvaBeanRemote#deleteCatTipoIva
	 * (net.evdator.application.integration.entity.CatTipoIva)
	 */
	public boolean deleteCatTipoIva(CatTipoIva cattipoiva) {
		// Whether a missing row gives false or an exception is decided by the service; this bean
		// passes either back.
		return crudCatalogoTasaIvaService.deleteCatTipoIva(cattipoiva);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see net.evdator.application.remote.CRUDCatalogoTasaIvaBeanRemote#
	 * findCatTipoIva(net.evdator.application.integration.entity.CatTipoIva)
	 */
	public List<CatTipoIva> findCatTipoIva(CatTipoIva entity) {
		// The example entity is forwarded as given, so null handling and which fields are compared
		// belong to the service.
		return crudCatalogoTasaIvaService.findCatTipoIva(entity);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * net.evdator.application.remote.CRUDCatalogoTasaIvaBeanRemote#findCatTipoIvas
	 * ()
	 */
	public List<CatTipoIva> findCatTipoIvas() {
		// Returns the service's full list unchanged; this bean adds no caching, so each call
		// reaches the service again.
		return crudCatalogoTasaIvaService.findCatTipoIvas();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * net.evdator.application.remote.CRUDCatalogoTasaIvaBeanRemote#saveCatTipoIva
	 * (net.evdator.application.integration.entity.CatTipoIva)
	 */
	public boolean saveCatTipoIva(CatTipoIva cattipoiva) {
		// An unchecked exception from the service becomes an EJB system exception and the
		// container discards this instance.
		return crudCatalogoTasaIvaService.saveCatTipoIva(cattipoiva);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * net.evdator.application.remote.CRUDCatalogoTasaIvaBeanRemote#findCatTipoIvaById
	 * (java.lang.Integer)
	 */
	public CatTipoIva findCatTipoIvaById(Integer id) {
		// A null id is not rejected here; the service's result, which may be null, is returned.
		return crudCatalogoTasaIvaService.findCatTipoIvaById(id);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * net.evdator.application.remote.CRUDCatalogoTasaIvaBeanRemote#updateCatTipoIva
	 * (net.evdator.application.integration.entity.CatTipoIva)
	 */
	public boolean updateCatTipoIva(CatTipoIva cattipoiva) {
		// Returns the service's verdict; no existence check is made in this bean.
		return crudCatalogoTasaIvaService.updateCatTipoIva(cattipoiva);
	}

}
