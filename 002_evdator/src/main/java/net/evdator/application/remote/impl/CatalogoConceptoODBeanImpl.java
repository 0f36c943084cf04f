/*
 * Offers the ConceptoOd catalogue as a stateless session bean: list all, search by example, fetch
 * by id and update. Each call goes to one Spring service, and the entity passes through unchanged.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.ConceptoOd;
import net.evdator.application.remote.CatalogoConceptoODBeanLocal;
import net.evdator.application.remote.CatalogoConceptoODBeanRemote;
import net.evdator.application.service.CatalogoConceptoODService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "CatalogoConceptoODBean", mappedName = "ejb/CatalogoConceptoODBean", description = "")
@Interceptors(value = { SpringBeanAutowiringInterceptor.class })
public class CatalogoConceptoODBeanImpl implements CatalogoConceptoODBeanLocal,CatalogoConceptoODBeanRemote {

	// SpringBeanAutowiringInterceptor injects this, and the getter and setter below also let it be
	// read or replaced.
	@Autowired
	@Qualifier("catalogoConceptoODService")
	private CatalogoConceptoODService catalogoConceptoODService;

	public List<ConceptoOd> findAllConceptoOd() {
		return catalogoConceptoODService.findAllConceptoOd();
	}

	// Searches by a sample entity. The service decides which of its fields act as criteria.
	public List<ConceptoOd> findByExample(ConceptoOd conceptoOd) {
		return catalogoConceptoODService.findByExample(conceptoOd);
	}

	public ConceptoOd findByIdConceptoOd(Integer id) {
		return catalogoConceptoODService.findByIdConceptoOd(id);
	}

	// The boolean is the service's own success flag, returned unchanged.
	public boolean updateConceptoOd(ConceptoOd conceptoOd) {
		return catalogoConceptoODService.updateConceptoOd(conceptoOd);
	}

	// Hands out the injected service itself, so callers can go around this bean's methods.
	public CatalogoConceptoODService getCatalogoConceptoODService() {
		return catalogoConceptoODService;
	}

	public void setCatalogoConceptoODService(CatalogoConceptoODService catalogoConceptoODService) {
		this.catalogoConceptoODService = catalogoConceptoODService;
	}

}
