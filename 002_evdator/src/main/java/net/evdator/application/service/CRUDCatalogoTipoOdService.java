/*
 * Declares the operations on CatTipoOd catalog records: listing, lookups by entity or Integer id,
 * and save, delete and update with boolean results.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatTipoOd;

public interface CRUDCatalogoTipoOdService {
	
	public List<CatTipoOd> findCatTipoOds();
	
	public boolean saveCatTipoOd(CatTipoOd catTipoOd);
	
	public List<CatTipoOd> findCatTipoOd(CatTipoOd catTipoOd);
	
	public boolean deleteCatTipoOd(CatTipoOd catTipoOd);

	public CatTipoOd findCatTipoOdById(Integer id);

	public boolean updateCatTipoOd(CatTipoOd catTipoOd);

}
