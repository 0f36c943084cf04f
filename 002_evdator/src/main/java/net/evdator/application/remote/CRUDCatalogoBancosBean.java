/*
 * Declares the bank catalog contract that the local and remote views extend. It lists all CatBanco
 * rows, fetches one by Integer id, searches with an entity argument, and saves, updates or
 * deletes, reporting each write as a boolean.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatBanco;

public interface CRUDCatalogoBancosBean {

	List<CatBanco> findCatBancos();

	boolean saveCatBanco(CatBanco catBanco);

	boolean deleteCatBanco(CatBanco catBanco);

	List<CatBanco> findCatBanco(CatBanco catBanco);

	CatBanco findCatBancoById(Integer id);

	boolean updateCatBanco(CatBanco catBanco);

}
