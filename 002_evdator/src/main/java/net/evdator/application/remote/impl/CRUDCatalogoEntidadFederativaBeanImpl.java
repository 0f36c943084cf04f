/*
 * Makes the CatEntidadFed catalog available to local and remote clients through a stateless
 * session bean. Each of the six business methods is a one-line delegation to a Spring service,
 * which SpringBeanAutowiringInterceptor injects when the container instantiates the bean. Return
 * values and exceptions pass straight through, so the behaviour of save, update, delete and the
 * finds depends only on that service.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatEntidadFed;
import net.evdator.application.remote.CRUDCatalogoEntidadFederativaBeanLocal;
import net.evdator.application.remote.CRUDCatalogoEntidadFederativaBeanRemote;
import net.evdator.application.service.CRUDCatalogoEntidadFederativaService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@SuppressWarnings("serial")
@Stateless(name = "CRUDCatalogoEntidadFederativaBean", mappedName = "ejb/CRUDCatalogoEntidadFederativaBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoEntidadFederativaBeanImpl implements CRUDCatalogoEntidadFederativaBeanRemote, CRUDCatalogoEntidadFederativaBeanLocal {

	/**
	 * The qualifier must match a bean name in the Spring context loaded by the interceptor. Every
	 * delegate below dereferences this field without checking it.
	 */
	@Autowired
	@Qualifier("crudCatalogoEntidadFederativaService")
	private CRUDCatalogoEntidadFederativaService crudCatalogoEntidadFederativaService;

	/**
	 * Unlike its sibling beans, the parameter here is named crudService. The assignment is the
	 * same and overwrites any injected instance.
	 */
	public void setCrudCatalogoEntidadFederativaService(CRUDCatalogoEntidadFederativaService crudService) {
		this.crudCatalogoEntidadFederativaService =  crudService;
	}

	public boolean deleteCatEntidadFed(CatEntidadFed catentidadfed) {
		return crudCatalogoEntidadFederativaService.deleteCatEntidadFed(catentidadfed);
	}

	public List<CatEntidadFed> findCatEntidadFed(CatEntidadFed entity) {
		return crudCatalogoEntidadFederativaService.findCatEntidadFed(entity);
	}

	public List<CatEntidadFed> findCatEntidadFeds() {
		return crudCatalogoEntidadFederativaService.findCatEntidadFeds();
	}

	public boolean saveCatEntidadFed(CatEntidadFed catentidadfed) {
		 return crudCatalogoEntidadFederativaService.saveCatEntidadFed(catentidadfed);
	}

	/**
	 * The id is not checked for null or range before it is forwarded.
	 */
	public CatEntidadFed findCatEntidadFedById(Integer id) {
		return crudCatalogoEntidadFederativaService.findCatEntidadFedById(id);
	}

	public boolean updateCatEntidadFed(CatEntidadFed catentidadfed) {
		return crudCatalogoEntidadFederativaService.updateCatEntidadFed(catentidadfed);
	}

}
