package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatGestorRenrivan;
import net.evdator.application.remote.CRUDCatalogoGestoresRenrivanBeanLocal;
import net.evdator.application.remote.CRUDCatalogoGestoresRenrivanBeanRemote;
import net.evdator.application.service.CRUDCatalogoGestoresRenrivanService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * EJB to wrap the CRUDCatalogoGestoresRenrivanService,
 * delegating all calls to the service.
 */
@Stateless(name = "CRUDCatalogoGestoresRenrivanBean", mappedName = "ejb/CRUDCatalogoGestoresRenrivanBean", description = "")
@Interceptors({ SpringBeanAutowiringInterceptor.class })

public class CRUDCatalogoGestoresRenrivanBeanImpl implements CRUDCatalogoGestoresRenrivanBeanRemote, CRUDCatalogoGestoresRenrivanBeanLocal {

    /**
     * The managed service, which will be autowired from
     * the Spring Application Context.
     */
    @Autowired
    @Qualifier("crudCatalogoGestoresRenrivanService")
    private CRUDCatalogoGestoresRenrivanService crudCatalogoGestoresRenrivanService;

    /**
     * Set the service.
     * @param crudCatalogoGestoresRenrivanService the service
     */
    public void setCrudCatalogoGestoresRenrivanService(CRUDCatalogoGestoresRenrivanService crudCatalogoGestoresRenrivanService) {
        // Changes the service only for this pooled instance. @Autowired is required, so instance
        // creation fails when no "crudCatalogoGestoresRenrivanService" bean exists.
        this.crudCatalogoGestoresRenrivanService = crudCatalogoGestoresRenrivanService;
    }

public boolean deleteCatGestorRenrivan(CatGestorRenrivan catgestorissste) {
    return crudCatalogoGestoresRenrivanService.deleteCatGestorRenrivan(catgestorissste);
}

public java.util.List<CatGestorRenrivan> findCatGestorRenrivan(CatGestorRenrivan entity) {
    return crudCatalogoGestoresRenrivanService.findCatGestorRenrivan(entity);
}

public java.util.List<CatGestorRenrivan> findCatGestorIssstes() {
    return crudCatalogoGestoresRenrivanService.findCatGestorIssstes();
}

// Returns the service's boolean, so callers can receive false from a save.
public boolean saveCatGestorRenrivan(CatGestorRenrivan catgestorissste) {
	return crudCatalogoGestoresRenrivanService.saveCatGestorRenrivan(catgestorissste);
}

// A null Integer id goes to the service unchanged.
public CatGestorRenrivan findCatGestorRenrivanById(Integer id) {
    return crudCatalogoGestoresRenrivanService.findCatGestorRenrivanById(id);
}

// Remote callers pass the entity by value, so changes the service makes to it stay on the server
// side.
public boolean updateCatGestorRenrivan(CatGestorRenrivan catgestorissste) {
    return crudCatalogoGestoresRenrivanService.updateCatGestorRenrivan(catgestorissste);
}

}
