/*
 * Defines the CatEstatusDev catalog contract: a no-argument list, a find that takes an entity and
 * returns a list, an Integer-id lookup, and save, update and delete returning boolean.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatEstatusDev;

public interface CRUDCatalogoEstatusDevolucionService {


    public List<CatEstatusDev> findCatEstatusDevs();

	public boolean saveCatEstatusDev(CatEstatusDev catEstatusDev);

	public List<CatEstatusDev> findCatEstatusDev(CatEstatusDev catEstatusDev);

	public boolean deleteCatEstatusDev(CatEstatusDev catEstatusDev);

	public CatEstatusDev findCatEstatusDevById(Integer id);

	public boolean updateCatEstatusDev(CatEstatusDev catEstatusDev);
}
