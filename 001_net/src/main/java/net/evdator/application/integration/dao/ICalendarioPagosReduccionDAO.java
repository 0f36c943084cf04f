/*
 * Declares find, list and update operations for CalPagRedMor on a raw generic DAO.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CalPagRedMor;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class CalPagRedMor.
 *
 */
public interface ICalendarioPagosReduccionDAO extends IGenericDao{

	public List<CalPagRedMor> findByExample(CalPagRedMor obj);
	
	public CalPagRedMor findByIdCalPagRedMor (Integer id);
	
	public List<CalPagRedMor> findAllCalPagRedMor();
	
	public boolean updateCalPagRedMor(CalPagRedMor calPagRedMor);
	
	/**
	 * Returns void and takes the entity itself, so any output must reach the caller through that
	 * object rather than through a return value.
	 */
	public void ConsultaConvenio(CalPagRedMor calPagRedMor);
	
}
