/*
 * Declares the CatEstatusDev catalog contract that the local and remote views extend. It lists all
 * rows, fetches one by Integer id, searches with an entity argument, and saves, updates or
 * deletes, each write returning a boolean.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatEstatusDev;

public interface CRUDCatalogoEstatusDevolucionBean {

	List<CatEstatusDev> findCatEstatusDevs();

	boolean saveCatEstatusDev(CatEstatusDev catEstatusDev);

	boolean deleteCatEstatusDev(CatEstatusDev catEstatusDev);

	List<CatEstatusDev> findCatEstatusDev(CatEstatusDev catEstatusDev);

	CatEstatusDev findCatEstatusDevById(Integer id);

	boolean updateCatEstatusDev(CatEstatusDev catEstatusDev);

}
