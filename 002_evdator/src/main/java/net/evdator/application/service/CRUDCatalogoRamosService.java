/*
 * Declares the operations on CatRamo catalog records: a list query, lookups by entity or Integer
 * id, and save, delete and update with boolean results.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatRamo;

public interface CRUDCatalogoRamosService {
	
	public List<CatRamo> findCatRamos();
	
	public boolean saveCatRamo(CatRamo catRamo);
	
	public List<CatRamo> findCatRamo(CatRamo catRamo);
	
	public boolean deleteCatRamo(CatRamo catRamo);

	public CatRamo findCatRamoById(Integer id);

	public boolean updateCatRamo(CatRamo catRamo);

}
