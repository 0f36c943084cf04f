/*
 * Defines the CatEstatusOd catalog contract: a no-argument list, a list-returning find by entity,
 * an Integer-id lookup, and save, update and delete returning boolean.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatEstatusOd;

public interface CRUDCatalogoEstatusODService {


    public List<CatEstatusOd> findCatEstatusOds();

	public boolean saveCatEstatusOd(CatEstatusOd catEstatusOd);

	public List<CatEstatusOd> findCatEstatusOd(CatEstatusOd catEstatusOd);

	public boolean deleteCatEstatusOd(CatEstatusOd catEstatusOd);

	public CatEstatusOd findCatEstatusOdById(Integer id);

	public boolean updateCatEstatusOd(CatEstatusOd catEstatusOd);
}
