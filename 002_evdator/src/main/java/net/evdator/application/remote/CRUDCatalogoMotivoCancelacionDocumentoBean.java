/*
 * Contract for listing, searching, saving, updating and deleting CatMotCanDoc records, plus lookup
 * by Integer id.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatMotCanDoc;

public interface CRUDCatalogoMotivoCancelacionDocumentoBean {
	List<CatMotCanDoc> findCatMotCanDocs();

	boolean saveCatMotCanDoc(CatMotCanDoc catMotCanDoc);

	boolean deleteCatMotCanDoc(CatMotCanDoc catMotCanDoc);

	/**
	 * Takes an entity as the search input and returns a list rather than a single record.
	 */
	List<CatMotCanDoc> findCatMotCanDoc(CatMotCanDoc catMotCanDoc);

	CatMotCanDoc findCatMotCanDocById(Integer idMotiCan);

	boolean updateCatMotCanDoc(CatMotCanDoc catMotCanDoc);

}
