/*
 * Serves CatCete entries as a stateless session bean with remote and local business views. Each of
 * its six methods is a single call to an injected Spring service, so behaviour on empty lists,
 * missing ids or failed writes is entirely the service's, and changing a result type means
 * changing the service and both interfaces together.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatCete;
import net.evdator.application.remote.CRUDCatalogoCetesBeanLocal;
import net.evdator.application.remote.CRUDCatalogoCetesBeanRemote;
import net.evdator.application.service.CRUDCatalogoCetesService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(
		name = "CRUDCatalogoCetesBean", 
		mappedName = "ejb/CRUDCatalogoCetesBean", 
		description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoCetesBeanImpl implements CRUDCatalogoCetesBeanRemote, CRUDCatalogoCetesBeanLocal {
	
	/**
	 * Resolved by the qualifier name from the Spring context the interceptor loads.
	 */
	@Autowired
	@Qualifier("crudCatalogoCetesService") 	
	private CRUDCatalogoCetesService crudCatalogoCetesService;

    public CRUDCatalogoCetesBeanImpl() {
    }

    public void setCrudCatalogoCetesService(CRUDCatalogoCetesService crudCatalogoCetesService) {
    	this.crudCatalogoCetesService = crudCatalogoCetesService;
    }
    
	@Override
	public boolean deleteCatCete(CatCete catcete) {
		return crudCatalogoCetesService.deleteCatCete(catcete);
	}

	@Override
	public List<CatCete> findCatCete(CatCete entity) {
		return crudCatalogoCetesService.findCatCete(entity);
	}

	@Override
	public List<CatCete> findCatCetes() {
		return crudCatalogoCetesService.findCatCetes();
	}

	@Override
	public boolean saveCatCete(CatCete catcete) {
		return crudCatalogoCetesService.saveCatCete(catcete);
	}

    /**
     * Returns whatever the service finds for the id, including any null it gives for a missing
     * row.
     */
    @Override
    public CatCete findCatCeteById(Integer id) {
 	return this.crudCatalogoCetesService.findCatCeteById(id);
    }

    @Override
    public boolean updateCatCete(CatCete catcete) {
 	return this.crudCatalogoCetesService.updateCatCete(catcete);
    }
}
