/*
 * Declares data access for CatModalidadR records over the raw IGenericDao, plus a boolean
 * duplicate check.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatModalidadR;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoModalidadDAO extends IGenericDao{
	
	//Tabla catalogo modalidad
	public List<Object> findByExample(Object obj);
	
	
	public boolean deleteCatModalidad(CatModalidadR obj);
	
	
	public CatModalidadR findByIdCatModalidad(Integer criteria);
	
	
	public List<CatModalidadR> findAllCatModalidad();
	
	
	/**
	 * It takes an untyped Object, matching the untyped example search above, so the compiler can't
	 * check what is passed.
	 */
	public boolean findDuplicate(Object obj);
}
