package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatReduccionInt;

/**
 * Same CRUD shape as the other catalogs. The by-id lookup takes an Integer named clvCatIpc, and
 * write operations return a boolean.
 */
public interface CRUDCatalogoReduccionInteresBean {
	// Reading an Entity
	public List<CatReduccionInt> findCatReduccionInts();

	// Creating an Entity
	public boolean saveCatReduccionInt(CatReduccionInt catReduccionInt);

	// Deleting an Entity
	public boolean deleteCatReduccionInt(CatReduccionInt catReduccionInt);

	// Find an Entity
	public List<CatReduccionInt> findCatReduccionInt(CatReduccionInt catReduccionInt);
	
	// Find an Entity
	public CatReduccionInt findCatReduccionIntById(Integer clvCatIpc);

	// Update an Entity
	public boolean updateCatReduccionInt(CatReduccionInt catReduccionInt);

}
