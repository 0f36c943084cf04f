/*
 * Manages which activities are assigned to each user, as a stateless session bean. Callers can add
 * an assignment, delete one by user and activity ids, list a user's activities, and fetch a user's
 * info. Every method forwards to one Spring service and returns its result, if there is one,
 * unchanged.
 */
package net.evdator.application.remote.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.integration.entity.CatActividad;
import net.evdator.application.integration.entity.CatUsActividad;
import net.evdator.application.remote.CatalogoUsuariosActividadBeanLocal;
import net.evdator.application.remote.CatalogoUsuariosActividadBeanRemote;
import net.evdator.application.service.CatalogoUsuariosActividadService;
import net.evdator.application.vo.CatalogoUsuariosActividadVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

@Stateless(name = "CatalogoUsuariosActividadBean", mappedName = "ejb/CatalogoUsuariosActividadBean", description = "")
@Interceptors(value = { SpringBeanAutowiringInterceptor.class })
public class CatalogoUsuariosActividadBeanImpl implements CatalogoUsuariosActividadBeanLocal,
		CatalogoUsuariosActividadBeanRemote {
	
	// Package-private, so classes in this package can set it directly as well as through the
	// accessors below. SpringBeanAutowiringInterceptor normally fills it.
	@Autowired
	@Qualifier("catalogoUsuariosActividadService")
	CatalogoUsuariosActividadService catalogoUsuariosActividadService;
	
	@Override
	public void addUserActivity (
			CatalogoUsuariosActividadVO catalogoUsuariosActividadVO) {
		catalogoUsuariosActividadService.addUserActivity(catalogoUsuariosActividadVO);	
	}
	
	@Override
	public void deleteUserActivity (Integer idUser, Integer idActividad) {
		catalogoUsuariosActividadService.deleteUserActivity(idUser, idActividad);
	}
	
	@Override
	public List<CatActividad> getUserActivities (Integer idUser) {
		return catalogoUsuariosActividadService.getUserActivities(idUser);
	}
	
	@Override
	public CatalogoUsuariosActividadVO getUserInfo(CatUsActividad catUsActividad) {
		return catalogoUsuariosActividadService.getUserInfo(catUsActividad);
	}
	
	public CatalogoUsuariosActividadService getCatalogoUsuariosActividadService() {
		return catalogoUsuariosActividadService;
	}
	
	public void setCatalogoUsuariosActividadService(CatalogoUsuariosActividadService catalogoUsuariosActividadService) {
		this.catalogoUsuariosActividadService = catalogoUsuariosActividadService;
	}
}
