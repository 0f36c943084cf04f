/*
 * Declares data-access operations for CatFirmaRenrivan records over the raw IGenericDao.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatFirmaRenrivan;
import net.evdator.common.gdao.IGenericDao;

/**
 * This suppresses the raw-type warning that comes from extending IGenericDao without type
 * arguments.
 */
@SuppressWarnings("rawtypes")
public interface ICatalogoFirmasRenrivanDAO extends IGenericDao{

	public List<CatFirmaRenrivan> findByExample(CatFirmaRenrivan entity);
	
	public boolean delete(CatFirmaRenrivan entity);
	
	public CatFirmaRenrivan findById(Integer catFirmasRenrivan);
	
	public List<CatFirmaRenrivan> findAll();
}
