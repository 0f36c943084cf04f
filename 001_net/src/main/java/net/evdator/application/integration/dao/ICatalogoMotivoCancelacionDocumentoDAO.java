/*
 * Declares data-access operations for CatMotCanDoc records, extending the raw IGenericDao.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatMotCanDoc;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoMotivoCancelacionDocumentoDAO extends IGenericDao{
	
	
	/**
	 * It takes and returns plain Object, so callers must cast each element.
	 */
	public List<Object> findByExample(Object obj);
	
	
	public boolean deleteCatMotCanDoc(CatMotCanDoc obj);
	
	
	public CatMotCanDoc findByIdCatMotCanDoc(Integer criteria);
	
	
	public List<CatMotCanDoc> findAllCatMotCanDoc();
	

}
