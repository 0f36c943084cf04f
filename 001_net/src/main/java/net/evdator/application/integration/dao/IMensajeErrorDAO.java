/*
 * Declares lookups by example, by Integer id and for all rows of MensajeError, plus an update
 * returning a boolean, typed through IGenericDao with an Integer key.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.MensajeError;
import net.evdator.common.gdao.IGenericDao;

public interface IMensajeErrorDAO extends IGenericDao<MensajeError, Integer> {
	
	public List<MensajeError> findByExample(MensajeError instance);
	
	public MensajeError findByIdMensajeError(Integer id);
	
	public List<MensajeError> findAllMensajeError();
	
	public boolean updateMensajeError(MensajeError instance);

}
