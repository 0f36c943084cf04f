/*
 * Defines the CatEstatusNom catalog contract: a no-argument list, a find that takes an entity and
 * returns a list, an Integer-id lookup, and save, update and delete returning boolean.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatEstatusNom;

public interface CRUDCatalogoEstatusNominaService {


    public List<CatEstatusNom> findCatEstatusNoms();

	public boolean saveCatEstatusNom(CatEstatusNom catEstatusNom);

	public List<CatEstatusNom> findCatEstatusNom(CatEstatusNom catEstatusNom);

	public boolean deleteCatEstatusNom(CatEstatusNom catEstatusNom);

	public CatEstatusNom findCatEstatusNomById(Integer id);

	public boolean updateCatEstatusNom(CatEstatusNom catEstatusNom);
}
