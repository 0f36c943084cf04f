/*
 * Declares data access for CatOrdenOd records. It includes a position query that takes one
 * CatOrdenOd and returns a list of them.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatOrdenOd;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoOrdenODDAO extends IGenericDao{
	
	
	public List<Object> findByExample(Object obj);
	
	
	public boolean deleteCatOrdenOd(CatOrdenOd obj);
	
	
	public CatOrdenOd findByIdCatOrdenOd(Integer criteria);
	
	
	public List<CatOrdenOd> findAllCatOrdenOd();
	
	
	/**
	 * Its result is a list, so a caller may get several records or none.
	 */
	public List<CatOrdenOd> consultaPosicion(CatOrdenOd catOrdenOd);

}
