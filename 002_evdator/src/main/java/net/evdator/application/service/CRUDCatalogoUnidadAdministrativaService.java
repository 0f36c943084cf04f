/*
 * Declares the service contract for the CatUnidadAdmin catalogue: list all, save, a list query
 * taking a CatUnidadAdmin, delete, fetch by Integer id and update, with boolean results on writes,
 * plus two listings that return CatDelegacion entities or CatDelegacionVO objects.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatUnidadAdmin;
import net.evdator.application.vo.CatDelegacionVO;

public interface CRUDCatalogoUnidadAdministrativaService {
	
	List<CatUnidadAdmin> findCatUnidadAdmins();
	
	boolean saveCatUnidadAdmin(CatUnidadAdmin catUnidadAdmin);
	
	List<CatUnidadAdmin> findCatUnidadAdmin(CatUnidadAdmin catUnidadAdmin);
	
	boolean deleteCatUnidadAdmin(CatUnidadAdmin catUnidadAdmin);
	
	CatUnidadAdmin findCatUnidadAdminById(Integer id);
	
	boolean updateCatUnidadAdmin(CatUnidadAdmin catUnidadAdmin);
	
	List<CatDelegacionVO> getAllCatDelegacionVO();
	
	List<CatDelegacion> getAllCatDelegacion();

}
