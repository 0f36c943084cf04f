/*
 * Gives remote and local clients catalogue operations on CatMotCanPres entities through a
 * stateless session bean that holds only a reference to its service. The Spring interceptor sets
 * that reference once the container has built the instance. From then on, each method is a single
 * pass-through call.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatMotCanPres;
import net.evdator.application.remote.CRUDCatalogoMotivoCancelacionPrestamoBeanLocal;
import net.evdator.application.remote.CRUDCatalogoMotivoCancelacionPrestamoBeanRemote;
import net.evdator.application.service.CRUDCatalogoMotivoCancelacionPrestamoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "CRUDCatalogoMotivoCancelacionPrestamoBean", mappedName = "ejb/CRUDCatalogoMotivoCancelacionPrestamoBean", description="")
@Interceptors({ SpringBeanAutowiringInterceptor.class})
public class CRUDCatalogoMotivoCancelacionPrestamoBeanImpl implements CRUDCatalogoMotivoCancelacionPrestamoBeanRemote, CRUDCatalogoMotivoCancelacionPrestamoBeanLocal {

    public CRUDCatalogoMotivoCancelacionPrestamoBeanImpl() {
    }

    // The bean name crudCatalogoMotivoCancelacionPrestamoService must exist in the Spring context
    // the interceptor uses, or instance creation fails.
    @Autowired
    @Qualifier("crudCatalogoMotivoCancelacionPrestamoService")
    private CRUDCatalogoMotivoCancelacionPrestamoService crudCatalogoMotivoCancelacionPrestamoService;

    public void setCrudCatalogoMotivoCancelacionPrestamoService(CRUDCatalogoMotivoCancelacionPrestamoService crudCatalogoMotivoCancelacionPrestamoService) {
        this.crudCatalogoMotivoCancelacionPrestamoService = crudCatalogoMotivoCancelacionPrestamoService;
    }

    


	public boolean deleteCatMotCanPres(CatMotCanPres catmotcanpres){
		return crudCatalogoMotivoCancelacionPrestamoService.deleteCatMotCanPres(catmotcanpres);
   }

    // Unlike findCatMotCanPress below, which takes no argument, this variant hands the service an
    // entity to work from; both return the service's list as is.
    public List<CatMotCanPres> findCatMotCanPres(CatMotCanPres entity){
        return crudCatalogoMotivoCancelacionPrestamoService.findCatMotCanPres(entity);
    }

    public List<CatMotCanPres> findCatMotCanPress() {
        return crudCatalogoMotivoCancelacionPrestamoService.findCatMotCanPress();
    }

    public boolean saveCatMotCanPres(CatMotCanPres catmotcanpres) {
        return crudCatalogoMotivoCancelacionPrestamoService.saveCatMotCanPres(catmotcanpres);
    }	

    // The id is an Integer rather than an int, so a null id can reach the service, which decides
    // what to return for it.
    public CatMotCanPres findCatMotCanPresById(Integer id){
		return crudCatalogoMotivoCancelacionPrestamoService.findCatMotCanPresById(id); 
    }

	// Remote callers send a serialized copy, so the service works on that copy and the caller's
	// object stays as it was.
	public boolean updateCatMotCanPres(CatMotCanPres catmotcanpres){
		return crudCatalogoMotivoCancelacionPrestamoService.updateCatMotCanPres(catmotcanpres);
	}

	

    
}
