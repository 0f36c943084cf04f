/*
 * Contract for listing, searching, saving, updating and deleting CatEstatusOd records, plus lookup
 * by Integer id.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatEstatusOd;

public interface CRUDCatalogoEstatusODBean {
	List<CatEstatusOd> findCatEstatusOds();

	boolean saveCatEstatusOd(CatEstatusOd catEstatusOd);

	boolean deleteCatEstatusOd(CatEstatusOd catEstatusOd);

	/**
	 * Takes an entity as the search input and returns a list rather than a single record.
	 */
	List<CatEstatusOd> findCatEstatusOd(CatEstatusOd catEstatusOd);

	CatEstatusOd findCatEstatusOdById(Integer idEstatusOd);

	boolean updateCatEstatusOd(CatEstatusOd catEstatusOd);
}
