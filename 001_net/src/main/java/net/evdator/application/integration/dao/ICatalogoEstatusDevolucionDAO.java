/*
 * Declares CatEstatusDev lookups and a delete on a raw generic DAO.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatEstatusDev;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class CatEstatusDev.
 *
 */
public interface ICatalogoEstatusDevolucionDAO extends IGenericDao {
	
	/**
	 * Object-typed parameter and result, so callers cast each element to CatEstatusDev.
	 */
	public List<Object> findByExample(Object obj);
	
	public boolean deleteCatEstatusDev(CatEstatusDev catEstatusDev);
	
	public CatEstatusDev findByIdCatEstatusDev (Integer id);
	
	public List<CatEstatusDev> findAllCatEstatusDev();

}
