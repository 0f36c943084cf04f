/*
 * Declares the CatEntidadFed catalog contract that the local and remote views extend. It lists all
 * rows, fetches one by Integer id, searches with an entity argument, and saves, updates or
 * deletes, each write returning a boolean.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatEntidadFed;

public interface CRUDCatalogoEntidadFederativaBean {

	List<CatEntidadFed> findCatEntidadFeds();

	boolean saveCatEntidadFed(CatEntidadFed catEntidadFed);

	boolean deleteCatEntidadFed(CatEntidadFed catEntidadFed);

	List<CatEntidadFed> findCatEntidadFed(CatEntidadFed catEntidadFed);

	CatEntidadFed findCatEntidadFedById(Integer id);

	boolean updateCatEntidadFed(CatEntidadFed catEntidadFed);

}
