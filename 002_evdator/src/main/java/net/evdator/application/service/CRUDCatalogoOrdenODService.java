/*
 * Declares the operations on CatOrdenOd catalog records: a no-argument list, lookups by entity or
 * Integer id, and save, delete and update returning booleans.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatOrdenOd;

public interface CRUDCatalogoOrdenODService {
	
	public List<CatOrdenOd> findCatOrdenOds();
	
	public boolean saveCatOrdenOd(CatOrdenOd catOrdenOd);
	
	public List<CatOrdenOd> findCatOrdenOd(CatOrdenOd catOrdenOd);
	
	public boolean deleteCatOrdenOd(CatOrdenOd catOrdenOd);

	public CatOrdenOd findCatOrdenOdById(Integer id);

	public boolean updateCatOrdenOd(CatOrdenOd catOrdenOd);

}
