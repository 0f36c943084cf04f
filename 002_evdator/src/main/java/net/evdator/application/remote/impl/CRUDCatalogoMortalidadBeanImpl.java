/*
 * Serves the CatIndMortalidad catalogue as a stateless session bean with remote and local views.
 * After the container builds an instance, the Spring interceptor injects the service field. Each
 * business method then makes a single call to that service and returns its result as is. The
 * service reference is the only state the bean holds.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatIndMortalidad;
import net.evdator.application.remote.CRUDCatalogoMortalidadBeanLocal;
import net.evdator.application.remote.CRUDCatalogoMortalidadBeanRemote;
import net.evdator.application.service.CRUDCatalogoMortalidadService;
import net.evdator.application.vo.CatRangoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "CRUDCatalogoMortalidadBean", mappedName = "ejb/CRUDCatalogoMortalidadBean", description="")
@Interceptors({ SpringBeanAutowiringInterceptor.class})
public class CRUDCatalogoMortalidadBeanImpl implements CRUDCatalogoMortalidadBeanRemote, CRUDCatalogoMortalidadBeanLocal {

    // Public and argument-free so the container can create the instance before injection.
    public CRUDCatalogoMortalidadBeanImpl() {
    }

    // Looked up by the bean name catalogoMortalidadService; if that bean is missing, injection
    // fails when an instance is created.
    @Autowired
    @Qualifier("catalogoMortalidadService")
    private CRUDCatalogoMortalidadService crudCatalogoMortalidadService;

    // Replaces the reference that every method below uses; passing null here makes later calls
    // throw NullPointerException.
    public void setCrudCatalogoMortalidadService(CRUDCatalogoMortalidadService crudCatalogoMortalidadService) {
        this.crudCatalogoMortalidadService = crudCatalogoMortalidadService;
    }

    


	public boolean deleteCatIndMortalidad(CatIndMortalidad catindmortalidad){
		return crudCatalogoMortalidadService.deleteCatIndMortalidad(catindmortalidad);
   }

    public List<CatIndMortalidad> findCatIndMortalidad(CatIndMortalidad entity){
        return crudCatalogoMortalidadService.findCatIndMortalidad(entity);
    }

    public List<CatIndMortalidad> findCatIndMortalidads() {
        return crudCatalogoMortalidadService.findCatIndMortalidads();
    }

    public boolean saveCatIndMortalidad(CatIndMortalidad catindmortalidad) {
        return crudCatalogoMortalidadService.saveCatIndMortalidad(catindmortalidad);
    }	

    public CatIndMortalidad findCatIndMortalidadById(Integer id){
		return crudCatalogoMortalidadService.findCatIndMortalidadById(id); 
    }

	public boolean updateCatIndMortalidad(CatIndMortalidad catindmortalidad){
		return crudCatalogoMortalidadService.updateCatIndMortalidad(catindmortalidad);
	}

    // Returns CatRangoVO value objects from the service rather than CatIndMortalidad entities.
    public List<CatRangoVO> getAllCatRangoVO(){
        return crudCatalogoMortalidadService.getAllCatRangoVO();
    }

	

    
}
