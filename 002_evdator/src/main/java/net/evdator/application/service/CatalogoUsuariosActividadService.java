/*
 * Manages links between a user and CatActividad entries: list a user's activities, remove or add
 * one, and build a CatalogoUsuariosActividadVO from a CatUsActividad.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatActividad;
import net.evdator.application.integration.entity.CatUsActividad;
import net.evdator.application.vo.CatalogoUsuariosActividadVO;

public interface CatalogoUsuariosActividadService {

	List<CatActividad> getUserActivities(Integer userId);

	/**
	 * Keyed by the user id and activity id pair rather than by an entity.
	 */
	void deleteUserActivity(Integer userId, Integer activityId);
	
	CatalogoUsuariosActividadVO getUserInfo(CatUsActividad catUsActividad);
	
	void addUserActivity(CatalogoUsuariosActividadVO userActivity);

}
