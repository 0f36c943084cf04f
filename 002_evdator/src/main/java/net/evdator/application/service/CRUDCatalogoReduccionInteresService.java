/*
 * Declares the operations on CatReduccionInt catalog records. It has a no-argument list query,
 * lookups by an entity instance or an Integer id, and save, delete and update calls with boolean
 * results.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatReduccionInt;

public interface CRUDCatalogoReduccionInteresService {
	
	public List<CatReduccionInt> findCatReduccionInts();
	
	public boolean saveCatReduccionInt(CatReduccionInt catDGeneral);
	
	public List<CatReduccionInt> findCatReduccionInt(CatReduccionInt cat);
	
	public boolean deleteCatReduccionInt(CatReduccionInt cat);

	public CatReduccionInt findCatReduccionIntById(Integer id);

	public boolean updateCatReduccionInt(CatReduccionInt cat);

}
