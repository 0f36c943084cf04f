/*
 * Declares example, id and full-list lookups plus a boolean update for HistorialCred records,
 * where the id is an Integer folio.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.HistorialCred;
import net.evdator.common.gdao.IGenericDao;

public interface IPrestamosHistoricosDAO extends IGenericDao {

	List<HistorialCred> findByExample(HistorialCred reg);
	
	HistorialCred findByIdHistorialCred(Integer folio);
	
	List<HistorialCred> findAllHistorialCred();
	
    boolean updateHistorialCred(HistorialCred reg);
}
