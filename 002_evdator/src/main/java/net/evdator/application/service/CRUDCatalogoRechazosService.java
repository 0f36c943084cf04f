/*
 * Declares the operations on CatRechazo catalog records: listing, lookups by entity or Integer id,
 * and save, delete and update returning booleans.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatRechazo;

public interface CRUDCatalogoRechazosService {
	
	public List<CatRechazo> findCatRechazos();
	
	public boolean saveCatRechazo(CatRechazo catRechazo);
	
	public List<CatRechazo> findCatRechazo(CatRechazo catRechazo);
	
	public boolean deleteCatRechazo(CatRechazo catRechazo);

	public CatRechazo findCatRechazoById(Integer id);

	public boolean updateCatRechazo(CatRechazo catRechazo);

}
