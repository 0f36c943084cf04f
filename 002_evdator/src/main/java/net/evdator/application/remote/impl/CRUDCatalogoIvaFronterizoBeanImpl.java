/*
 * Exposes the CatIvaFronterizo catalog through remote and local EJB views, relaying every call to
 * one Spring service. After the container builds a stateless instance,
 * SpringBeanAutowiringInterceptor injects the service named "crudCatalogoIvaFronterizoService".
 * The bean keeps no other fields. Two extra methods return CatTipoIvaVO and CatEntidadFedVO lists,
 * which come from the same service as the CRUD calls.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatIvaFronterizo;
import net.evdator.application.remote.CRUDCatalogoIvaFronterizoBeanLocal;
import net.evdator.application.remote.CRUDCatalogoIvaFronterizoBeanRemote;
import net.evdator.application.service.CRUDCatalogoIvaFronterizoService;
import net.evdator.application.vo.CatEntidadFedVO;
import net.evdator.application.vo.CatTipoIvaVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * EJB to wrap the CRUDCatalogoIvaFronterizoService,
 * delegating all calls to the service.
 */
@Stateless(name = "CRUDCatalogoIvaFronterizoBean", mappedName = "ejb/CRUDCatalogoIvaFronterizoBean", description = "")
@Interceptors({ SpringBeanAutowiringInterceptor.class })

public class CRUDCatalogoIvaFronterizoBeanImpl implements CRUDCatalogoIvaFronterizoBeanRemote, CRUDCatalogoIvaFronterizoBeanLocal {

    /**
     * The managed service, which will be autowired from
     * the Spring Application Context.
     */
    @Autowired
    @Qualifier("crudCatalogoIvaFronterizoService")
    private CRUDCatalogoIvaFronterizoService crudCatalogoIvaFronterizoService;

    /**
     * Set the service.
     * @param crudCatalogoIvaFronterizoService the service
     */
    public void setCrudCatalogoIvaFronterizoService(CRUDCatalogoIvaFronterizoService crudCatalogoIvaFronterizoService) {
        // Changes the service on this pooled instance only. Other instances keep their own
        // injected reference.
        this.crudCatalogoIvaFronterizoService = crudCatalogoIvaFronterizoService;
    }

// Delete and update report only through the service's boolean. Nothing is checked or caught here.
public boolean deleteCatIvaFronterizo(CatIvaFronterizo cativafronterizo) {
    return crudCatalogoIvaFronterizoService.deleteCatIvaFronterizo(cativafronterizo);
}

// The entity is the filter object. Which of its fields restrict the result is the service's
// decision.
public java.util.List<CatIvaFronterizo> findCatIvaFronterizo(CatIvaFronterizo entity) {
    return crudCatalogoIvaFronterizoService.findCatIvaFronterizo(entity);
}

public java.util.List<CatIvaFronterizo> findCatIvaFronterizos() {
    return crudCatalogoIvaFronterizoService.findCatIvaFronterizos();
}

// Save forwards the entity without any check for an existing record.
public boolean saveCatIvaFronterizo(CatIvaFronterizo cativafronterizo) {
	return crudCatalogoIvaFronterizoService.saveCatIvaFronterizo(cativafronterizo);
}

// A null Integer is forwarded to the service unchanged.
public CatIvaFronterizo findCatIvaFronterizoById(Integer id) {
    return crudCatalogoIvaFronterizoService.findCatIvaFronterizoById(id);
}

public boolean updateCatIvaFronterizo(CatIvaFronterizo cativafronterizo) {
    return crudCatalogoIvaFronterizoService.updateCatIvaFronterizo(cativafronterizo);
}

// Returns CatTipoIvaVO items from the same service, so a client editing CatIvaFronterizo can read
// both through this one bean.
public java.util.List<CatTipoIvaVO> getAllCatTipoIvaVO() {
    return crudCatalogoIvaFronterizoService.getAllCatTipoIvaVO();
}

// Works the same way for CatEntidadFedVO. The list comes back as the service produced it, with no
// sorting or filtering here.
public java.util.List<CatEntidadFedVO> getAllCatEntidadFedVO() {
    return crudCatalogoIvaFronterizoService.getAllCatEntidadFedVO();
}

}
