/*
 * Offers CatMunDesastre catalogue operations to remote and local clients as a stateless session
 * bean, plus a list of CatEntidadFedVO objects. The Spring interceptor injects the service after
 * construction. Each method then passes its argument to one service call and returns the result,
 * and nothing else is stored on the instance.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatMunDesastre;
import net.evdator.application.remote.CRUDCatalogoMunicipioDesastreBeanLocal;
import net.evdator.application.remote.CRUDCatalogoMunicipioDesastreBeanRemote;
import net.evdator.application.service.CRUDCatalogoMunicipioDesastreService;
import net.evdator.application.vo.CatEntidadFedVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * name identifies the bean within its module; mappedName is the server-specific global name used
 * for lookup.
 */
@Stateless(name = "CRUDCatalogoMunicipioDesastreBean", mappedName = "ejb/CRUDCatalogoMunicipioDesastreBean", description="")
@Interceptors({ SpringBeanAutowiringInterceptor.class})
public class CRUDCatalogoMunicipioDesastreBeanImpl implements CRUDCatalogoMunicipioDesastreBeanRemote, CRUDCatalogoMunicipioDesastreBeanLocal {

    public CRUDCatalogoMunicipioDesastreBeanImpl() {
    }

    // Needs the Spring bean crudCatalogoMunicipioDesastreService; if it is absent, creating an
    // instance fails.
    @Autowired
    @Qualifier("crudCatalogoMunicipioDesastreService")
    private CRUDCatalogoMunicipioDesastreService crudCatalogoMunicipioDesastreService;

    public void setCrudCatalogoMunicipioDesastreService(CRUDCatalogoMunicipioDesastreService crudCatalogoMunicipioDesastreService) {
        this.crudCatalogoMunicipioDesastreService = crudCatalogoMunicipioDesastreService;
    }

    


	public boolean deleteCatMunDesastre(CatMunDesastre catmundesastre){
		return crudCatalogoMunicipioDesastreService.deleteCatMunDesastre(catmundesastre);
   }

    // The list returned is the service's own object; this method neither copies nor filters it.
    public List<CatMunDesastre> findCatMunDesastre(CatMunDesastre entity){
        return crudCatalogoMunicipioDesastreService.findCatMunDesastre(entity);
    }

    public List<CatMunDesastre> findCatMunDesastres() {
        return crudCatalogoMunicipioDesastreService.findCatMunDesastres();
    }

    public boolean saveCatMunDesastre(CatMunDesastre catmundesastre) {
        return crudCatalogoMunicipioDesastreService.saveCatMunDesastre(catmundesastre);
    }	

    public CatMunDesastre findCatMunDesastreById(Integer id){
		return crudCatalogoMunicipioDesastreService.findCatMunDesastreById(id); 
    }

	public boolean updateCatMunDesastre(CatMunDesastre catmundesastre){
		return crudCatalogoMunicipioDesastreService.updateCatMunDesastre(catmundesastre);
	}

    // Returns CatEntidadFedVO value objects, not CatMunDesastre entities; the call takes no
    // argument to narrow it.
    public List<CatEntidadFedVO> getAllCatEntidadFedVO(){
        return crudCatalogoMunicipioDesastreService.getAllCatEntidadFedVO();
    }

	

    
}
