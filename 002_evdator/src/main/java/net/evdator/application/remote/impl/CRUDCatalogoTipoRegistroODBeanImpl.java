/*
 * Provides a stateless EJB facade, with remote and local views, over the CatTipoRegOd catalogue.
 * Each delete, find, save and update call is passed to a Spring CRUDCatalogoTipoRegistroODService
 * that SpringBeanAutowiringInterceptor injects, and each result comes back untouched. Boolean
 * results and lists are whatever the service returns, and the bean adds no handling of its own.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatTipoRegOd;
import net.evdator.application.remote.CRUDCatalogoTipoRegistroODBeanLocal;
import net.evdator.application.remote.CRUDCatalogoTipoRegistroODBeanRemote;
import net.evdator.application.service.CRUDCatalogoTipoRegistroODService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * The bean is stateless: it keeps no per-client data, so calls may land on different instances.
 */
@Stateless(name = "CRUDCatalogoTipoRegistroODBean", mappedName = "ejb/CRUDCatalogoTipoRegistroODBean", description = "")
@Interceptors({SpringBeanAutowiringInterceptor.class})
public class CRUDCatalogoTipoRegistroODBeanImpl implements CRUDCatalogoTipoRegistroODBeanRemote, CRUDCatalogoTipoRegistroODBeanLocal {
	// The qualifier picks the service by its Spring bean name. It has to agree with the Spring
	// configuration for injection to succeed.
	@Autowired
	@Qualifier("crudCatalogoTipoRegistroODService")
	private CRUDCatalogoTipoRegistroODService crudCatalogoTipoRegistroODService;
	
	// An alternative to interceptor injection for code that builds the bean itself.
	public void setCrudCatalogoTipoRegistroODService(
			CRUDCatalogoTipoRegistroODService crudCatalogoTipoRegistroODService) {
		this.crudCatalogoTipoRegistroODService = crudCatalogoTipoRegistroODService;
	}
	@Override
	public boolean deleteCatTipoRegOd(CatTipoRegOd cattiporegod) {
		return crudCatalogoTipoRegistroODService.deleteCatTipoRegOd(cattiporegod);
	}
	@Override
	public List<CatTipoRegOd> findCatTipoRegOd(CatTipoRegOd entity) {
		return crudCatalogoTipoRegistroODService.findCatTipoRegOd(entity);
	}
	@Override
	public List<CatTipoRegOd> findCatTipoRegOds() {
		return crudCatalogoTipoRegistroODService.findCatTipoRegOds();
	}
	@Override
	public boolean saveCatTipoRegOd(CatTipoRegOd cattiporegod) {
		return crudCatalogoTipoRegistroODService.saveCatTipoRegOd(cattiporegod);
	}
	@Override
	public CatTipoRegOd findCatTipoRegOdById(Integer id) {
		return crudCatalogoTipoRegistroODService.findCatTipoRegOdById(id);
	}
	@Override
	public boolean updateCatTipoRegOd(CatTipoRegOd cattiporegod) {
		return crudCatalogoTipoRegistroODService.updateCatTipoRegOd(cattiporegod);
	}

	
}
