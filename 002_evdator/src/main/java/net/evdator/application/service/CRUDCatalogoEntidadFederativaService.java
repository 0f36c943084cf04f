/*
 * Defines the CatEntidadFed catalog contract: list all, a list-returning find by entity, an
 * Integer-id lookup, and boolean save, update and delete, with no related lookups.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatEntidadFed;

public interface CRUDCatalogoEntidadFederativaService {


    public List<CatEntidadFed> findCatEntidadFeds();

	public boolean saveCatEntidadFed(CatEntidadFed catEntidadFed);

	public List<CatEntidadFed> findCatEntidadFed(CatEntidadFed catEntidadFed);

	public boolean deleteCatEntidadFed(CatEntidadFed catEntidadFed);

	public CatEntidadFed findCatEntidadFedById(Integer id);

	public boolean updateCatEntidadFed(CatEntidadFed catEntidadFed);
}
