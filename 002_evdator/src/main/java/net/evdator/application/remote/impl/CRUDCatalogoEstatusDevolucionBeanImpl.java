/*
 * Offers CatEstatusDev catalog operations through a stateless session bean with a remote and a
 * local view. Every method delegates straight to a Spring service that
 * SpringBeanAutowiringInterceptor injects from the Spring context when the container creates the
 * instance. The bean adds no checks or conversions, so nulls, failures and empty results from the
 * service all reach the caller unchanged. Since no per-client data is kept, any pooled instance
 * can serve any call.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatEstatusDev;
import net.evdator.application.remote.CRUDCatalogoEstatusDevolucionBeanLocal;
import net.evdator.application.remote.CRUDCatalogoEstatusDevolucionBeanRemote;
import net.evdator.application.service.CRUDCatalogoEstatusDevolucionService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@SuppressWarnings("serial")
@Stateless(name = "CRUDCatalogoEstatusDevolucionBean", mappedName = "ejb/CRUDCatalogoEstatusDevolucionBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoEstatusDevolucionBeanImpl implements CRUDCatalogoEstatusDevolucionBeanRemote, CRUDCatalogoEstatusDevolucionBeanLocal {

	/**
	 * The bean name in the qualifier selects which Spring service implementation is used. Changing
	 * it requires a bean of that name in the context, or injection fails.
	 */
	@Autowired
	@Qualifier("crudCatalogoEstatusDevolucionService")
	private CRUDCatalogoEstatusDevolucionService crudCatalogoEstatusDevolucionService;

	/**
	 * Replaces the injected service, for example with a substitute when the class runs without the
	 * interceptor.
	 */
	public void setCrudCatalogoEstatusDevolucionService(CRUDCatalogoEstatusDevolucionService crudCatalogoEstatusDevolucionService) {
		this.crudCatalogoEstatusDevolucionService = crudCatalogoEstatusDevolucionService;
	}


	public boolean deleteCatEstatusDev(CatEstatusDev catestatusdev) {
		return crudCatalogoEstatusDevolucionService.deleteCatEstatusDev(catestatusdev);
	}

	public List<CatEstatusDev> findCatEstatusDev(CatEstatusDev entity) {
		return crudCatalogoEstatusDevolucionService.findCatEstatusDev(entity);
	}

	/**
	 * A new service call is made on each invocation, and nothing is cached here.
	 */
	public List<CatEstatusDev> findCatEstatusDevs() {
		return crudCatalogoEstatusDevolucionService.findCatEstatusDevs();
	}

	public boolean saveCatEstatusDev(CatEstatusDev catestatusdev) {
		 return crudCatalogoEstatusDevolucionService.saveCatEstatusDev(catestatusdev);
	}

	public CatEstatusDev findCatEstatusDevById(Integer id) {
		return crudCatalogoEstatusDevolucionService.findCatEstatusDevById(id);
	}

	/**
	 * The boolean outcome comes directly from the service. This method attaches no meaning to true
	 * or false.
	 */
	public boolean updateCatEstatusDev(CatEstatusDev catestatusdev) {
		return crudCatalogoEstatusDevolucionService.updateCatEstatusDev(catestatusdev);
	}


}
