/*
 * Declares read and update access to ConceptoOd entities: find by example, list all, and find by
 * Integer id, plus an update that returns boolean. It has no save or delete.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.ConceptoOd;

public interface CatalogoConceptoODBean {

    public List<ConceptoOd> findByExample(ConceptoOd conceptoOd);

    public List<ConceptoOd> findAllConceptoOd();

    public ConceptoOd findByIdConceptoOd(Integer conceptoOdId);

    public boolean updateConceptoOd(ConceptoOd conceptoOd);

}
