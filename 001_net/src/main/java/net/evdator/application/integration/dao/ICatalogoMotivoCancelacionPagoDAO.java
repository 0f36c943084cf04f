/*
 * Declares data-access operations for CatMotCanPago records over the raw IGenericDao.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatMotCanPago;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoMotivoCancelacionPagoDAO extends IGenericDao {

	public List<Object> findByExample(Object obj);

	public boolean deleteCatMotCanPago(CatMotCanPago obj);

	public CatMotCanPago findByIdCatMotCanPago(Integer criteria);

	public List<CatMotCanPago> findAllCatMotCanPago();

	/**
	 * It returns the matching records as a list rather than a boolean, so callers must inspect the
	 * list themselves.
	 */
	public List<CatMotCanPago> findDuplicate(Object obj);
	
	

}
