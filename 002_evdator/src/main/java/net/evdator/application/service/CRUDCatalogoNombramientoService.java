/*
 * Declares the operations on CatNombramiento catalog records. It has a no-argument list query,
 * lookups by entity instance or Integer id, and save, delete and update calls whose results are
 * booleans.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatNombramiento;

public interface CRUDCatalogoNombramientoService {
	
	public List<CatNombramiento> findCatNombramientos();
	
	public boolean saveCatNombramiento(CatNombramiento catNombramiento);
	
	public List<CatNombramiento> findCatNombramiento(CatNombramiento catNombramiento);
	
	public boolean deleteCatNombramiento(CatNombramiento catNombramiento);

	public CatNombramiento findCatNombramientoById(Integer id);

	public boolean updateCatNombramiento(CatNombramiento catNombramiento);

}
