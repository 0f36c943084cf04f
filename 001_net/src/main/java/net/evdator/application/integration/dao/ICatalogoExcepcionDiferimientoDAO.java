/*
 * Declares data-access operations for CatExcepcionDif records, extending the raw IGenericDao.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatExcepcionDif;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoExcepcionDiferimientoDAO extends IGenericDao{
	
	public List<CatExcepcionDif> findByExample(CatExcepcionDif excepcion);
	

	/**
	 * The outcome of the removal comes back as a boolean.
	 */
	public boolean delete(CatExcepcionDif excepcion);
	
	
	/**
	 * The parameter is an Integer key despite its name, not a CatExcepcionDif.
	 */
	public CatExcepcionDif findById(Integer excepcion);
	
	
	public List<CatExcepcionDif> findAll();
	
}
