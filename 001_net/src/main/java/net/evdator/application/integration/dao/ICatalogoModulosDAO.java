/*
 * Declares data-access operations for CatModulo records over the raw IGenericDao.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatModulo;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoModulosDAO extends IGenericDao{

	public List<CatModulo> findByExample(CatModulo obj);
	
	
	public boolean deleteCatModulo(CatModulo obj);
	
	
	/**
	 * It takes a primitive int, unlike sibling lookups that use Integer, so null can't be passed.
	 */
	public CatModulo findByIdCatModulo(int criteria);
	
	
	public List<CatModulo> findAllCatModulo();
}
