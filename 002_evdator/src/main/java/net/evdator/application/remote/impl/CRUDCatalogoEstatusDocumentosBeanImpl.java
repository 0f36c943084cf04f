/*
 * Exposes the CatEstatusDoc catalog as a stateless EJB with remote and local views. Each call goes
 * unchanged to a Spring-managed service, and the service's result comes back as is. The service
 * field is the only state. It is filled when the container creates an instance, so the injection
 * (or the setter) must have run before any method is called.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatEstatusDoc;
import net.evdator.application.remote.CRUDCatalogoEstatusDocumentosBeanLocal;
import net.evdator.application.remote.CRUDCatalogoEstatusDocumentosBeanRemote;
import net.evdator.application.service.CRUDCatalogoEstatusDocumentosService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * Stateless means pooled instances serve any caller, so no caller-specific data may be kept in
 * fields. The interceptor autowires the Spring service into each new instance.
 */
@Stateless(name = "CRUDCatalogoEstatusDocumentosBean", mappedName = "ejb/CRUDCatalogoEstatusDocumentosBean", description = "")
@Interceptors({ SpringBeanAutowiringInterceptor.class })
public class CRUDCatalogoEstatusDocumentosBeanImpl implements
		CRUDCatalogoEstatusDocumentosBeanRemote,
		CRUDCatalogoEstatusDocumentosBeanLocal {

	// Resolved by the bean name in the qualifier. If the field stays null, every method fails with
	// NullPointerException.
	@Autowired
	@Qualifier("crudCatalogoEstatusDocumentosService")
	private CRUDCatalogoEstatusDocumentosService crudCatalogoEstatusDocumentosService;

	public void setCrudCatalogoEstatusDocumentosService(
		CRUDCatalogoEstatusDocumentosService crudCatalogoEstatusDocumentosService) {
		this.crudCatalogoEstatusDocumentosService = crudCatalogoEstatusDocumentosService;
	}

	public boolean deleteCatEstatusDoc(CatEstatusDoc catestatusdoc) {
		return crudCatalogoEstatusDocumentosService.deleteCatEstatusDoc(catestatusdoc);		
	}

	public List<CatEstatusDoc> findCatEstatusDoc(CatEstatusDoc entity) {
		return crudCatalogoEstatusDocumentosService.findCatEstatusDoc(entity);
	}

	public List<CatEstatusDoc> findCatEstatusDocs() {
		return crudCatalogoEstatusDocumentosService.findCatEstatusDocs();
	}

	public boolean saveCatEstatusDoc(CatEstatusDoc catestatusdoc) {
		return crudCatalogoEstatusDocumentosService.saveCatEstatusDoc(catestatusdoc);
	}

	public CatEstatusDoc findCatEstatusDocById(Integer id) {
		return crudCatalogoEstatusDocumentosService.findCatEstatusDocById(id);
	}

	public boolean updateCatEstatusDoc(CatEstatusDoc catestatusdoc) {
		return crudCatalogoEstatusDocumentosService.updateCatEstatusDoc(catestatusdoc);
	}


}
