/*
 * Declares a single save for Disponibilidad records that reports success as a boolean.
 */
package net.evdator.application.integration.dao;

import net.evdator.application.integration.entity.Disponibilidad;
import net.evdator.common.gdao.IGenericDao;

public interface IDisponibilidadDAO extends IGenericDao {
	
	public boolean guardarDisponibilidad(Disponibilidad disponibilidad);
	

}
