/*
 * Defines the CatError catalog contract: list all, a list-returning find by entity, an Integer-id
 * lookup, and boolean save, update and delete.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatError;

public interface CRUDCatalogoErroresService {


    public List<CatError> findCatErrors();

	public boolean saveCatError(CatError catError);

	public List<CatError> findCatError(CatError catError);

	public boolean deleteCatError(CatError catError);

	public CatError findCatErrorById(Integer id);

	public boolean updateCatError(CatError catError);
}
