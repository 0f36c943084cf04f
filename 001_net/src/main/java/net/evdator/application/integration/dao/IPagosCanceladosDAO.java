package net.evdator.application.integration.dao;

import net.evdator.common.gdao.IGenericDao;

/**
 * cancelarPago reports its result as an int rather than a boolean.
 */
public interface IPagosCanceladosDAO extends IGenericDao {
	
	/**
	 * Cancela los pagos y los almacena.
	 * 
	 * @param idPagaduria
	 * @param imp_pension
	 * @param quincenapagos
	 */
	public int cancelarPago(int idPagaduria, double imp_pension, int quincenapagos);


}
