/*
 * Contract for listing, searching, saving, updating and deleting CatEstatusPres records, plus
 * lookup by Integer id.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatEstatusPres;

public interface CRUDCatalogoEstatusPrestamoBean {
	List<CatEstatusPres> findCatEstatusPress();

	boolean saveCatEstatusPres(CatEstatusPres catEstatusPres);

	boolean deleteCatEstatusPres(CatEstatusPres catEstatusPres);

	/**
	 * The entity passed in is the search input, and the result is a list, unlike
	 * findCatEstatusPresById, which returns one record.
	 */
	List<CatEstatusPres> findCatEstatusPres(CatEstatusPres catEstatusPres);

	CatEstatusPres findCatEstatusPresById(Integer idEstatusPres);

	boolean updateCatEstatusPres(CatEstatusPres catEstatusPres);
}
