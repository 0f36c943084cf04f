/*
 * Serves CatBanco entries as a stateless session bean reachable through remote and local
 * interfaces, with each method a one-line hand-off to a Spring service injected by the
 * interceptor. Because the container may route any call to any pooled instance, the injected
 * service reference is the only field and holds no caller data.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatBanco;
import net.evdator.application.remote.CRUDCatalogoBancosBeanLocal;
import net.evdator.application.remote.CRUDCatalogoBancosBeanRemote;
import net.evdator.application.service.CRUDCatalogoBancosService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(
		name = "CRUDCatalogoBancosBean", 
		mappedName = "ejb/CRUDCatalogoBancosBean", 
		description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoBancosBeanImpl implements CRUDCatalogoBancosBeanRemote, CRUDCatalogoBancosBeanLocal {
	
	@Autowired
	@Qualifier("crudCatalogoBancosService") 	
	private CRUDCatalogoBancosService crudCatalogoBancosService;

    /**
     * Public no-argument constructor the EJB container calls to create instances; the service
     * field is still null until the interceptor runs.
     */
    public CRUDCatalogoBancosBeanImpl() {
    }

    public void setCrudCatalogoBancosService(CRUDCatalogoBancosService crudCatalogoBancosService) {
    	this.crudCatalogoBancosService = crudCatalogoBancosService;
    }
    
	@Override
	public boolean deleteCatBanco(CatBanco catbanco) {
		return crudCatalogoBancosService.deleteCatBanco(catbanco);
	}

	@Override
	public List<CatBanco> findCatBanco(CatBanco entity) {
		return crudCatalogoBancosService.findCatBanco(entity);
	}

	@Override
	public List<CatBanco> findCatBancos() {
		return crudCatalogoBancosService.findCatBancos();
	}

	@Override
	public boolean saveCatBanco(CatBanco catbanco) {
		return crudCatalogoBancosService.saveCatBanco(catbanco);
	}

    @Override
    public CatBanco findCatBancoById(Integer id) {
 	// A null id is passed on as is; any handling of it belongs to the service.
 	return this.crudCatalogoBancosService.findCatBancoById(id);
    }

    @Override
    public boolean updateCatBanco(CatBanco catbanco) {
 	return this.crudCatalogoBancosService.updateCatBanco(catbanco);
    }
}
