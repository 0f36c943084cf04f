/*
 * Declares CatEmail lookups and a delete on a raw generic DAO.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatEmail;
import net.evdator.application.integration.entity.CatEmailId;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class CatEmail.
 *
 */
public interface ICatalogoEmailDAO extends IGenericDao {

	public List<CatEmail> findByExample(CatEmail obj);
	
	public boolean deleteCatEmail(CatEmail catEmail);
	
	/**
	 * Looks up by a CatEmailId object rather than an Integer, so the key has its own type.
	 */
	public CatEmail findByIdCatEmail (CatEmailId id);
	
	public List<CatEmail> findAllCatEmail();

}
