/*
 * Wraps CRUDCatalogoMotivoCancelacionOdService as a stateless session bean so remote or local
 * clients can list, search, fetch by id, save, update and delete CatMotivoCanOd records. The
 * container may give any pooled instance to a call. That does no harm, because the only field is
 * the injected service.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatMotivoCanOd;
import net.evdator.application.remote.CRUDCatalogoMotivoCancelacionOdBeanLocal;
import net.evdator.application.remote.CRUDCatalogoMotivoCancelacionOdBeanRemote;
import net.evdator.application.service.CRUDCatalogoMotivoCancelacionOdService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "CRUDCatalogoMotivoCancelacionOdBean", mappedName = "ejb/CRUDCatalogoMotivoCancelacionOdBean", description="")
@Interceptors({ SpringBeanAutowiringInterceptor.class})
public class CRUDCatalogoMotivoCancelacionOdBeanImpl implements CRUDCatalogoMotivoCancelacionOdBeanRemote, CRUDCatalogoMotivoCancelacionOdBeanLocal {

    public CRUDCatalogoMotivoCancelacionOdBeanImpl() {
    }

    // Needs a Spring bean named crudCatalogoMotivoCancelacionOdService; the interceptor sets it
    // after construction.
    @Autowired
    @Qualifier("crudCatalogoMotivoCancelacionOdService")
    private CRUDCatalogoMotivoCancelacionOdService crudCatalogoMotivoCancelacionOdService;

    // Assigns the given service directly; with null, every delegating method fails with
    // NullPointerException.
    public void setCrudCatalogoMotivoCancelacionOdService(CRUDCatalogoMotivoCancelacionOdService crudService) {
        this.crudCatalogoMotivoCancelacionOdService = crudService;
    }

    


	public boolean deleteCatMotivoCanOd(CatMotivoCanOd catmotivocanod){
		return crudCatalogoMotivoCancelacionOdService.deleteCatMotivoCanOd(catmotivocanod);
   }

    // The entity is passed whole to the service, which alone decides what list comes back; the
    // list is returned without copying.
    public List<CatMotivoCanOd> findCatMotivoCanOd(CatMotivoCanOd entity){
        return crudCatalogoMotivoCancelacionOdService.findCatMotivoCanOd(entity);
    }

    public List<CatMotivoCanOd> findCatMotivoCanOds() {
        return crudCatalogoMotivoCancelacionOdService.findCatMotivoCanOds();
    }

    public boolean saveCatMotivoCanOd(CatMotivoCanOd catmotivocanod) {
		return crudCatalogoMotivoCancelacionOdService.saveCatMotivoCanOd(catmotivocanod);
    }	

    // A null id is forwarded as is; the result for an unknown or null id is whatever the service
    // returns.
    public CatMotivoCanOd findCatMotivoCanOdById(Integer id){
		return crudCatalogoMotivoCancelacionOdService.findCatMotivoCanOdById(id); 
    }

	public boolean updateCatMotivoCanOd(CatMotivoCanOd catmotivocanod){
		return crudCatalogoMotivoCancelacionOdService.updateCatMotivoCanOd(catmotivocanod);
	}

	

    
}
