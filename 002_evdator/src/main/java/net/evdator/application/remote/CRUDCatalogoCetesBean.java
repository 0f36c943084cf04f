/*
 * Declares the CatCete catalog contract that the local and remote views extend. It lists all rows,
 * fetches one by Integer id, searches with an entity argument, and saves, updates or deletes, each
 * write returning a boolean.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatCete;

public interface CRUDCatalogoCetesBean {

	List<CatCete> findCatCetes();

	boolean saveCatCete(CatCete catCete);

	boolean deleteCatCete(CatCete catCete);

	List<CatCete> findCatCete(CatCete catCete);

	CatCete findCatCeteById(Integer id);

	boolean updateCatCete(CatCete catCete);

}
