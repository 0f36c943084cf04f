/*
 * Offers create, read, update and delete of CatMotCanDoc records through a stateless session bean
 * reachable remotely and locally. Each method forwards its argument to the injected service in one
 * call and hands back what it returns. Results, failures and any validation therefore come from
 * the service, and the bean adds no logic in between.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatMotCanDoc;
import net.evdator.application.remote.CRUDCatalogoMotivoCancelacionDocumentoBeanLocal;
import net.evdator.application.remote.CRUDCatalogoMotivoCancelacionDocumentoBeanRemote;
import net.evdator.application.service.CRUDCatalogoMotivoCancelacionDocumentoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "CRUDCatalogoMotivoCancelacionDocumentoBean", mappedName = "ejb/CRUDCatalogoMotivoCancelacionDocumentoBean", description="")
@Interceptors({ SpringBeanAutowiringInterceptor.class})
public class CRUDCatalogoMotivoCancelacionDocumentoBeanImpl implements CRUDCatalogoMotivoCancelacionDocumentoBeanRemote, CRUDCatalogoMotivoCancelacionDocumentoBeanLocal {

    public CRUDCatalogoMotivoCancelacionDocumentoBeanImpl() {
    }

    // Filled by the Spring autowiring interceptor from the bean named
    // crudCatalogoMotivoCancelacionDocumentoService; until then it is null.
    @Autowired
    @Qualifier("crudCatalogoMotivoCancelacionDocumentoService")
    private CRUDCatalogoMotivoCancelacionDocumentoService crudCatalogoMotivoCancelacionDocumentoService;

    // Lets the reference be set without the interceptor; a later call replaces it for every
    // business method.
    public void setCrudCatalogoMotivoCancelacionDocumentoService(CRUDCatalogoMotivoCancelacionDocumentoService crudCatalogoMotivoCancelacionDocumentoService) {
        this.crudCatalogoMotivoCancelacionDocumentoService = crudCatalogoMotivoCancelacionDocumentoService;
    }

    


	// The boolean comes straight from the service; this method neither checks the entity nor
	// catches exceptions.
	public boolean deleteCatMotCanDoc(CatMotCanDoc catmotcandoc){
		return crudCatalogoMotivoCancelacionDocumentoService.deleteCatMotCanDoc(catmotcandoc);
   }

    public List<CatMotCanDoc> findCatMotCanDoc(CatMotCanDoc entity){
        return crudCatalogoMotivoCancelacionDocumentoService.findCatMotCanDoc(entity);
    }

    public List<CatMotCanDoc> findCatMotCanDocs() {
        return crudCatalogoMotivoCancelacionDocumentoService.findCatMotCanDocs();
    }

    // Remote callers pass a serialized copy, so changes the service makes to the entity are not
    // visible to them; local callers share the same object.
    public boolean saveCatMotCanDoc(CatMotCanDoc catmotcandoc) {
        return crudCatalogoMotivoCancelacionDocumentoService.saveCatMotCanDoc(catmotcandoc);
    }	

    public CatMotCanDoc findCatMotCanDocById(Integer id){
		return crudCatalogoMotivoCancelacionDocumentoService.findCatMotCanDocById(id); 
    }

	public boolean updateCatMotCanDoc(CatMotCanDoc catmotcandoc){
		return crudCatalogoMotivoCancelacionDocumentoService.updateCatMotCanDoc(catmotcandoc);
	}

	

    
}
