/*
 * Contract for ConceptoOd records: query by example, list all, fetch by Integer id and update,
 * with a boolean result on update; no save or delete is declared.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.ConceptoOd;

public interface CatalogoConceptoODService {
	public List<ConceptoOd> findByExample(ConceptoOd obj);

	public List<ConceptoOd> findAllConceptoOd();

	public ConceptoOd findByIdConceptoOd(Integer id);

	public boolean updateConceptoOd(ConceptoOd obj);

}
