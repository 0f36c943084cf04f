/*
 * Lets EJB clients manage CatEstatusPres catalog entries by forwarding list, search, by-id, save,
 * update and delete calls to a Spring service. SpringBeanAutowiringInterceptor injects that
 * service into each new instance. The methods keep no state of their own and can be called in any
 * order once injection has happened.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatEstatusPres;
import net.evdator.application.remote.CRUDCatalogoEstatusPrestamoBeanLocal;
import net.evdator.application.remote.CRUDCatalogoEstatusPrestamoBeanRemote;
import net.evdator.application.service.CRUDCatalogoEstatusPrestamoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * Stateless facade over the loan-status catalog service. Save passes the service's own boolean
 * back.
 */
@Stateless(name = "CRUDCatalogoEstatusPrestamoBean", mappedName = "ejb/CRUDCatalogoEstatusPrestamoBean", description = "")
@Interceptors({ SpringBeanAutowiringInterceptor.class })
public class CRUDCatalogoEstatusPrestamoBeanImpl implements
		CRUDCatalogoEstatusPrestamoBeanRemote,
		CRUDCatalogoEstatusPrestamoBeanLocal {

	// The qualifier ties this field to the Spring bean named crudCatalogoEstatusPrestamoService.
	// An empty field makes every forwarded call throw NullPointerException.
	@Autowired
	@Qualifier("crudCatalogoEstatusPrestamoService")
	private CRUDCatalogoEstatusPrestamoService crudCatalogoEstatusPrestamoService;

	public void setCrudCatalogoEstatusPrestamoService(
		CRUDCatalogoEstatusPrestamoService crudCatalogoEstatusPrestamoService) {
		this.crudCatalogoEstatusPrestamoService = crudCatalogoEstatusPrestamoService;
	}

	// Delete and update, like save, return the service's boolean without checking it, so callers
	// must test it themselves.
	public boolean deleteCatEstatusPres(CatEstatusPres catestatuspres) {
		return crudCatalogoEstatusPrestamoService.deleteCatEstatusPres(catestatuspres);		
	}

	public List<CatEstatusPres> findCatEstatusPres(CatEstatusPres entity) {
		return crudCatalogoEstatusPrestamoService.findCatEstatusPres(entity);
	}

	// Returns the full list exactly as the service builds it. This bean does not sort, filter or
	// copy it.
	public List<CatEstatusPres> findCatEstatusPress() {
		return crudCatalogoEstatusPrestamoService.findCatEstatusPress();
	}

	// The result comes from the service, so false can reach the caller here.
	public boolean saveCatEstatusPres(CatEstatusPres catestatuspres) {
		return crudCatalogoEstatusPrestamoService.saveCatEstatusPres(catestatuspres);
	}

	public CatEstatusPres findCatEstatusPresById(Integer id) {
		return crudCatalogoEstatusPrestamoService.findCatEstatusPresById(id);
	}

	public boolean updateCatEstatusPres(CatEstatusPres catestatuspres) {
		return crudCatalogoEstatusPrestamoService.updateCatEstatusPres(catestatuspres);
	}


}
