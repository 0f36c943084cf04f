/*
 * Declares the CatMotFacExt operations that the local and remote views share: list all, get one by
 * Integer id, get a list from an entity argument, and boolean-returning save, update and delete.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatMotFacExt;

public interface CRUDCatalogoMotivoFactorExternoBean {

	public List<CatMotFacExt> findCatMotFacExts();
	
	public boolean saveCatMotFacExt(CatMotFacExt catmotfacext);
	
	public boolean deleteCatMotFacExt(CatMotFacExt catmotfacext);
	
	public List<CatMotFacExt> findCatMotFacExt(CatMotFacExt catmotfacext);
	
	public CatMotFacExt findCatMotFacExtById(Integer id_mfext);
	
	public boolean updateCatMotFacExt(CatMotFacExt catmotfacext);
	
}
