/*
 * Relays CatModalidadR catalog operations from remote and local EJB clients to a Spring service.
 * The interceptor injects that service into each stateless instance once the container creates it.
 * Method names say Modalidad, but every argument and result is the entity type CatModalidadR,
 * passed and returned without conversion. Results and exceptions from the service reach callers
 * unchanged.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatModalidadR;
import net.evdator.application.remote.CRUDCatalogoModalidadBeanLocal;
import net.evdator.application.remote.CRUDCatalogoModalidadBeanRemote;
import net.evdator.application.service.CRUDCatalogoModalidadService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * EJB to wrap the CRUDCatalogoModalidadService,
 * delegating all calls to the service.
 */
@Stateless(name = "CRUDCatalogoModalidadBean", mappedName = "ejb/CRUDCatalogoModalidadBean", description = "")
@Interceptors({ SpringBeanAutowiringInterceptor.class })

public class CRUDCatalogoModalidadBeanImpl implements CRUDCatalogoModalidadBeanRemote, CRUDCatalogoModalidadBeanLocal {

    /**
     * The managed service, which will be autowired from
     * the Spring Application Context.
     */
    @Autowired
    @Qualifier("crudCatalogoModalidadService")
    private CRUDCatalogoModalidadService crudCatalogoModalidadService;

    /**
     * Set the service.
     * @param crudCatalogoModalidadService the service
     */
    public void setCrudCatalogoModalidadService(CRUDCatalogoModalidadService crudCatalogoModalidadService) {
        // Only the receiving pooled instance is affected. Others keep the service from the Spring
        // context.
        this.crudCatalogoModalidadService = crudCatalogoModalidadService;
    }

// The service's boolean is the only report of success. This bean runs no check first.
public boolean deleteCatModalidad(CatModalidadR catmodalidad) {
    return crudCatalogoModalidadService.deleteCatModalidad(catmodalidad);
}

// The entity is used as criteria. Matching and the empty-result case are defined by the service.
public java.util.List<CatModalidadR> findCatModalidad(CatModalidadR entity) {
    return crudCatalogoModalidadService.findCatModalidad(entity);
}

public java.util.List<CatModalidadR> findCatModalidads() {
    return crudCatalogoModalidadService.findCatModalidads();
}

// Save adds no duplicate check here.
public boolean saveCatModalidad(CatModalidadR catmodalidad) {
	return crudCatalogoModalidadService.saveCatModalidad(catmodalidad);
}

// A null id is passed to the service as is.
public CatModalidadR findCatModalidadById(Integer id) {
    return crudCatalogoModalidadService.findCatModalidadById(id);
}

public boolean updateCatModalidad(CatModalidadR catmodalidad) {
    return crudCatalogoModalidadService.updateCatModalidad(catmodalidad);
}

}
