/*
 * Exposes CatFormaPago catalog operations to EJB clients through both a remote and a local view,
 * forwarding each call unchanged to a Spring-managed service. SpringBeanAutowiringInterceptor
 * fills the private service field after the container creates each pooled stateless instance, so
 * every business method depends on that injection having succeeded first. No other state is kept
 * between calls. Results, null returns and exceptions from the service reach the caller as they
 * are.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatFormaPago;
import net.evdator.application.remote.CRUDCatalogoFormaPagoBeanLocal;
import net.evdator.application.remote.CRUDCatalogoFormaPagoBeanRemote;
import net.evdator.application.service.CRUDCatalogoFormaPagoService;
import net.evdator.application.vo.CatTipoDocVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * EJB to wrap the CRUDCatalogoFormaPagoService,
 * delegating all calls to the service.
 */
@Stateless(name = "CRUDCatalogoFormaPagoBean", mappedName = "ejb/CRUDCatalogoFormaPagoBean", description = "")
@Interceptors({ SpringBeanAutowiringInterceptor.class })

public class CRUDCatalogoFormaPagoBeanImpl implements CRUDCatalogoFormaPagoBeanRemote, CRUDCatalogoFormaPagoBeanLocal {

    /**
     * The managed service, which will be autowired from
     * the Spring Application Context.
     */
    @Autowired
    @Qualifier("crudCatalogoFormaPagoService")
    private CRUDCatalogoFormaPagoService crudCatalogoFormaPagoService;

    /**
     * Set the service.
     * @param crudCatalogoFormaPagoService the service
     */
    public void setCrudCatalogoFormaPagoService(CRUDCatalogoFormaPagoService crudCatalogoFormaPagoService) {
        // Replaces the reference only on the pooled instance that happens to receive this call.
        // Other instances keep the service injected into them, so callers cannot count on a later
        // call seeing the replacement.
        this.crudCatalogoFormaPagoService = crudCatalogoFormaPagoService;
    }

// The boolean is the service's own result. This bean adds no check before or after the delete.
public boolean deleteCatFormaPago(CatFormaPago catformapago) {
    return crudCatalogoFormaPagoService.deleteCatFormaPago(catformapago);
}

// The entity is passed through as the search criteria. How its fields are matched, and whether an
// empty list or null comes back when nothing matches, is decided by the service.
public java.util.List<CatFormaPago> findCatFormaPago(CatFormaPago entity) {
    return crudCatalogoFormaPagoService.findCatFormaPago(entity);
}

public java.util.List<CatFormaPago> findCatFormaPagos() {
    return crudCatalogoFormaPagoService.findCatFormaPagos();
}

public boolean saveCatFormaPago(CatFormaPago catformapago) {
	return crudCatalogoFormaPagoService.saveCatFormaPago(catformapago);
}

// The Integer id is handed on as is, so a null id reaches the service unchecked.
public CatFormaPago findCatFormaPagoById(Integer id) {
    return crudCatalogoFormaPagoService.findCatFormaPagoById(id);
}

public boolean updateCatFormaPago(CatFormaPago catformapago) {
    return crudCatalogoFormaPagoService.updateCatFormaPago(catformapago);
}

// Returns CatTipoDocVO items rather than CatFormaPago, letting a client read that related list
// through this same bean without a second lookup.
public java.util.List<CatTipoDocVO> getAllCatTipoDocVO() {
    return crudCatalogoFormaPagoService.getAllCatTipoDocVO();
}

}
