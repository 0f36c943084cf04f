/*
 * Serves the CatExcepcionInt catalog from a stateless EJB with remote and local views. Search,
 * list, fetch by id, save and update go straight to the injected service. Two further methods
 * return CatDelegacionVO and CatTipoPrestamoVO lists from that same service. Whatever the service
 * returns, including null or an empty list, reaches the caller unchanged.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatExcepcionInt;
import net.evdator.application.remote.CRUDCatalogoExcepcionInteresBeanLocal;
import net.evdator.application.remote.CRUDCatalogoExcepcionInteresBeanRemote;
import net.evdator.application.service.CRUDCatalogoExcepcionInteresService;
import net.evdator.application.vo.CatDelegacionVO;
import net.evdator.application.vo.CatTipoPrestamoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "CRUDCatalogoExcepcionInteresBean", mappedName = "ejb/CRUDCatalogoExcepcionInteresBean", description = "")
@Interceptors({ SpringBeanAutowiringInterceptor.class })
public class CRUDCatalogoExcepcionInteresBeanImpl implements
		CRUDCatalogoExcepcionInteresBeanRemote,
		CRUDCatalogoExcepcionInteresBeanLocal {

	// Filled from Spring by the interceptor when the instance is created, chosen by the bean name
	// in the qualifier.
	@Autowired
	@Qualifier("crudCatalogoExcepcionInteresService")
	private CRUDCatalogoExcepcionInteresService crudCatalogoExcepcionInteresService;

	public void setCrudCatalogoExcepcionInteresService(
		CRUDCatalogoExcepcionInteresService crudCatalogoExcepcionInteresService) {
		this.crudCatalogoExcepcionInteresService = crudCatalogoExcepcionInteresService;
	}

	public List<CatExcepcionInt> findCatExcepcionInt(CatExcepcionInt entity) {
		return crudCatalogoExcepcionInteresService.findCatExcepcionInt(entity);
	}

	public List<CatExcepcionInt> findCatExcepcionInts() {
		return crudCatalogoExcepcionInteresService.findCatExcepcionInts();
	}

	// Save and update report success only through the service's boolean. Nothing is caught here,
	// so service exceptions propagate through the container to the client.
	public boolean saveCatExcepcionInt(CatExcepcionInt catexcepcionint) {
		return crudCatalogoExcepcionInteresService.saveCatExcepcionInt(catexcepcionint);
	}

	public CatExcepcionInt findCatExcepcionIntById(Integer id) {
		return crudCatalogoExcepcionInteresService.findCatExcepcionIntById(id);
	}

	public boolean updateCatExcepcionInt(CatExcepcionInt catexcepcionint) {
		return crudCatalogoExcepcionInteresService.updateCatExcepcionInt(catexcepcionint);
	}

	// Each of the two lookup lists is fetched anew on every call, because this bean caches
	// nothing.
	public List<CatDelegacionVO> getAllCatDelegacionVO() {
		return crudCatalogoExcepcionInteresService.getAllCatDelegacionVO();
	}

	public List<CatTipoPrestamoVO> getAllCatTipoPrestamoVO() {
		return crudCatalogoExcepcionInteresService.getAllCatTipoPrestamoVO();
	}


}
