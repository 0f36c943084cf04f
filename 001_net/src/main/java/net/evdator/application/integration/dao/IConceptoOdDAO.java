/*
 * Declares example-based search, lookup by Integer id, a full listing and a boolean-reporting
 * update for ConceptoOd entities, on top of IGenericDao.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.ConceptoOd;
import net.evdator.common.gdao.IGenericDao;

public interface IConceptoOdDAO extends IGenericDao {

	public List<ConceptoOd> findByExample(ConceptoOd conceptoOd);

	public ConceptoOd findByIdConceptoOd(Integer idConceptoOd);

	public List<ConceptoOd> findAllConceptoOd();

	public boolean updateConceptoOd(ConceptoOd conceptoOd);

}
