/*
 * Declares the operations on CatTipoNomina catalog records. It has a no-argument list query,
 * lookups by entity instance or Integer id, and save, delete and update calls that return
 * booleans.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatTipoNomina;

public interface CRUDCatalogoTipoNominaService {
	
	public List<CatTipoNomina> findCatTipoNominas();
	
	public boolean saveCatTipoNomina(CatTipoNomina catTipoNomina);
	
	public List<CatTipoNomina> findCatTipoNomina(CatTipoNomina catTipoNomina);
	
	public boolean deleteCatTipoNomina(CatTipoNomina catTipoNomina);

	public CatTipoNomina findCatTipoNominaById(Integer id);

	public boolean updateCatTipoNomina(CatTipoNomina catTipoNomina);

}
