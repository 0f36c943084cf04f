/*
 * Forwards CatModulo catalog calls from remote and local EJB clients to a Spring service. The
 * interceptor injects that service into each stateless instance after creation. The bean holds no
 * state of its own, and each method returns the service's result directly.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatModulo;
import net.evdator.application.remote.CRUDCatalogoModulosBeanLocal;
import net.evdator.application.remote.CRUDCatalogoModulosBeanRemote;
import net.evdator.application.service.CRUDCatalogoModulosService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * EJB to wrap the CRUDCatalogoModulosService,
 * delegating all calls to the service.
 */
@Stateless(name = "CRUDCatalogoModulosBean", mappedName = "ejb/CRUDCatalogoModulosBean", description = "")
@Interceptors({ SpringBeanAutowiringInterceptor.class })

public class CRUDCatalogoModulosBeanImpl implements CRUDCatalogoModulosBeanRemote, CRUDCatalogoModulosBeanLocal {

    /**
     * The managed service, which will be autowired from
     * the Spring Application Context.
     */
    @Autowired
    @Qualifier("crudCatalogoModulosService")
    private CRUDCatalogoModulosService crudCatalogoModulosService;

    /**
     * Set the service.
     * @param crudCatalogoModulosService the service
     */
    public void setCrudCatalogoModulosService(CRUDCatalogoModulosService crudCatalogoModulosService) {
        // Changes only this pooled instance; the others keep the injected service.
        this.crudCatalogoModulosService = crudCatalogoModulosService;
    }

// Success is reported only through the service's boolean.
public boolean deleteCatModulo(CatModulo catmodulo) {
    return crudCatalogoModulosService.deleteCatModulo(catmodulo);
}

// The service decides how the criteria entity is matched.
public java.util.List<CatModulo> findCatModulo(CatModulo entity) {
    return crudCatalogoModulosService.findCatModulo(entity);
}

public java.util.List<CatModulo> findCatModulos() {
    return crudCatalogoModulosService.findCatModulos();
}

// No validation runs before the save call.
public boolean saveCatModulo(CatModulo catmodulo) {
	return crudCatalogoModulosService.saveCatModulo(catmodulo);
}

// Takes a primitive int, unlike the Integer ids used by the other catalog beans here. A caller
// holding a null Integer gets a NullPointerException while unboxing, before this method runs, and
// zero is forwarded like any other value.
public CatModulo findCatModuloById(int id) {
    return crudCatalogoModulosService.findCatModuloById(id);
}

// The update outcome is the service's boolean, unchanged.
public boolean updateCatModulo(CatModulo catmodulo) {
    return crudCatalogoModulosService.updateCatModulo(catmodulo);
}

}
