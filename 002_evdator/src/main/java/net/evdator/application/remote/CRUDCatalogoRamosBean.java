/*
 * Declares the CatRamo operations that the local and remote views share: list all, get by Integer
 * id, list from an entity argument, and boolean-returning save, update and delete.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatRamo;

public interface CRUDCatalogoRamosBean {

	public List<CatRamo> findCatRamos();
	
	public boolean saveCatRamo(CatRamo catramo);
	
	public boolean deleteCatRamo(CatRamo catramo);
	
	public List<CatRamo> findCatRamo(CatRamo catramo);
	
	public CatRamo findCatRamoById(Integer id_ramo);
	
	public boolean updateCatRamo(CatRamo catramo);
	
}
