/*
 * Defines the CatMotCanPres catalog contract: list all, a list-returning find by entity, an
 * Integer-id lookup, and boolean save, update and delete.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatMotCanPres;

public interface CRUDCatalogoMotivoCancelacionPrestamoService {


    /**
     * This no-argument list differs by one letter from findCatMotCanPres below, which takes an
     * entity, so check the spelling when calling either.
     */
    public List<CatMotCanPres> findCatMotCanPress();

	public boolean saveCatMotCanPres(CatMotCanPres catMotCanPres);

	public List<CatMotCanPres> findCatMotCanPres(CatMotCanPres catMotCanPres);

	public boolean deleteCatMotCanPres(CatMotCanPres catMotCanPres);

	public CatMotCanPres findCatMotCanPresById(Integer id);

	public boolean updateCatMotCanPres(CatMotCanPres catMotCanPres);
}
