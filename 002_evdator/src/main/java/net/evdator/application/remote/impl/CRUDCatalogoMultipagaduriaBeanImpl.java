/*
 * Serves the CatMultipag catalogue through a stateless session bean with remote and local views,
 * and adds two lookups that return CatRamoVO and CatRPagaduriaVO lists. Every method is a single
 * call on the Spring-injected service, and its result is returned unchanged. All data work
 * therefore happens in the service.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatMultipag;
import net.evdator.application.remote.CRUDCatalogoMultipagaduriaBeanLocal;
import net.evdator.application.remote.CRUDCatalogoMultipagaduriaBeanRemote;
import net.evdator.application.service.CRUDCatalogoMultipagaduriaService;
import net.evdator.application.vo.CatRPagaduriaVO;
import net.evdator.application.vo.CatRamoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "CRUDCatalogoMultipagaduriaBean", mappedName = "ejb/CRUDCatalogoMultipagaduriaBean", description="")
@Interceptors({ SpringBeanAutowiringInterceptor.class})
public class CRUDCatalogoMultipagaduriaBeanImpl implements CRUDCatalogoMultipagaduriaBeanRemote, CRUDCatalogoMultipagaduriaBeanLocal {

    public CRUDCatalogoMultipagaduriaBeanImpl() {
    }

    // Set by the autowiring interceptor from the bean named crudCatalogoMultipagaduriaService
    // after the container creates the instance.
    @Autowired
    @Qualifier("crudCatalogoMultipagaduriaService")
    private CRUDCatalogoMultipagaduriaService crudCatalogoMultipagaduriaService;

    // Replacing the service here changes the target of all eight business methods.
    public void setCrudCatalogoMultipagaduriaService(CRUDCatalogoMultipagaduriaService crudCatalogoMultipagaduriaService) {
        this.crudCatalogoMultipagaduriaService = crudCatalogoMultipagaduriaService;
    }

    


	public boolean deleteCatMultipag(CatMultipag catmultipag){
		return crudCatalogoMultipagaduriaService.deleteCatMultipag(catmultipag);
   }

    public List<CatMultipag> findCatMultipag(CatMultipag entity){
        return crudCatalogoMultipagaduriaService.findCatMultipag(entity);
    }

    public List<CatMultipag> findCatMultipags() {
        return crudCatalogoMultipagaduriaService.findCatMultipags();
    }

    public boolean saveCatMultipag(CatMultipag catmultipag) {
        return crudCatalogoMultipagaduriaService.saveCatMultipag(catmultipag);
    }	

    public CatMultipag findCatMultipagById(Integer id){
		return crudCatalogoMultipagaduriaService.findCatMultipagById(id); 
    }

	// Local callers share the entity object with the service; remote callers send a copy, so
	// changes made during the update do not come back to them.
	public boolean updateCatMultipag(CatMultipag catmultipag){
		return crudCatalogoMultipagaduriaService.updateCatMultipag(catmultipag);
	}

    // Both lookups below take no arguments and return value-object lists straight from the
    // service, not CatMultipag entities.
    public List<CatRamoVO> getAllCatRamoVO(){
      return crudCatalogoMultipagaduriaService.getAllCatRamoVO();
    }
    public List<CatRPagaduriaVO> getAllCatRPagaduriaVO(){
      return crudCatalogoMultipagaduriaService.getAllCatRPagaduriaVO();
    }

	

    
}
