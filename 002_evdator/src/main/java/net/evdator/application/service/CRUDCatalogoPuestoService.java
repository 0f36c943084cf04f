/*
 * Declares the operations on CatPuesto catalog records: a list query, lookups by entity or Integer
 * id, and save, delete and update with boolean results.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatPuesto;

public interface CRUDCatalogoPuestoService {
	
	public List<CatPuesto> findCatPuestos();
	
	public boolean saveCatPuesto(CatPuesto catPuesto);
	
	public List<CatPuesto> findCatPuesto(CatPuesto catPuesto);
	
	public boolean deleteCatPuesto(CatPuesto catPuesto);

	public CatPuesto findCatPuestoById(Integer id);

	public boolean updateCatPuesto(CatPuesto catPuesto);

}
