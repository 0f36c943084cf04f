/*
 * Declares the operations on CatTipoRegOd catalog records. It has a no-argument list query,
 * lookups by entity instance or Integer id, and save, delete and update calls returning booleans.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatTipoRegOd;

public interface CRUDCatalogoTipoRegistroODService {
	
	public List<CatTipoRegOd> findCatTipoRegOds();
	
	public boolean saveCatTipoRegOd(CatTipoRegOd catTipoRegOd);
	
	public List<CatTipoRegOd> findCatTipoRegOd(CatTipoRegOd catTipoRegOd);
	
	public boolean deleteCatTipoRegOd(CatTipoRegOd catTipoRegOd);

	public CatTipoRegOd findCatTipoRegOdById(Integer id);

	public boolean updateCatTipoRegOd(CatTipoRegOd catTipoRegOd);

}
