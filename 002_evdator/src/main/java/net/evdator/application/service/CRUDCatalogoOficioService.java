/*
 * Declares the operations on CatOficio catalog records: listing, lookups by entity or Integer id,
 * and save, delete and update with boolean outcomes.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatOficio;

public interface CRUDCatalogoOficioService {
	
	public List<CatOficio> findCatOficios();
	
	public boolean saveCatOficio(CatOficio catOficio);
	
	public List<CatOficio> findCatOficio(CatOficio catOficio);
	
	public boolean deleteCatOficio(CatOficio catOficio);

	public CatOficio findCatOficioById(Integer id);

	public boolean updateCatOficio(CatOficio catOficio);

}
