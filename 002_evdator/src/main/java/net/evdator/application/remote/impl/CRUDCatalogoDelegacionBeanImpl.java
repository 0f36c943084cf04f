/*
 * Serves CatDelegacion entries as a stateless session bean with remote and local views, forwarding
 * each call to one Spring-managed service. Save and update differ from the other catalog beans:
 * they take an extra flag and return an int. Three further reads return CatBancoVO, CatPartidaVO
 * and CatEntidadFedVO lists from the same service, so a client can gather them all through this
 * one bean.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.remote.CRUDCatalogoDelegacionBeanLocal;
import net.evdator.application.remote.CRUDCatalogoDelegacionBeanRemote;
import net.evdator.application.service.CRUDCatalogoDelegacionService;
import net.evdator.application.vo.CatBancoVO;
import net.evdator.application.vo.CatEntidadFedVO;
import net.evdator.application.vo.CatPartidaVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(
		name = "CRUDCatalogoDelegacionBean", 
		mappedName = "ejb/CRUDCatalogoDelegacionBean", 
		description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoDelegacionBeanImpl implements CRUDCatalogoDelegacionBeanRemote, CRUDCatalogoDelegacionBeanLocal {
	
	/**
	 * Injected by qualifier name after construction; every method below uses it.
	 */
	@Autowired
	@Qualifier("crudCatalogoDelegacionService") 	
	private CRUDCatalogoDelegacionService crudCatalogoDelegacionService;

    public CRUDCatalogoDelegacionBeanImpl() {
    }

    public void setCrudCatalogoDelegacionService(CRUDCatalogoDelegacionService crudCatalogoDelegacionService) {
    	this.crudCatalogoDelegacionService = crudCatalogoDelegacionService;
    }
    
	@Override
	public boolean deleteCatDelegacion(CatDelegacion catdelegacion) {
		return crudCatalogoDelegacionService.deleteCatDelegacion(catdelegacion);
	}

	@Override
	public List<CatDelegacion> findCatDelegacion(CatDelegacion entity) {
		return crudCatalogoDelegacionService.findCatDelegacion(entity);
	}

	@Override
	public List<CatDelegacion> findCatDelegacions() {
		return crudCatalogoDelegacionService.findCatDelegacions();
	}

	/**
	 * Passes the saveRegistro flag and returns the service's int unchanged; what the flag selects
	 * and what the number means are decided by the service, not here.
	 */
	@Override
	public int saveCatDelegacion(CatDelegacion catdelegacion, boolean saveRegistro) {
		return crudCatalogoDelegacionService.saveCatDelegacion(catdelegacion,saveRegistro);
	}

    @Override
    public CatDelegacion findCatDelegacionById(Integer id) {
 	return this.crudCatalogoDelegacionService.findCatDelegacionById(id);
    }

    /**
     * Same pattern as save: the updateRegistro flag goes through and the int comes back as is.
     */
    @Override
    public int updateCatDelegacion(CatDelegacion catdelegacion, boolean updateRegistro) {
	return this.crudCatalogoDelegacionService.updateCatDelegacion(catdelegacion,updateRegistro);
    }

    @Override
    public List<CatBancoVO> getAllCatBancoVO() {
	return this.crudCatalogoDelegacionService.getAllCatBancoVO();
    }

    @Override
    public List<CatPartidaVO> getAllCatPartidaVO() {
 	return this.crudCatalogoDelegacionService.getAllCatPartidaVO();
    }

    /**
     * Last of the three VO reads, again a plain hand-off to the service.
     */
    @Override
    public List<CatEntidadFedVO> getAllCatEntidadFedVO() {
 	return this.crudCatalogoDelegacionService.getAllCatEntidadFedVO();
    }

}
