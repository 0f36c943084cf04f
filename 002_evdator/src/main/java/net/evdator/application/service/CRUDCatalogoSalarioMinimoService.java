/*
 * Declares the operations on CatSalariosMin catalog records. It has a no-argument list query,
 * lookups by entity instance or Integer id, and save, delete and update calls that report a
 * boolean.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatSalariosMin;

public interface CRUDCatalogoSalarioMinimoService {
	
	public List<CatSalariosMin> findCatSalariosMins();
	
	public boolean saveCatSalariosMin(CatSalariosMin catSalariosMin);
	
	public List<CatSalariosMin> findCatSalariosMin(CatSalariosMin catSalariosMin);
	
	public boolean deleteCatSalariosMin(CatSalariosMin catSalariosMin);

	public CatSalariosMin findCatSalariosMinById(Integer id);

	public boolean updateCatSalariosMin(CatSalariosMin catSalariosMin);

}
