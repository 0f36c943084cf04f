/*
 * Declares the CatEstatusNom catalog contract: list all rows, fetch one by Integer id, search with
 * an entity argument, and save, update or delete, each write reporting its outcome as a boolean.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatEstatusNom;

public interface CRUDCatalogoEstatusNominaBean {

	List<CatEstatusNom> findCatEstatusNoms();

	boolean saveCatEstatusNom(CatEstatusNom catEstatusNom);

	boolean deleteCatEstatusNom(CatEstatusNom catEstatusNom);

	List<CatEstatusNom> findCatEstatusNom(CatEstatusNom catEstatusNom);

	CatEstatusNom findCatEstatusNomById(Integer id);

	boolean updateCatEstatusNom(CatEstatusNom catEstatusNom);

}
