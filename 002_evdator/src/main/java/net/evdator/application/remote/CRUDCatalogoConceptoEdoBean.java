/*
 * Declares the CatConceptoEdo catalog contract that the local and remote views extend. It lists
 * all rows, fetches one by Integer id, searches with an entity argument, and saves, updates or
 * deletes, each write returning a boolean.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatConceptoEdo;

public interface CRUDCatalogoConceptoEdoBean {

    List<CatConceptoEdo> findCatConceptoEdos();

    boolean saveCatConceptoEdo(CatConceptoEdo catConceptoEdo);

	boolean deleteCatConceptoEdo(CatConceptoEdo catConceptoEdo);

	List<CatConceptoEdo> findCatConceptoEdo(CatConceptoEdo catConceptoEdo);

	CatConceptoEdo findCatConceptoEdoById(Integer id);

	boolean updateCatConceptoEdo(CatConceptoEdo catConceptoEdo);

}
