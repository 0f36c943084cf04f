/*
 * Publishes CatMotCanPago catalogue operations as a stateless session bean, under the names given
 * below, for remote and local lookup. Each method is one call on the injected service. How the
 * bean behaves on bad input or a storage failure is therefore up to the service.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatMotCanPago;
import net.evdator.application.remote.CRUDCatalogoMotivoCancelacionPagoBeanLocal;
import net.evdator.application.remote.CRUDCatalogoMotivoCancelacionPagoBeanRemote;
import net.evdator.application.service.CRUDCatalogoMotivoCancelacionPagoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * mappedName gives the server-specific global name clients look up; name is the bean's name inside
 * its module.
 */
@Stateless(name = "CRUDCatalogoMotivoCancelacionPagoBean", mappedName = "ejb/CRUDCatalogoMotivoCancelacionPagoBean", description="")
@Interceptors({ SpringBeanAutowiringInterceptor.class})
public class CRUDCatalogoMotivoCancelacionPagoBeanImpl implements CRUDCatalogoMotivoCancelacionPagoBeanRemote, CRUDCatalogoMotivoCancelacionPagoBeanLocal {

    public CRUDCatalogoMotivoCancelacionPagoBeanImpl() {
    }

    // Injected from the bean crudCatalogoMotivoCancelacionPagoService when the interceptor runs
    // after the instance is created.
    @Autowired
    @Qualifier("crudCatalogoMotivoCancelacionPagoService")
    private CRUDCatalogoMotivoCancelacionPagoService crudCatalogoMotivoCancelacionPagoService;

    // Overwrites the injected reference for all business methods of this instance.
    public void setCrudCatalogoMotivoCancelacionPagoService(CRUDCatalogoMotivoCancelacionPagoService crudCatalogoMotivoCancelacionPagoService) {
        this.crudCatalogoMotivoCancelacionPagoService = crudCatalogoMotivoCancelacionPagoService;
    }

    


	public boolean deleteCatMotCanPago(CatMotCanPago catmotcanpago){
		return crudCatalogoMotivoCancelacionPagoService.deleteCatMotCanPago(catmotcanpago);
   }

    // The result list comes straight from the service; for remote clients it is serialized, so
    // edits to it do not reach the server.
    public List<CatMotCanPago> findCatMotCanPago(CatMotCanPago entity){
        return crudCatalogoMotivoCancelacionPagoService.findCatMotCanPago(entity);
    }

    public List<CatMotCanPago> findCatMotCanPagos() {
        return crudCatalogoMotivoCancelacionPagoService.findCatMotCanPagos();
    }

    // Passes on the service's boolean unchanged.
    public boolean saveCatMotCanPago(CatMotCanPago catmotcanpago) {
		return crudCatalogoMotivoCancelacionPagoService.saveCatMotCanPago(catmotcanpago);
    }	

    public CatMotCanPago findCatMotCanPagoById(Integer id){
		return crudCatalogoMotivoCancelacionPagoService.findCatMotCanPagoById(id); 
    }

	// Nothing here retries or translates a failure; exceptions from the service pass through to
	// the caller.
	public boolean updateCatMotCanPago(CatMotCanPago catmotcanpago){
		return crudCatalogoMotivoCancelacionPagoService.updateCatMotCanPago(catmotcanpago);
	}

	

    
}
