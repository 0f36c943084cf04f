package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatFormaReg;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoFormaRegularizacionDAO extends IGenericDao{
	
	
	/**
	 * Takes and returns Object, unlike the typed findAllCatFormaReg, so callers cast the results.
	 */
	public List<Object> findByExample(Object obj);
	
	
	public boolean deleteCatFormaReg(CatFormaReg obj);
	
	
	public CatFormaReg findByIdCatFormaReg(Integer criteria);
	
	
	public List<CatFormaReg> findAllCatFormaReg();
	
	
	/**
	 * Metodo para validar que el registro que se inserta ya existe y por ende no se deberia insertar
	 * @param obj
	 * @return
	 */
	public boolean findDuplicate(Object obj);
}
