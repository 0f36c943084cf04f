/*
 * Declares data access for CatMunDesastre records, with both delete and update declared beside the
 * untyped example search.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatMunDesastre;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoMunicipioDesastreDAO extends IGenericDao{
	
	
	public List<Object> findByExample(Object obj);
	
	
	public boolean deleteCatMunDesastre(CatMunDesastre obj);
	
	
	/**
	 * Like delete, it reports its outcome as a boolean.
	 */
	public boolean updateCatMunDesastre(CatMunDesastre obj);
	
	
	public CatMunDesastre findByIdCatMunDesastre(Integer criteria);
	
	
	public List<CatMunDesastre> findAllCatMunDesastre();
	

}
