/*
 * Offers the administrative-unit catalogue through a stateless EJB with remote and local views. It
 * also serves the delegation lists that go with that catalogue. Each method forwards to a Spring
 * CRUDCatalogoUnidadAdministrativaService that the interceptor injects into the single field, and
 * it returns the service's result unchanged. Two of the methods return delegation data rather than
 * units: one as CatDelegacionVO value objects and one as CatDelegacion entities.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatUnidadAdmin;
import net.evdator.application.remote.CRUDCatalogoUnidadAdministrativaBeanLocal;
import net.evdator.application.remote.CRUDCatalogoUnidadAdministrativaBeanRemote;
import net.evdator.application.service.CRUDCatalogoUnidadAdministrativaService;
import net.evdator.application.vo.CatDelegacionVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * The mappedName is the name remote and local clients use to find this bean. The class keeps no
 * per-call state.
 */
@Stateless(name = "CRUDCatalogoUnidadAdministrativaBean", mappedName = "ejb/CRUDCatalogoUnidadAdministrativaBean", description = "")
@Interceptors({SpringBeanAutowiringInterceptor.class})
public class CRUDCatalogoUnidadAdministrativaBeanImpl implements CRUDCatalogoUnidadAdministrativaBeanRemote, CRUDCatalogoUnidadAdministrativaBeanLocal {
	// Injected by Spring bean name. The field stays null if no bean named
	// "crudCatalogoUnidadAdministrativaService" exists, and every call then throws
	// NullPointerException.
	@Autowired
	@Qualifier("crudCatalogoUnidadAdministrativaService")
	private CRUDCatalogoUnidadAdministrativaService crudCatalogoUnidadAdministrativaService;
	
	// Lets the service be set directly when the interceptor does not run.
	public void setCrudCatalogoUnidadAdministrativaService(
			CRUDCatalogoUnidadAdministrativaService crudCatalogoUnidadAdministrativaService) {
		this.crudCatalogoUnidadAdministrativaService = crudCatalogoUnidadAdministrativaService;
	}
	@Override
	public boolean deleteCatUnidadAdmin(CatUnidadAdmin catunidadadmin) {
		return crudCatalogoUnidadAdministrativaService.deleteCatUnidadAdmin(catunidadadmin);
	}
	@Override
	public List<CatUnidadAdmin> findCatUnidadAdmin(CatUnidadAdmin entity) {
		return crudCatalogoUnidadAdministrativaService.findCatUnidadAdmin(entity);
	}
	@Override
	public List<CatUnidadAdmin> findCatUnidadAdmins() {
		return crudCatalogoUnidadAdministrativaService.findCatUnidadAdmins();
	}
	@Override
	public boolean saveCatUnidadAdmin(CatUnidadAdmin catunidadadmin) {
		return crudCatalogoUnidadAdministrativaService.saveCatUnidadAdmin(catunidadadmin);
	}
	@Override
	public CatUnidadAdmin findCatUnidadAdminById(Integer id) {
		return crudCatalogoUnidadAdministrativaService.findCatUnidadAdminById(id);
	}
	@Override
	public boolean updateCatUnidadAdmin(CatUnidadAdmin catunidadadmin) {
		return crudCatalogoUnidadAdministrativaService.updateCatUnidadAdmin(catunidadadmin);
	}
	@Override
	public List<CatDelegacionVO> getAllCatDelegacionVO() {
		return crudCatalogoUnidadAdministrativaService.getAllCatDelegacionVO();
	}
	
	@Override
	public List<CatDelegacion> getAllCatDelegacion(){
		return crudCatalogoUnidadAdministrativaService.getAllCatDelegacion();
		
	}

}
