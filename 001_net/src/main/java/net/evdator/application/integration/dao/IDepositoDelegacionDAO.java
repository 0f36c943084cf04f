/*
 * Declares deposit queries for one delegation over a date range, save and modify calls that report
 * booleans, lookup by oficio id, and a query returning the highest oficio as an Integer.
 */
package net.evdator.application.integration.dao;

import java.util.Date;
import java.util.List;

import net.evdator.application.integration.entity.DepositoDeleg;
import net.evdator.common.gdao.IGenericDao;

public interface IDepositoDelegacionDAO extends IGenericDao {

	public List<DepositoDeleg> consultaDepositos(Integer idDelegacion,
			Date fechaInicio, Date fechaFin);

	public boolean guardaMontos(DepositoDeleg depositoDeleg);
	
	public boolean modificaMontos(DepositoDeleg depositoDeleg);
	
	public List<DepositoDeleg> consultaDepositosOficio(Integer idOficio);
	
	public Integer consultaMaxOficio();
}
