/*
 * Routes every CatMotFacExt catalogue request from remote or local clients to
 * CRUDCatalogoMotivoFactorExternoService, with one service call per method. The bean is stateless
 * and keeps nothing beyond the injected service. The container can therefore serve any call with
 * any pooled instance.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatMotFacExt;
import net.evdator.application.remote.CRUDCatalogoMotivoFactorExternoBeanLocal;
import net.evdator.application.remote.CRUDCatalogoMotivoFactorExternoBeanRemote;
import net.evdator.application.service.CRUDCatalogoMotivoFactorExternoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "CRUDCatalogoMotivoFactorExternoBean", mappedName = "ejb/CRUDCatalogoMotivoFactorExternoBean", description="")
@Interceptors({ SpringBeanAutowiringInterceptor.class})
public class CRUDCatalogoMotivoFactorExternoBeanImpl implements CRUDCatalogoMotivoFactorExternoBeanRemote, CRUDCatalogoMotivoFactorExternoBeanLocal {

    // The container needs this public no-argument constructor; the service is not yet set when it
    // runs.
    public CRUDCatalogoMotivoFactorExternoBeanImpl() {
    }

    // Resolved by the Spring bean name crudCatalogoMotivoFactorExternoService rather than by type
    // alone.
    @Autowired
    @Qualifier("crudCatalogoMotivoFactorExternoService")
    private CRUDCatalogoMotivoFactorExternoService crudCatalogoMotivoFactorExternoService;

    public void setCrudCatalogoMotivoFactorExternoService(CRUDCatalogoMotivoFactorExternoService crudService) {
        this.crudCatalogoMotivoFactorExternoService = crudService;
    }

    


	// Returns the service's boolean unchanged; exceptions the service throws are not caught here.
	public boolean deleteCatMotFacExt(CatMotFacExt catmotfacext){
		return crudCatalogoMotivoFactorExternoService.deleteCatMotFacExt(catmotfacext);
   }

    public List<CatMotFacExt> findCatMotFacExt(CatMotFacExt entity){
        return crudCatalogoMotivoFactorExternoService.findCatMotFacExt(entity);
    }

    public List<CatMotFacExt> findCatMotFacExts() {
        return crudCatalogoMotivoFactorExternoService.findCatMotFacExts();
    }

    public boolean saveCatMotFacExt(CatMotFacExt catmotfacext) {
        return crudCatalogoMotivoFactorExternoService.saveCatMotFacExt(catmotfacext);
    }	

    // The id is boxed, so null is accepted and forwarded to the service.
    public CatMotFacExt findCatMotFacExtById(Integer id){
		return crudCatalogoMotivoFactorExternoService.findCatMotFacExtById(id); 
    }

	public boolean updateCatMotFacExt(CatMotFacExt catmotfacext){
		return crudCatalogoMotivoFactorExternoService.updateCatMotFacExt(catmotfacext);
	}

	

    
}
