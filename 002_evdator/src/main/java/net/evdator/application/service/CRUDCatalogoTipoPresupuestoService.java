/*
 * Declares the operations on CatTipoPresto catalog records. It has a no-argument list query,
 * lookups by entity instance or Integer id, and save, delete and update calls that report a
 * boolean.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatTipoPresto;

public interface CRUDCatalogoTipoPresupuestoService {
	
	public List<CatTipoPresto> findCatTipoPrestos();
	
	public boolean saveCatTipoPresto(CatTipoPresto catTipoPresto);
	
	public List<CatTipoPresto> findCatTipoPresto(CatTipoPresto catTipoPresto);
	
	public boolean deleteCatTipoPresto(CatTipoPresto catTipoPresto);

	public CatTipoPresto findCatTipoPrestoById(Integer id);

	public boolean updateCatTipoPresto(CatTipoPresto catTipoPresto);

}
