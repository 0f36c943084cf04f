/*
 * Declares data access for CatIvaFronterizo records. Beyond the usual operations, it has an update
 * keyed only by id and a String lookup by id.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatIvaFronterizo;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoIvaFronterizoDAO extends IGenericDao{
	
	
	public List<Object> findByExample(Object obj);
	
	
	public boolean deleteCatIvaFronterizo(CatIvaFronterizo obj);
	
	
	public CatIvaFronterizo findByIdCatIvaFronterizo(Integer criteria);
	
	public List<CatIvaFronterizo> findAllCatIvaFronterizo();
	
	/**
	 * It receives only an Integer id, so the implementation decides what changes, not fields
	 * supplied by the caller.
	 */
	public boolean updateCatIvaFronterizo(Integer id);
	
	public String buscarTipoIva(Integer id);
	

}
