/*
 * Provides CatEmail catalog maintenance as a stateless EJB with local and remote views, forwarding
 * each call to a Spring-injected service. Unlike the Integer-keyed catalogs, its lookup by id
 * takes a CatEmailId key object. A further method passes back a list of those ids. No state other
 * than the service reference is held.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatEmail;
import net.evdator.application.integration.entity.CatEmailId;
import net.evdator.application.remote.CRUDCatalogoEmailBeanLocal;
import net.evdator.application.remote.CRUDCatalogoEmailBeanRemote;
import net.evdator.application.service.CRUDCatalogoEmailService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@SuppressWarnings("serial")
@Stateless(name = "CRUDCatalogoEmailBean", mappedName = "ejb/CRUDCatalogoEmailBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoEmailBeanImpl implements CRUDCatalogoEmailBeanRemote, CRUDCatalogoEmailBeanLocal {

	/**
	 * Injected by name through the qualifier when the interceptor runs at instance creation. It is
	 * also settable through the setter below.
	 */
	@Autowired
	@Qualifier("crudCatalogoEmailService")
	private CRUDCatalogoEmailService crudCatalogoEmailService;

	public void setCrudCatalogoEmailService(CRUDCatalogoEmailService crudCatalogoEmailService) {
		this.crudCatalogoEmailService = crudCatalogoEmailService;
	}


	public boolean deleteCatEmail(CatEmail catemail) {
		return crudCatalogoEmailService.deleteCatEmail(catemail);
	}

	public List<CatEmail> findCatEmail(CatEmail entity) {
		return crudCatalogoEmailService.findCatEmail(entity);
	}

	public List<CatEmail> findCatEmails() {
		return crudCatalogoEmailService.findCatEmails();
	}

	public boolean saveCatEmail(CatEmail catemail) {
		 return crudCatalogoEmailService.saveCatEmail(catemail);
	}

	/**
	 * The composite CatEmailId is passed through as given. Matching it against stored rows is left
	 * entirely to the service.
	 */
	public CatEmail findCatEmailById(CatEmailId id) {
		return crudCatalogoEmailService.findCatEmailById(id);
	}

	public boolean updateCatEmail(CatEmail catemail) {
		return crudCatalogoEmailService.updateCatEmail(catemail);
	}


	/**
	 * Returns CatEmailId objects rather than full CatEmail records, unchanged from the service.
	 */
	public List<CatEmailId> getAllCatEmailIdVO() {
		return crudCatalogoEmailService.getAllCatEmailIdVO();
	}

}
