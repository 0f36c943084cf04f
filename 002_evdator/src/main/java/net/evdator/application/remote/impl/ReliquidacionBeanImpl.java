/*
 * Stateless EJB for reliquidation records that forwards queries, saves, updates and registrations
 * to the Spring service qualified as cReliquidacionService. Only saveReliquidacion adds the
 * inherited session user; updateReliquidacion and altaReliquidacion pass just the entity. The
 * results are returned in the types the service produces, including a void call and a boxed
 * Boolean.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.Reliquidacion;
import net.evdator.application.remote.ReliquidacionBeanLocal;
import net.evdator.application.remote.ReliquidacionBeanRemote;
import net.evdator.application.service.ReliquidacionService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "ReliquidacionBean", description = "", mappedName = "ejb/ReliquidacionBean")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class ReliquidacionBeanImpl extends EJBSuper implements
		ReliquidacionBeanRemote, ReliquidacionBeanLocal {

	@Autowired
	@Qualifier("cReliquidacionService")
	private ReliquidacionService cReliquidacionService;

	/**
	 * The setter's name matches the field cReliquidacionService; it overwrites the injected
	 * service for later calls.
	 */
	public void setCReliquidacionService(ReliquidacionService crudService) {
		cReliquidacionService = crudService;
	}

	/**
	 * The entity acts as the search input and the matching list comes from the service.
	 */
	public List<Reliquidacion> findReliquidacion(Reliquidacion entity) {
		return cReliquidacionService.findReliquidacion(entity);
	}

	public List<Reliquidacion> findReliquidacions() {
		return cReliquidacionService.findReliquidacions();
	}

	/**
	 * The session user goes along with the entity here, but not in updateReliquidacion below.
	 */
	public boolean saveReliquidacion(Reliquidacion entity) {
		return cReliquidacionService.saveReliquidacion(entity, getSessionUser());
	}

	public Reliquidacion findReliquidacionById(Integer id) {
		return cReliquidacionService.findReliquidacionById(id);
	}

	public boolean updateReliquidacion(Reliquidacion entity) {
		return cReliquidacionService.updateReliquidacion(entity);
	}

	/**
	 * Returns nothing, so any effect of this query stays inside the service or the passed entity.
	 */
	public void consultaReliquidacion(Reliquidacion entity) {
		cReliquidacionService.consultaReliquidacion(entity);
	}

	/**
	 * Returns the Boolean wrapper from the service; the type allows null, so callers that unbox it
	 * must account for that.
	 */
	public Boolean altaReliquidacion(Reliquidacion entity) {
		return cReliquidacionService.altaReliquidacion(entity);
	}

}
