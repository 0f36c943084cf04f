/*
 * Serves CatAgrupador entries as a stateless session bean with both a remote and a local business
 * view, forwarding each call to one Spring-managed service and returning its result untouched. The
 * Spring interceptor fills the service field after the container builds an instance, so every
 * business method relies on that injection, or on the setter, having run first. No validation or
 * per-client state is kept here.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatAgrupador;
import net.evdator.application.remote.CRUDCatalogoAgrupadorBeanLocal;
import net.evdator.application.remote.CRUDCatalogoAgrupadorBeanRemote;
import net.evdator.application.service.CRUDCatalogoAgrupadorService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(
		name = "CRUDCatalogoAgrupadorBean", 
		mappedName = "ejb/CRUDCatalogoAgrupadorBean", 
		description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoAgrupadorBeanImpl implements CRUDCatalogoAgrupadorBeanRemote, CRUDCatalogoAgrupadorBeanLocal {
	
	/**
	 * Matched by the qualifier, so the Spring context must hold a bean of this type named
	 * crudCatalogoAgrupadorService or injection fails.
	 */
	@Autowired
	@Qualifier("crudCatalogoAgrupadorService") 	
	private CRUDCatalogoAgrupadorService crudCatalogoAgrupadorService;

   public CRUDCatalogoAgrupadorBeanImpl() {
    }

    public void setCrudCatalogoAgrupadorService(CRUDCatalogoAgrupadorService crudCatalogoAgrupadorService) {
    	this.crudCatalogoAgrupadorService = crudCatalogoAgrupadorService;
    }
    
	@Override
	public boolean deleteCatAgrupador(CatAgrupador catagrupador) {
		return crudCatalogoAgrupadorService.deleteCatAgrupador(catagrupador);
	}

	@Override
	public List<CatAgrupador> findCatAgrupador(CatAgrupador entity) {
		return crudCatalogoAgrupadorService.findCatAgrupador(entity);
	}

	@Override
	public List<CatAgrupador> findCatAgrupadors() {
		return crudCatalogoAgrupadorService.findCatAgrupadors();
	}

	@Override
	public boolean saveCatAgrupador(CatAgrupador catagrupador) {
		return crudCatalogoAgrupadorService.saveCatAgrupador(catagrupador);
	}

	@Override
	public CatAgrupador findCatAgrupadorById(Integer id) {
		return crudCatalogoAgrupadorService.findCatAgrupadorById(id);
	}

	@Override
	public boolean updateCatAgrupador(CatAgrupador catagrupador) {
		// The boolean is the service's own answer; this bean never retries or checks the entity.
		return crudCatalogoAgrupadorService.updateCatAgrupador(catagrupador);
	}

}
