/*
 * Declares data access for CatTNombramient catalog records: lookup by example object, by integer
 * id, or all records, plus an update that returns a boolean.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatTNombramient;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoTNombramientoDAO extends IGenericDao {

	public List<Object> findByExample(final Object catTNombram);

	public CatTNombramient findByIdCatTNombramient(Integer id);

	public List<CatTNombramient> findAllCatTNombramient();
	
	public boolean updateCatTNombramient(CatTNombramient catTNombram);
}
