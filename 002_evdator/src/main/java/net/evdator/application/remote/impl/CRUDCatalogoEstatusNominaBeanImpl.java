/*
 * Publishes the CatEstatusNom catalog through a stateless EJB that remote and local clients can
 * both call. Every operation is forwarded to one injected service, and the service's answer is
 * returned untouched. No validation or conversion happens in this class, so the handling of
 * duplicates, missing rows or failed writes is decided by the service.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatEstatusNom;
import net.evdator.application.remote.CRUDCatalogoEstatusNominaBeanLocal;
import net.evdator.application.remote.CRUDCatalogoEstatusNominaBeanRemote;
import net.evdator.application.service.CRUDCatalogoEstatusNominaService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "CRUDCatalogoEstatusNominaBean", mappedName = "ejb/CRUDCatalogoEstatusNominaBean", description = "")
@Interceptors({ SpringBeanAutowiringInterceptor.class })
public class CRUDCatalogoEstatusNominaBeanImpl implements
		CRUDCatalogoEstatusNominaBeanRemote, CRUDCatalogoEstatusNominaBeanLocal {

	// SpringBeanAutowiringInterceptor sets this after the container constructs the instance. The
	// qualifier picks the service bean by that exact name, so renaming the Spring bean breaks
	// injection.
	@Autowired
	@Qualifier("crudCatalogoEstatusNominaService")
	private CRUDCatalogoEstatusNominaService crudCatalogoEstatusNominaService;

	// Lets code outside the EJB container supply the service. Inside the container, the
	// interceptor's injection fills the same field.
	public void setCrudCatalogoEstatusNominaService(
		CRUDCatalogoEstatusNominaService crudCatalogoEstatusNominaService) {
		this.crudCatalogoEstatusNominaService = crudCatalogoEstatusNominaService;
	}

	public boolean deleteCatEstatusNom(CatEstatusNom catestatusnom) {
		return crudCatalogoEstatusNominaService.deleteCatEstatusNom(catestatusnom);		
	}

	public List<CatEstatusNom> findCatEstatusNom(CatEstatusNom entity) {
		return crudCatalogoEstatusNominaService.findCatEstatusNom(entity);
	}

	public List<CatEstatusNom> findCatEstatusNoms() {
		return crudCatalogoEstatusNominaService.findCatEstatusNoms();
	}

	public boolean saveCatEstatusNom(CatEstatusNom catestatusnom) {
		return crudCatalogoEstatusNominaService.saveCatEstatusNom(catestatusnom);
	}

	public CatEstatusNom findCatEstatusNomById(Integer id) {
		return crudCatalogoEstatusNominaService.findCatEstatusNomById(id);
	}

	public boolean updateCatEstatusNom(CatEstatusNom catestatusnom) {
		return crudCatalogoEstatusNominaService.updateCatEstatusNom(catestatusnom);
	}


}
