/*
 * Exposes create, read, update and delete operations on CatDespExterno records as a stateless EJB
 * with both a remote and a local view. Each business method forwards its argument to a
 * Spring-managed service and returns that service's result unchanged. The container builds the
 * bean, and SpringBeanAutowiringInterceptor then fills the service field from the Spring context
 * before any business method runs. The only state is that service reference, so pooled instances
 * are interchangeable.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatDespExterno;
import net.evdator.application.remote.CRUDCatalogoDespachoExternoBeanLocal;
import net.evdator.application.remote.CRUDCatalogoDespachoExternoBeanRemote;
import net.evdator.application.service.CRUDCatalogoDespachoExternoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * The serial suppression only silences the compiler's missing serialVersionUID warning. mappedName
 * is the name clients use to look the bean up.
 */
@SuppressWarnings("serial")
@Stateless(name = "CRUDCatalogoDespachoExternoBean", mappedName = "ejb/CRUDCatalogoDespachoExternoBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoDespachoExternoBeanImpl implements CRUDCatalogoDespachoExternoBeanRemote, CRUDCatalogoDespachoExternoBeanLocal {

	/**
	 * Filled by the interceptor with the Spring bean qualified as
	 * crudCatalogoDespachoExternoService. If neither the interceptor nor the setter has set it, it
	 * stays null and every method below throws a NullPointerException.
	 */
	@Autowired
	@Qualifier("crudCatalogoDespachoExternoService")
	private CRUDCatalogoDespachoExternoService crudCatalogoDespachoExternoService;

	/**
	 * Lets the service be set by hand, for example when the class is used outside an EJB
	 * container.
	 */
	public void setCrudCatalogoDespachoExternoService(CRUDCatalogoDespachoExternoService crudCatalogoDespachoExternoService) {
		this.crudCatalogoDespachoExternoService = crudCatalogoDespachoExternoService;
	}


	public boolean deleteCatDespExterno(CatDespExterno catdespexterno) {
		return crudCatalogoDespachoExternoService.deleteCatDespExterno(catdespexterno);
	}

	/**
	 * The entity goes to the service as it is, and the service's list comes back unchanged.
	 */
	public List<CatDespExterno> findCatDespExterno(CatDespExterno entity) {
		return crudCatalogoDespachoExternoService.findCatDespExterno(entity);
	}

	public List<CatDespExterno> findCatDespExternos() {
		return crudCatalogoDespachoExternoService.findCatDespExternos();
	}

	public boolean saveCatDespExterno(CatDespExterno catdespexterno) {
		 return crudCatalogoDespachoExternoService.saveCatDespExterno(catdespexterno);
	}

	public CatDespExterno findCatDespExternoById(Integer id) {
		return crudCatalogoDespachoExternoService.findCatDespExternoById(id);
	}

	public boolean updateCatDespExterno(CatDespExterno catdespexterno) {
		return crudCatalogoDespachoExternoService.updateCatDespExterno(catdespexterno);
	}


}
