/*
 * Declares the operations on CatMotFacExt catalog records. It has a no-argument list query, a
 * lookup that takes an entity instance, and a lookup by Integer id. The save, delete and update
 * calls report their outcome only as a boolean.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatMotFacExt;

public interface CRUDCatalogoMotivoFactorExternoService {
	
	public List<CatMotFacExt> findCatMotFacExts();
	
	public boolean saveCatMotFacExt(CatMotFacExt catMotFacExt);
	
	/**
	 * Takes a whole entity instead of an id and returns a List, so callers must handle an empty
	 * result or several results.
	 */
	public List<CatMotFacExt> findCatMotFacExt(CatMotFacExt catMotFacExt);
	
	public boolean deleteCatMotFacExt(CatMotFacExt catMotFacExt);

	public CatMotFacExt findCatMotFacExtById(Integer id);

	public boolean updateCatMotFacExt(CatMotFacExt catMotFacExt);

}
