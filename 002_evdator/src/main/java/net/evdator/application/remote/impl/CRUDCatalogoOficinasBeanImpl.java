/*
 * Exposes the oficinas catalog as a stateless EJB with remote and local views. Each method
 * forwards to one Spring-injected service and returns its result untouched. Besides the CatOficina
 * operations, the same service supplies a list of administrative-unit value objects, presumably
 * used when editing an office. The field must be filled by the interceptor, or by the setter,
 * before any business method runs.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatOficina;
import net.evdator.application.remote.CRUDCatalogoOficinasBeanLocal;
import net.evdator.application.remote.CRUDCatalogoOficinasBeanRemote;
import net.evdator.application.service.CRUDCatalogoOficinasService;
import net.evdator.application.vo.CatUnidadAdminVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * CRUDCatalogo oficinas. (CRUD)
 * 
 */

@Stateless(name = "CRUDCatalogoOficinasBean", mappedName = "ejb/CRUDCatalogoOficinasBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoOficinasBeanImpl implements CRUDCatalogoOficinasBeanRemote,
		CRUDCatalogoOficinasBeanLocal {

	/**
	 * Resolved by the qualifier name in the Spring context. A missing or misnamed bean fails at
	 * injection, before any method is called.
	 */
	@Autowired
	@Qualifier("crudCatalogoOficinasService")
	private CRUDCatalogoOficinasService crudCatalogoOficinasService;

	/**
	 * Allows direct wiring outside the container and overrides any injected service.
	 */
	public void setCrudCatalogoOficinasService(CRUDCatalogoOficinasService crudCatalogoOficinasService) {
		this.crudCatalogoOficinasService = crudCatalogoOficinasService;
	}

	@Override
	public boolean deleteCatOficina(CatOficina catoficina) {
		return crudCatalogoOficinasService.deleteCatOficina(catoficina);
	}

	/**
	 * The list is handed back as the service built it, with no copying or filtering in this bean.
	 */
	@Override
	public List<CatOficina> findCatOficina(CatOficina entity) {
		return crudCatalogoOficinasService.findCatOficina(entity);
	}

	@Override
	public List<CatOficina> findCatOficinas() {
		return crudCatalogoOficinasService.findCatOficinas();
	}

	@Override
	public boolean saveCatOficina(CatOficina catoficina) {
		return crudCatalogoOficinasService.saveCatOficina(catoficina);
	}

	@Override
	public CatOficina findCatOficinaById(Integer id) {
		return crudCatalogoOficinasService.findCatOficinaById(id);
	}

	@Override
	public boolean updateCatOficina(CatOficina catoficina) {
		return crudCatalogoOficinasService.updateCatOficina(catoficina);
	}

	/**
	 * Unlike the other methods, this one returns CatUnidadAdminVO value objects rather than
	 * CatOficina entities, still from the same service.
	 */
	@Override
	public List<CatUnidadAdminVO> getAllCatUnidadAdminVO() {
		return crudCatalogoOficinasService.getAllCatUnidadAdminVO();
	}
}
