/*
 * Serves CatConceptoEdo entries as a stateless session bean with remote and local views,
 * forwarding delete, two list reads, save, lookup by id and update to one Spring-managed service.
 * The interceptor must have filled the service field before any of these runs. Nothing here
 * filters, validates or caches; lists and booleans are returned exactly as the service gives them.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatConceptoEdo;
import net.evdator.application.remote.CRUDCatalogoConceptoEdoBeanLocal;
import net.evdator.application.remote.CRUDCatalogoConceptoEdoBeanRemote;
import net.evdator.application.service.CRUDCatalogoConceptoEdoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(
		name = "CRUDCatalogoConceptoEdoBean", 
		mappedName = "ejb/CRUDCatalogoConceptoEdoBean", 
		description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoConceptoEdoBeanImpl implements CRUDCatalogoConceptoEdoBeanRemote, CRUDCatalogoConceptoEdoBeanLocal {
	
	/**
	 * The qualifier ties injection to the bean named crudCatalogoConceptoEdoService in the Spring
	 * context.
	 */
	@Autowired
	@Qualifier("crudCatalogoConceptoEdoService") 	
	private CRUDCatalogoConceptoEdoService crudCatalogoConceptoEdoService;

    public CRUDCatalogoConceptoEdoBeanImpl() {
    }

    public void setCrudCatalogoConceptoEdoService(CRUDCatalogoConceptoEdoService crudCatalogoConceptoEdoService) {
    	this.crudCatalogoConceptoEdoService = crudCatalogoConceptoEdoService;
    }
    
	@Override
	public boolean deleteCatConceptoEdo(CatConceptoEdo catconceptoedo) {
		return crudCatalogoConceptoEdoService.deleteCatConceptoEdo(catconceptoedo);
	}

	@Override
	public List<CatConceptoEdo> findCatConceptoEdo(CatConceptoEdo entity) {
		// Takes a CatConceptoEdo argument, unlike findCatConceptoEdos, and leaves what it matches
		// on to the service.
		return crudCatalogoConceptoEdoService.findCatConceptoEdo(entity);
	}

	@Override
	public List<CatConceptoEdo> findCatConceptoEdos() {
		return crudCatalogoConceptoEdoService.findCatConceptoEdos();
	}

	@Override
	public boolean saveCatConceptoEdo(CatConceptoEdo catconceptoedo) {
		return crudCatalogoConceptoEdoService.saveCatConceptoEdo(catconceptoedo);
	}

    @Override
    public CatConceptoEdo findCatConceptoEdoById(Integer id) {
 	// The id arrives as an Integer object, so a null can reach the service.
 	return this.crudCatalogoConceptoEdoService.findCatConceptoEdoById(id);
    }

    /**
     * Passes the service's own boolean back.
     */
    @Override
    public boolean updateCatConceptoEdo(CatConceptoEdo catconceptoedo) {
 	return this.crudCatalogoConceptoEdoService.updateCatConceptoEdo(catconceptoedo);
    }
}
