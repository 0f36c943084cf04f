/*
 * Declares data access for CatMotNoReg records. Alongside search, lookup, listing and delete, it
 * declares an explicit update that reports its outcome as a boolean.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatMotNoReg;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoMotivoNoRegularizacionDAO extends IGenericDao{
	
	
	public List<CatMotNoReg> findByExample(CatMotNoReg obj);
	
	
	public CatMotNoReg findByIdCatMotNoReg(Integer criteria);
	
	
	public List<CatMotNoReg> findAllCatMotNoReg();
	
	
	public boolean deleteCatMotNoReg(CatMotNoReg obj);
	
	
	public boolean updateCatMotNoReg(CatMotNoReg obj);
	
	
	

}
