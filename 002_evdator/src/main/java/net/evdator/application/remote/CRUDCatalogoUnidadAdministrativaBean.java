package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatUnidadAdmin;
import net.evdator.application.vo.CatDelegacionVO;

/**
 * CRUD contract for CatUnidadAdmin, plus the delegation catalog in both value-object and entity
 * form.
 */
public interface CRUDCatalogoUnidadAdministrativaBean {
	// Reading an Entity
	public List<CatUnidadAdmin> findCatUnidadAdmins();

	// Creating an Entity
	public boolean saveCatUnidadAdmin(CatUnidadAdmin catUnidadAdmin);

	// Deleting an Entity
	public boolean deleteCatUnidadAdmin(CatUnidadAdmin catUnidadAdmin);

	// Find an Entity
	public List<CatUnidadAdmin> findCatUnidadAdmin(CatUnidadAdmin catUnidadAdmin);
	
	// Find an Entity by primary key
	public CatUnidadAdmin findCatUnidadAdminById(Integer clvUnidadAdmin);

	// Update an Entity
	public boolean updateCatUnidadAdmin(CatUnidadAdmin catUnidadAdmin);

	/**
	 * Value-object form of the delegation list. Unlike the RamosPagadurias version, it takes no
	 * argument.
	 */
	public List<CatDelegacionVO> getAllCatDelegacionVO();
	
	/**
	 * Entity form of the same list; keep it in step with the method above.
	 */
	public List<CatDelegacion> getAllCatDelegacion();

}
