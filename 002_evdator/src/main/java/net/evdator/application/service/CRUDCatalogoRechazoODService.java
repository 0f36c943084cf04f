/*
 * Declares the operations on CatRechazoOd catalog records. It has a no-argument list, lookups by
 * entity instance or Integer id, and save, delete and update calls that return booleans.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatRechazoOd;

public interface CRUDCatalogoRechazoODService {
	
	public List<CatRechazoOd> findCatRechazoOds();
	
	public boolean saveCatRechazoOd(CatRechazoOd catRechazoOd);
	
	public List<CatRechazoOd> findCatRechazoOd(CatRechazoOd catRechazoOd);
	
	public boolean deleteCatRechazoOd(CatRechazoOd catRechazoOd);

	public CatRechazoOd findCatRechazoOdById(Integer id);

	public boolean updateCatRechazoOd(CatRechazoOd catRechazoOd);

}
