/*
 * Adds one query-by-example method for PlazaPensionista to the raw IGenericDao contract.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.PlazaPensionista;
import net.evdator.common.gdao.IGenericDao;

public interface IPlazaPensionistaDAO extends IGenericDao {

	List<PlazaPensionista> findByExample(PlazaPensionista reg);
	
}
