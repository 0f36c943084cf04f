/*
 * Declares the CatPuesto operations that both EJB views share: list all, get by Integer id, list
 * from an entity argument, and boolean-returning save, update and delete.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatPuesto;

public interface CRUDCatalogoPuestoBean {

	public List<CatPuesto> findCatPuestos();
	
	public boolean saveCatPuesto(CatPuesto catpuesto);
	
	public boolean deleteCatPuesto(CatPuesto catpuesto);
	
	public List<CatPuesto> findCatPuesto(CatPuesto catpuesto);
	
	public CatPuesto findCatPuestoById(Integer id_npues);
	
	public boolean updateCatPuesto(CatPuesto catpuesto);
	
}
