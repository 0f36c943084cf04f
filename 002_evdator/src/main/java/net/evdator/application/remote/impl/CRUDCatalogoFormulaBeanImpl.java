/*
 * Forwards CatFormula catalog requests from remote and local EJB clients to a Spring service
 * selected by the qualifier "crudCatalogoFormulaService". The interceptor injects that service
 * into each pooled stateless instance, and the instance keeps no other state. Every method returns
 * the service's result directly, including nulls, and lets its exceptions propagate.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatFormula;
import net.evdator.application.remote.CRUDCatalogoFormulaBeanLocal;
import net.evdator.application.remote.CRUDCatalogoFormulaBeanRemote;
import net.evdator.application.service.CRUDCatalogoFormulaService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * EJB to wrap the CRUDCatalogoFormulaService,
 * delegating all calls to the service.
 */
@Stateless(name = "CRUDCatalogoFormulaBean", mappedName = "ejb/CRUDCatalogoFormulaBean", description = "")
@Interceptors({ SpringBeanAutowiringInterceptor.class })

public class CRUDCatalogoFormulaBeanImpl implements CRUDCatalogoFormulaBeanRemote, CRUDCatalogoFormulaBeanLocal {

    /**
     * The managed service, which will be autowired from
     * the Spring Application Context.
     */
    @Autowired
    @Qualifier("crudCatalogoFormulaService")
    private CRUDCatalogoFormulaService crudCatalogoFormulaService;

    /**
     * Set the service.
     * @param crudCatalogoFormulaService the service
     */
    public void setCrudCatalogoFormulaService(CRUDCatalogoFormulaService crudCatalogoFormulaService) {
        // Only this pooled instance is affected. The rest still use the instance injected from the
        // Spring context.
        this.crudCatalogoFormulaService = crudCatalogoFormulaService;
    }

// The outcome comes solely from the service's boolean. No check is made here before forwarding the
// entity.
public boolean deleteCatFormula(CatFormula catformula) {
    return crudCatalogoFormulaService.deleteCatFormula(catformula);
}

// The entity serves as the filter. Matching rules and the empty-result case belong to the service.
public java.util.List<CatFormula> findCatFormula(CatFormula entity) {
    return crudCatalogoFormulaService.findCatFormula(entity);
}

public java.util.List<CatFormula> findCatFormulas() {
    return crudCatalogoFormulaService.findCatFormulas();
}

// Save does not check whether an equal CatFormula already exists. Duplicates are handled, or not,
// by the service.
public boolean saveCatFormula(CatFormula catformula) {
	return crudCatalogoFormulaService.saveCatFormula(catformula);
}

// A null Integer id is forwarded unchanged.
public CatFormula findCatFormulaById(Integer id) {
    return crudCatalogoFormulaService.findCatFormulaById(id);
}

public boolean updateCatFormula(CatFormula catformula) {
    return crudCatalogoFormulaService.updateCatFormula(catformula);
}

}
