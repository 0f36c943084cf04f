/*
 * Every public method is a one-line hand-off to the injected service, so the behaviour on null
 * arguments, unknown ids, duplicates or failed writes is entirely the service's. The
 * CatFirmaRenrivan entity flows in for save, update and delete, and flows back out from search,
 * list and by-id lookup. The three lookup lists are independent calls that need no prior step.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatFirmaRenrivan;
import net.evdator.application.remote.CRUDCatalogoFirmasRenrivanBeanLocal;
import net.evdator.application.remote.CRUDCatalogoFirmasRenrivanBeanRemote;
import net.evdator.application.service.CRUDCatalogoFirmasRenrivanService;
import net.evdator.application.vo.CatFuncionarioVO;
import net.evdator.application.vo.CatTipoDocVO;
import net.evdator.application.vo.CatUnidadAdminVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * Stateless facade over the CatFirmaRenrivan catalog service, exposed through remote and local
 * views. It also supplies three related lists that come back as value objects.
 */
@Stateless(name = "CRUDCatalogoFirmasRenrivanBean", mappedName = "ejb/CRUDCatalogoFirmasRenrivanBean", description = "")
@Interceptors({ SpringBeanAutowiringInterceptor.class })
public class CRUDCatalogoFirmasRenrivanBeanImpl implements
		CRUDCatalogoFirmasRenrivanBeanRemote, CRUDCatalogoFirmasRenrivanBeanLocal {

	// The interceptor fills this after construction from the bean named in the qualifier. If
	// injection has not happened, calls throw NullPointerException.
	@Autowired
	@Qualifier("crudCatalogoFirmasRenrivanService")
	private CRUDCatalogoFirmasRenrivanService crudCatalogoFirmasRenrivanService;

	// The crudService argument replaces the injected reference. Because stateless instances are
	// pooled, setting it on one instance does not affect the others.
	public void setCrudCatalogoFirmasRenrivanService(
			CRUDCatalogoFirmasRenrivanService crudService) {
		this.crudCatalogoFirmasRenrivanService = crudService;
	}

	public boolean deleteCatFirmaRenrivan(CatFirmaRenrivan catfirmaissste) {
		return crudCatalogoFirmasRenrivanService.deleteCatFirmaRenrivan(catfirmaissste);		
	}

	public List<CatFirmaRenrivan> findCatFirmaRenrivan(CatFirmaRenrivan entity) {
		return crudCatalogoFirmasRenrivanService.findCatFirmaRenrivan(entity);
	}

	// Takes no filter and returns the service's full CatFirmaRenrivan list. findCatFirmaRenrivan
	// is the filtered variant.
	public List<CatFirmaRenrivan> findCatFirmaIssstes() {
		return crudCatalogoFirmasRenrivanService.findCatFirmaIssstes();
	}

	// Save, update and delete return the service's boolean unchecked. Through the remote view, the
	// argument arrives as a serialized copy.
	public boolean saveCatFirmaRenrivan(CatFirmaRenrivan catfirmaissste) {
		return crudCatalogoFirmasRenrivanService.saveCatFirmaRenrivan(catfirmaissste);
	}

	public CatFirmaRenrivan findCatFirmaRenrivanById(Integer id) {
		return crudCatalogoFirmasRenrivanService.findCatFirmaRenrivanById(id);
	}

	public boolean updateCatFirmaRenrivan(CatFirmaRenrivan catfirmaissste) {
		return crudCatalogoFirmasRenrivanService.updateCatFirmaRenrivan(catfirmaissste);
	}

	public List<CatFuncionarioVO> getAllCatFuncionarioVO() {
		return crudCatalogoFirmasRenrivanService.getAllCatFuncionarioVO();
	}

	public List<CatTipoDocVO> getAllCatTipoDocVO() {
		return crudCatalogoFirmasRenrivanService.getAllCatTipoDocVO();
	}

	public List<CatUnidadAdminVO> getAllCatUnidadAdminVO() {
		return crudCatalogoFirmasRenrivanService.getAllCatUnidadAdminVO();
	}


}
