/*
 * Declares data-access operations for CatMotFacExt records.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatMotFacExt;
import net.evdator.common.gdao.IGenericDao;

/**
 * It binds IGenericDao's type parameters to CatMotFacExt and Integer, so the inherited methods are
 * typed rather than raw.
 */
public interface ICatalogoMotivoFactorExternoDAO extends IGenericDao<CatMotFacExt, Integer>{

	public List<CatMotFacExt> findByExample(CatMotFacExt obj);
	
	public boolean deleteCatMotFacExt(CatMotFacExt obj);
	
	public CatMotFacExt findByIdCatMotFacExt(Integer criteria);
	
	public List<CatMotFacExt> findAllCatMotFacExt();
	
}
