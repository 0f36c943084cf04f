/*
 * Serves the minimum-wage catalogue entity CatSalariosMin to EJB clients through both a remote and
 * a local view, as a stateless session bean that keeps no per-client data between calls. Every
 * operation hands its argument straight to one Spring-managed service and returns that service's
 * result unchanged, so lookups, persistence and the meaning of each boolean result are decided
 * there. The Spring interceptor must fill the service field before any business method runs; a
 * call while the field is still null fails with a NullPointerException.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatSalariosMin;
import net.evdator.application.remote.CRUDCatalogoSalarioMinimoBeanLocal;
import net.evdator.application.remote.CRUDCatalogoSalarioMinimoBeanRemote;
import net.evdator.application.service.CRUDCatalogoSalarioMinimoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * CRUD Catalogo Salario Minimo Bean
 */
@Stateless(name = "CRUDCatalogoSalarioMinimoBean", mappedName = "ejb/CRUDCatalogoSalarioMinimoBean", description = "")
@Interceptors({ SpringBeanAutowiringInterceptor.class })
public class CRUDCatalogoSalarioMinimoBeanImpl implements
		CRUDCatalogoSalarioMinimoBeanRemote,
		CRUDCatalogoSalarioMinimoBeanLocal {
	// SpringBeanAutowiringInterceptor fills this field after the container creates the instance.
	// The qualifier picks the Spring bean by this exact name, and because @Autowired is required
	// by default, a missing bean makes instance creation fail instead of leaving the field null.
	@Autowired
	@Qualifier("crudCatalogoSalarioMinimoService")
	private CRUDCatalogoSalarioMinimoService crudCatalogoSalarioMinimoService;

	// Lets code outside the interceptor supply the service; a call replaces it for this one pooled
	// instance only, while other instances keep what was injected.
	public void setCrudCatalogoSalarioMinimoService(
			CRUDCatalogoSalarioMinimoService crudCatalogoSalarioMinimoService) {
		this.crudCatalogoSalarioMinimoService = crudCatalogoSalarioMinimoService;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * net.evdator.application.remote.CRUDCatalogoSalarioMinimoBeanRemote#
	 * deleteCatSalariosMin(net.evdator.application.integration.entity.
	 * CatSalariosMin)
	 */
	public boolean deleteCatSalariosMin(CatSalariosMin catsalariosmin) {
		// No null check here, so a null entity reaches the service as is, and true or false is
		// whatever the service decides.
		return crudCatalogoSalarioMinimoService
				.deleteCatSalariosMin(catsalariosmin);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * net.evdator.application.remote.CRUDCatalogoSalarioMinimoBeanRemote#
	 * findCatSalariosMin(net.evdator.application.integration.entity.
	 * CatSalariosMin)
	 */
	public List<CatSalariosMin> findCatSalariosMin(CatSalariosMin entity) {
		// The entity acts as the search example; which of its fields take part in matching is up
		// to the service, and this bean neither filters nor sorts the list.
		return crudCatalogoSalarioMinimoService.findCatSalariosMin(entity);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * net.evdator.application.remote.CRUDCatalogoSalarioMinimoBeanRemote#
	 * findCatSalariosMins()
	 */
	public List<CatSalariosMin> findCatSalariosMins() {
		// Returns the whole catalogue exactly as the service builds it, including whatever the
		// service gives back for an empty table.
		return crudCatalogoSalarioMinimoService.findCatSalariosMins();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * net.evdator.application.remote.CRUDCatalogoSalarioMinimoBeanRemote#
	 * saveCatSalariosMin(net.evdator.application.integration.entity.
	 * CatSalariosMin)
	 */
	public boolean saveCatSalariosMin(CatSalariosMin catsalariosmin) {
		// An unchecked exception from the service leaves this bean as an EJB system exception, so
		// the client gets an exception rather than a boolean.
		return crudCatalogoSalarioMinimoService.saveCatSalariosMin(catsalariosmin);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * net.evdator.application.remote.CRUDCatalogoSalarioMinimoBeanRemote#
	 * findCatSalariosMinById(java.lang.Integer)
	 */
	public CatSalariosMin findCatSalariosMinById(Integer id) {
		// A null id or an id with no row is passed through, and the service's answer, possibly
		// null, is returned unchanged.
		return crudCatalogoSalarioMinimoService.findCatSalariosMinById(id);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * net.evdator.application.remote.CRUDCatalogoSalarioMinimoBeanRemote#
	 * updateCatSalariosMin(net.evdator.application.integration.entity.
	 * CatSalariosMin)
	 */
	public boolean updateCatSalariosMin(CatSalariosMin catsalariosmin) {
		// Like save, the boolean is the service's own verdict; this bean adds no check that the
		// entity already exists.
		return crudCatalogoSalarioMinimoService
				.updateCatSalariosMin(catsalariosmin);
	}

}
