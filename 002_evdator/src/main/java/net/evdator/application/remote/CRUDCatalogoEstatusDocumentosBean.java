/*
 * Declares the CatEstatusDoc catalog contract that the local and remote views extend. It lists all
 * rows, fetches one by Integer id, searches with an entity argument, and saves, updates or
 * deletes, each write returning a boolean.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatEstatusDoc;

public interface CRUDCatalogoEstatusDocumentosBean {

	List<CatEstatusDoc> findCatEstatusDocs();

	boolean saveCatEstatusDoc(CatEstatusDoc catEstatusDoc);

	boolean deleteCatEstatusDoc(CatEstatusDoc catEstatusDoc);

	List<CatEstatusDoc> findCatEstatusDoc(CatEstatusDoc catEstatusDoc);

	CatEstatusDoc findCatEstatusDocById(Integer id);

	boolean updateCatEstatusDoc(CatEstatusDoc catEstatusDoc);

}
