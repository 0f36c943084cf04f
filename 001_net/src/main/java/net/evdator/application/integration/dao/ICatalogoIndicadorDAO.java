/*
 * Declares data-access operations for CatIndicador records.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatIndicador;
import net.evdator.common.gdao.IGenericDao;

/**
 * Unlike most sibling DAOs here, it binds IGenericDao's type parameters to CatIndicador and
 * Integer, so the inherited methods are typed rather than raw.
 */
public interface ICatalogoIndicadorDAO extends IGenericDao<CatIndicador, Integer>{
	
	
	public List<CatIndicador> findByExample(CatIndicador obj);
	
	
	public boolean deleteCatIndicador(CatIndicador obj);
	
	public CatIndicador findByIdCatIndicador(Integer criteria);
	
	public List<CatIndicador> findAllCatIndicador();

}
