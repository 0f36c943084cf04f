/*
 * Handles CatGestorExt catalog calls for remote and local EJB clients by forwarding each one to a
 * single Spring service found by its qualifier. The interceptor injects that service into every
 * stateless instance after creation, and methods fail if injection did not happen. Besides the
 * CRUD calls, the bean also forwards a list of CatGestorRenrivanVO items, which the service
 * returns alongside the external gestor data.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatGestorExt;
import net.evdator.application.remote.CRUDCatalogoGestorExternoBeanLocal;
import net.evdator.application.remote.CRUDCatalogoGestorExternoBeanRemote;
import net.evdator.application.service.CRUDCatalogoGestorExternoService;
import net.evdator.application.vo.CatGestorRenrivanVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * EJB to wrap the CRUDCatalogoGestorExternoService,
 * delegating all calls to the service.
 */
@Stateless(name = "CRUDCatalogoGestorExternoBean", mappedName = "ejb/CRUDCatalogoGestorExternoBean", description = "")
@Interceptors({ SpringBeanAutowiringInterceptor.class })

public class CRUDCatalogoGestorExternoBeanImpl implements CRUDCatalogoGestorExternoBeanRemote, CRUDCatalogoGestorExternoBeanLocal {

    /**
     * The managed service, which will be autowired from
     * the Spring Application Context.
     */
    @Autowired
    @Qualifier("crudCatalogoGestorExternoService")
    private CRUDCatalogoGestorExternoService crudCatalogoGestorExternoService;

    /**
     * Set the service.
     * @param crudCatalogoGestorExternoService the service
     */
    public void setCrudCatalogoGestorExternoService(CRUDCatalogoGestorExternoService crudCatalogoGestorExternoService) {
        // Reassigns only this pooled instance's reference. The container may route the next call
        // to an instance that still holds the injected bean.
        this.crudCatalogoGestorExternoService = crudCatalogoGestorExternoService;
    }

// The boolean is passed back unchanged. This bean never turns an exception into false.
public boolean deleteCatGestorExt(CatGestorExt catgestorext) {
    return crudCatalogoGestorExternoService.deleteCatGestorExt(catgestorext);
}

// The entity acts as search criteria interpreted by the service. An empty or null result is
// returned as is.
public java.util.List<CatGestorExt> findCatGestorExt(CatGestorExt entity) {
    return crudCatalogoGestorExternoService.findCatGestorExt(entity);
}

public java.util.List<CatGestorExt> findCatGestorExts() {
    return crudCatalogoGestorExternoService.findCatGestorExts();
}

// No duplicate or field check happens before the service's save.
public boolean saveCatGestorExt(CatGestorExt catgestorext) {
	return crudCatalogoGestorExternoService.saveCatGestorExt(catgestorext);
}

// A null id is passed on unchecked.
public CatGestorExt findCatGestorExtById(Integer id) {
    return crudCatalogoGestorExternoService.findCatGestorExtById(id);
}

public boolean updateCatGestorExt(CatGestorExt catgestorext) {
    return crudCatalogoGestorExternoService.updateCatGestorExt(catgestorext);
}

// Returns CatGestorRenrivanVO items, not CatGestorExt, from the same service. Clients of this bean
// can read that list without going through a separate bean.
public java.util.List<CatGestorRenrivanVO> getAllCatGestorRenrivanVO() {
    return crudCatalogoGestorExternoService.getAllCatGestorRenrivanVO();
}

}
