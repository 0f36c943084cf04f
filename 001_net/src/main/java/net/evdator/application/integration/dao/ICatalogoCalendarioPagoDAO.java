/*
 * Declares CatCalPago lookups and a delete on a raw generic DAO.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatCalPago;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class CatCalPago.
 *
 */
public interface ICatalogoCalendarioPagoDAO extends IGenericDao{

	/**
	 * Works on Object rather than CatCalPago, so callers cast the list elements themselves.
	 */
	public List<Object> findByExample(Object obj);
	
	public boolean deleteCatCalPago(CatCalPago catCalPago);
	
	public CatCalPago findByIdCatCalPago (Integer id);
	
	public List<CatCalPago> findAllCatCalPago();
	
}
