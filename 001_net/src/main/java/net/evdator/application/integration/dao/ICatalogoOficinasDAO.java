/*
 * Declares data access for CatOficina records over the raw IGenericDao. It includes two boolean
 * duplicate checks, one of them named for updates.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatOficina;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoOficinasDAO extends IGenericDao{
	
	public List<Object> findByExample(Object obj);
	
	
	public boolean deleteCatOficina(CatOficina obj);
	
	
	public CatOficina findByIdCatOficina(Integer idOficina);
	
	
	public List<CatOficina> findAllCatOficina();
	
	
	/**
	 * Its argument is an untyped Object, so the compiler can't check what is passed.
	 */
	public boolean findDuplicate(Object obj);

	
	public boolean findDuplicateUpdate(Object obj);
	
}
