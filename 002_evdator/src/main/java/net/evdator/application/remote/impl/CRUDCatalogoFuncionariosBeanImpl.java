/*
 * Makes the CatFuncionario catalog reachable from remote and local EJB clients by passing each
 * request to a Spring service. SpringBeanAutowiringInterceptor sets that service on each stateless
 * instance after construction. The CRUD methods and the two lookup lists for CatPuestoVO and
 * CatRamoVO all go through the same service instance, so they see whatever state that service
 * keeps. Nothing is validated or converted in this bean.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatFuncionario;
import net.evdator.application.remote.CRUDCatalogoFuncionariosBeanLocal;
import net.evdator.application.remote.CRUDCatalogoFuncionariosBeanRemote;
import net.evdator.application.service.CRUDCatalogoFuncionariosService;
import net.evdator.application.vo.CatPuestoVO;
import net.evdator.application.vo.CatRamoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * EJB to wrap the CRUDCatalogoFuncionariosService,
 * delegating all calls to the service.
 */
@Stateless(name = "CRUDCatalogoFuncionariosBean", mappedName = "ejb/CRUDCatalogoFuncionariosBean", description = "")
@Interceptors({ SpringBeanAutowiringInterceptor.class })

public class CRUDCatalogoFuncionariosBeanImpl implements CRUDCatalogoFuncionariosBeanRemote, CRUDCatalogoFuncionariosBeanLocal {

    /**
     * The managed service, which will be autowired from
     * the Spring Application Context.
     */
    @Autowired
    @Qualifier("crudCatalogoFuncionariosService")
    private CRUDCatalogoFuncionariosService crudCatalogoFuncionariosService;

    /**
     * Set the service.
     * @param crudCatalogoFuncionariosService the service
     */
    public void setCrudCatalogoFuncionariosService(CRUDCatalogoFuncionariosService crudCatalogoFuncionariosService) {
        // Swaps the service on this instance only. Pooled siblings keep the bean chosen by the
        // qualifier.
        this.crudCatalogoFuncionariosService = crudCatalogoFuncionariosService;
    }

// Delete success is reported through the service's boolean alone. Exceptions pass straight to the
// caller.
public boolean deleteCatFuncionario(CatFuncionario catfuncionario) {
    return crudCatalogoFuncionariosService.deleteCatFuncionario(catfuncionario);
}

// Criteria matching is defined by the service. This method adds no filtering of its own.
public java.util.List<CatFuncionario> findCatFuncionario(CatFuncionario entity) {
    return crudCatalogoFuncionariosService.findCatFuncionario(entity);
}

public java.util.List<CatFuncionario> findCatFuncionarios() {
    return crudCatalogoFuncionariosService.findCatFuncionarios();
}

// Neither save nor update checks the entity for required fields here. Any such rule is enforced,
// if at all, by the service.
public boolean saveCatFuncionario(CatFuncionario catfuncionario) {
	return crudCatalogoFuncionariosService.saveCatFuncionario(catfuncionario);
}

// The id goes through unchecked, so null reaches the service.
public CatFuncionario findCatFuncionarioById(Integer id) {
    return crudCatalogoFuncionariosService.findCatFuncionarioById(id);
}

public boolean updateCatFuncionario(CatFuncionario catfuncionario) {
    return crudCatalogoFuncionariosService.updateCatFuncionario(catfuncionario);
}

// Gives clients the CatPuestoVO list from the same service, so a caller can pick values for a
// CatFuncionario without another bean.
public java.util.List<CatPuestoVO> getAllCatPuestoVO() {
    return crudCatalogoFuncionariosService.getAllCatPuestoVO();
}

// Works like getAllCatPuestoVO but for CatRamoVO. Both lists come back exactly as the service
// builds them.
public java.util.List<CatRamoVO> getAllCatRamoVO() {
    return crudCatalogoFuncionariosService.getAllCatRamoVO();
}

}
