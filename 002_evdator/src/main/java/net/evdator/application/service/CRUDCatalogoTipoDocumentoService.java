/*
 * Declares the operations on CatTipoDoc catalog records: a no-argument list, lookups by entity or
 * Integer id, and save, delete and update returning booleans.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatTipoDoc;

public interface CRUDCatalogoTipoDocumentoService {
	
	public List<CatTipoDoc> findCatTipoDocs();
	
	public boolean saveCatTipoDoc(CatTipoDoc catTipoDoc);
	
	public List<CatTipoDoc> findCatTipoDoc(CatTipoDoc catTipoDoc);
	
	public boolean deleteCatTipoDoc(CatTipoDoc catTipoDoc);

	public CatTipoDoc findCatTipoDocById(Integer id);

	public boolean updateCatTipoDoc(CatTipoDoc catTipoDoc);

}
