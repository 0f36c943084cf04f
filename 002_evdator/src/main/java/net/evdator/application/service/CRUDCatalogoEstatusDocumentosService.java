/*
 * Defines the CatEstatusDoc catalog contract: a no-argument list, a find that takes an entity and
 * returns a list, an Integer-id lookup, and save, update and delete returning boolean.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatEstatusDoc;

public interface CRUDCatalogoEstatusDocumentosService {


    public List<CatEstatusDoc> findCatEstatusDocs();

	public boolean saveCatEstatusDoc(CatEstatusDoc catEstatusDoc);

	public List<CatEstatusDoc> findCatEstatusDoc(CatEstatusDoc catEstatusDoc);

	public boolean deleteCatEstatusDoc(CatEstatusDoc catEstatusDoc);

	public CatEstatusDoc findCatEstatusDocById(Integer id);

	public boolean updateCatEstatusDoc(CatEstatusDoc catEstatusDoc);
}
