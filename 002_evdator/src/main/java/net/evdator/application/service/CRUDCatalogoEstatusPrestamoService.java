/*
 * Defines the CatEstatusPres catalog contract: list all, a list-returning find by entity, an
 * Integer-id lookup, and boolean save, update and delete.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatEstatusPres;

public interface CRUDCatalogoEstatusPrestamoService {


    /**
     * This no-argument list differs by one letter from findCatEstatusPres below, which takes an
     * entity, so check the spelling when calling either.
     */
    public List<CatEstatusPres> findCatEstatusPress();

	public boolean saveCatEstatusPres(CatEstatusPres catEstatusPres);

	public List<CatEstatusPres> findCatEstatusPres(CatEstatusPres catEstatusPres);

	public boolean deleteCatEstatusPres(CatEstatusPres catEstatusPres);

	public CatEstatusPres findCatEstatusPresById(Integer id);

	public boolean updateCatEstatusPres(CatEstatusPres catEstatusPres);
}
