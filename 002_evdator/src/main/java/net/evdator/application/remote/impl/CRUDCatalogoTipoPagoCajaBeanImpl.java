/*
 * Serves the cash-payment type catalogue entity CatTipoPagCaja through remote and local EJB views,
 * as a stateless bean with no per-client state. Each method forwards to one Spring-injected
 * service and returns its result unchanged, covering the usual find, save, update and delete calls
 * plus a lookup by a list of type ids. The service field must be set by the interceptor before any
 * call, otherwise the call fails with a NullPointerException.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatTipoPagCaja;
import net.evdator.application.remote.CRUDCatalogoTipoPagoCajaBeanLocal;
import net.evdator.application.remote.CRUDCatalogoTipoPagoCajaBeanRemote;
import net.evdator.application.service.CRUDCatalogoTipoPagoCajaService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * CRUD Catalogo Tipo Pago Caja Bean
 */
@Stateless(name = "CRUDCatalogoTipoPagoCajaBean", mappedName = "ejb/CRUDCatalogoTipoPagoCajaBean", description = "")
@Interceptors({SpringBeanAutowiringInterceptor.class})
public class CRUDCatalogoTipoPagoCajaBeanImpl implements
		CRUDCatalogoTipoPagoCajaBeanRemote, CRUDCatalogoTipoPagoCajaBeanLocal {
	// SpringBeanAutowiringInterceptor injects the bean named by the qualifier; as @Autowired is
	// required, a missing bean fails instance creation instead of leaving the field null.
	@Autowired
	@Qualifier("crudCatalogoTipoPagoCajaService")
	private CRUDCatalogoTipoPagoCajaService crudCatalogoTipoPagoCajaService;

	// Replaces the service for this pooled instance only; the rest of the pool is unaffected.
	public void setCrudCatalogoTipoPagoCajaService(
			CRUDCatalogoTipoPagoCajaService crudCatalogoTipoPagoCajaService) {
		this.crudCatalogoTipoPagoCajaService = crudCatalogoTipoPagoCajaService;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * net.evdator.application.remote.CRUDCatalogoTipoPagoCajaBeanRemote#deleteCatTipoPagCaja
	 * (net.evdator.application.integration.entity.CatTipoPagCaja)
	 */
	public boolean deleteCatTipoPagCaja(CatTipoPagCaja cattipopagcaja) {
		// How the row is identified for deletion is decided by the service; a null entity is not
		// caught here.
		return crudCatalogoTipoPagoCajaService
				.deleteCatTipoPagCaja(cattipopagcaja);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * net.evdator.application.remote.CRUDCatalogoTipoPagoCajaBeanRemote#findCatTipoPagCaja
	 * (net.evdator.application.integration.entity.CatTipoPagCaja)
	 */
	public List<CatTipoPagCaja> findCatTipoPagCaja(CatTipoPagCaja entity) {
		// The example entity is forwarded as given; matching rules and the empty-result case
		// belong to the service.
		return crudCatalogoTipoPagoCajaService.findCatTipoPagCaja(entity);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * net.evdator.application.remote.CRUDCatalogoTipoPagoCajaBeanRemote#findCatTipoPagCajas
	 * ()
	 */
	public List<CatTipoPagCaja> findCatTipoPagCajas() {
		// Returns the service's full list unchanged; each call reaches the service again since
		// nothing is cached.
		return crudCatalogoTipoPagoCajaService.findCatTipoPagCajas();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * net.evdator.application.remote.CRUDCatalogoTipoPagoCajaBeanRemote#saveCatTipoPagCaja
	 * (net.evdator.application.integration.entity.CatTipoPagCaja)
	 */
	public boolean saveCatTipoPagCaja(CatTipoPagCaja cattipopagcaja) {
		// Returns the service's own result, so false can reach the caller.
		return crudCatalogoTipoPagoCajaService.saveCatTipoPagCaja(cattipopagcaja);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * net.evdator.application.remote.CRUDCatalogoTipoPagoCajaBeanRemote#findCatTipoPagCajaById
	 * (java.lang.Integer)
	 */
	public CatTipoPagCaja findCatTipoPagCajaById(Integer id) {
		// A null or unknown id is handed on, and the service's answer, possibly null, is returned.
		return crudCatalogoTipoPagoCajaService.findCatTipoPagCajaById(id);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * net.evdator.application.remote.CRUDCatalogoTipoPagoCajaBeanRemote#updateCatTipoPagCaja
	 * (net.evdator.application.integration.entity.CatTipoPagCaja)
	 */
	public boolean updateCatTipoPagCaja(CatTipoPagCaja cattipopagcaja) {
		// The boolean is the service's; unchecked exceptions surface to the client as EJB system
		// exceptions.
		return crudCatalogoTipoPagoCajaService
				.updateCatTipoPagCaja(cattipopagcaja);
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.remote.CRUDCatalogoTipoPagoCajaBeanLocal#findTipoPagoCajaByTipos(java.util.List)
	 */
	public List<CatTipoPagCaja> findTipoPagoCajaByTipos(List<Integer> tipos) {
		// The list of type ids is passed on unchanged, so a null list, an empty list or repeated
		// ids are handled only by the service; the @see comment places this method on the local
		// interface.
		return crudCatalogoTipoPagoCajaService.findTipoPagoCajaByTipos(tipos);
	}
	
}
