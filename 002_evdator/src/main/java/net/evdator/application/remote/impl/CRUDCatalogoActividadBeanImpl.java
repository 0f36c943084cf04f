/*
 * Exposes create, read, update and delete operations on CatActividad catalog entries as a
 * stateless session bean with remote and local views. Each method passes its argument to a single
 * Spring service and returns its result unchanged; the service is injected by Spring's autowiring
 * interceptor or set through the setter.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatActividad;
import net.evdator.application.remote.CRUDCatalogoActividadBeanLocal;
import net.evdator.application.remote.CRUDCatalogoActividadBeanRemote;
import net.evdator.application.service.CRUDCatalogoActividadService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "CRUDCatalogoActividadBean", mappedName = "ejb/CRUDCatalogoActividadBean", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CRUDCatalogoActividadBeanImpl implements CRUDCatalogoActividadBeanRemote, CRUDCatalogoActividadBeanLocal {

   
    @Autowired 
	@Qualifier("crudCatalogoActividadService")
	private CRUDCatalogoActividadService crudCatalogoActividadService;
	public void setCrudCatalogoActividadService(
			CRUDCatalogoActividadService crudCatalogoActividadService) {
		this.crudCatalogoActividadService = crudCatalogoActividadService;
	}

	public boolean deleteCatActividad(CatActividad catactividad) {
		return crudCatalogoActividadService.deleteCatActividad(catactividad);
	}

	/**
	 * Searches by an example entity, while findCatActividads takes no filter and
	 * findCatActividadById takes the Integer key.
	 */
	public List<CatActividad> findCatActividad(CatActividad entity) {
		return crudCatalogoActividadService.findCatActividad(entity);
	}

	public List<CatActividad> findCatActividads() {
		return crudCatalogoActividadService.findCatActividads();
	}

	/**
	 * Unlike update and delete, which return a boolean, save returns an int produced by the
	 * service.
	 */
	public int saveCatActividad(CatActividad catactividad) {
		return crudCatalogoActividadService.saveCatActividad(catactividad);
	}

	public CatActividad findCatActividadById(Integer id) {
		return crudCatalogoActividadService.findCatActividadById(id);
	}

	public boolean updateCatActividad(CatActividad catactividad) {
		return crudCatalogoActividadService.updateCatActividad(catactividad);
	}
}
