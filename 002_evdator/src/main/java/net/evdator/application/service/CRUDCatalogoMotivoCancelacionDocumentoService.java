/*
 * Defines the CatMotCanDoc catalog contract: a no-argument list, a find that takes an entity and
 * returns a list, an Integer-id lookup, and save, update and delete returning boolean.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatMotCanDoc;

public interface CRUDCatalogoMotivoCancelacionDocumentoService {


    public List<CatMotCanDoc> findCatMotCanDocs();

	public boolean saveCatMotCanDoc(CatMotCanDoc catMotCanDoc);

	public List<CatMotCanDoc> findCatMotCanDoc(CatMotCanDoc catMotCanDoc);

	public boolean deleteCatMotCanDoc(CatMotCanDoc catMotCanDoc);

	public CatMotCanDoc findCatMotCanDocById(Integer id);

	public boolean updateCatMotCanDoc(CatMotCanDoc catMotCanDoc);
}
