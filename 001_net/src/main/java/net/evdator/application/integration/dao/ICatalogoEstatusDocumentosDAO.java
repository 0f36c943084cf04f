/*
 * Declares CatEstatusDoc lookups and a delete on a raw generic DAO.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatEstatusDoc;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class CatEstatusDoc.
 *
 */
public interface ICatalogoEstatusDocumentosDAO extends IGenericDao{

	/**
	 * Typed to CatEstatusDoc, so the compiler checks the example and the results need no cast.
	 */
	public List<CatEstatusDoc> findByExample(CatEstatusDoc obj);
	
	public boolean deleteCatEstatusDoc(CatEstatusDoc catEstatusDoc);
	
	public CatEstatusDoc findByIdCatEstatusDoc (Integer id);
	
	public List<CatEstatusDoc>  findAllCatEstatusDoc();

}
