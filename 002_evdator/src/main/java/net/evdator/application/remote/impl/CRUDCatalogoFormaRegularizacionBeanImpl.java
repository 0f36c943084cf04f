/*
 * Serves the CatFormaReg catalog to EJB clients, with every call on the remote and local views
 * going straight to one Spring service bean. The interceptor injects that service into each
 * stateless instance after creation, and the instance holds nothing else. The find, save, update
 * and delete calls do not depend on each other's order here; any such rule lives in the service.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatFormaReg;
import net.evdator.application.remote.CRUDCatalogoFormaRegularizacionBeanLocal;
import net.evdator.application.remote.CRUDCatalogoFormaRegularizacionBeanRemote;
import net.evdator.application.service.CRUDCatalogoFormaRegularizacionService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * EJB to wrap the CRUDCatalogoFormaRegularizacionService,
 * delegating all calls to the service.
 */
@Stateless(name = "CRUDCatalogoFormaRegularizacionBean", mappedName = "ejb/CRUDCatalogoFormaRegularizacionBean", description = "")
@Interceptors({ SpringBeanAutowiringInterceptor.class })

public class CRUDCatalogoFormaRegularizacionBeanImpl implements CRUDCatalogoFormaRegularizacionBeanRemote, CRUDCatalogoFormaRegularizacionBeanLocal {

    /**
     * The managed service, which will be autowired from
     * the Spring Application Context.
     */
    @Autowired
    @Qualifier("crudCatalogoFormaRegularizacionService")
    private CRUDCatalogoFormaRegularizacionService crudCatalogoFormaRegularizacionService;

    /**
     * Set the service.
     * @param crudCatalogoFormaRegularizacionService the service
     */
    public void setCrudCatalogoFormaRegularizacionService(CRUDCatalogoFormaRegularizacionService crudCatalogoFormaRegularizacionService) {
        // Affects only this pooled instance. Any instance not called through this setter keeps the
        // bean named "crudCatalogoFormaRegularizacionService".
        this.crudCatalogoFormaRegularizacionService = crudCatalogoFormaRegularizacionService;
    }

// Delete reports its outcome only through the service's boolean. A false result or a thrown
// exception is what the caller sees, with no retry or translation here.
public boolean deleteCatFormaReg(CatFormaReg catformareg) {
    return crudCatalogoFormaRegularizacionService.deleteCatFormaReg(catformareg);
}

// The argument acts as a criteria object for the service. Which non-null fields narrow the search
// is defined there, not in this bean.
public java.util.List<CatFormaReg> findCatFormaReg(CatFormaReg entity) {
    return crudCatalogoFormaRegularizacionService.findCatFormaReg(entity);
}

// Returns the whole catalog. This bean applies no criteria, paging or sorting.
public java.util.List<CatFormaReg> findCatFormaRegs() {
    return crudCatalogoFormaRegularizacionService.findCatFormaRegs();
}

// This save passes the service's own boolean through, so false can reach the caller.
public boolean saveCatFormaReg(CatFormaReg catformareg) {
	return crudCatalogoFormaRegularizacionService.saveCatFormaReg(catformareg);
}

// A null id is not rejected here and travels to the service.
public CatFormaReg findCatFormaRegById(Integer id) {
    return crudCatalogoFormaRegularizacionService.findCatFormaRegById(id);
}

// Update, like save and delete, returns whatever boolean the service produces. The same entity
// type is used for all three, so identifying an existing row is left to the service.
public boolean updateCatFormaReg(CatFormaReg catformareg) {
    return crudCatalogoFormaRegularizacionService.updateCatFormaReg(catformareg);
}

}
