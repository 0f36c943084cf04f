/*
 * Declares list, save, find by example, find by Integer id, update and delete for CatConceptoEdo,
 * and save, update and delete each return a boolean.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatConceptoEdo;

public interface CRUDCatalogoConceptoEdoService {
    public List<CatConceptoEdo> findCatConceptoEdos();
    public boolean saveCatConceptoEdo(CatConceptoEdo catConceptoEdo);
    public List<CatConceptoEdo> findCatConceptoEdo(CatConceptoEdo catConceptoEdo);
    public boolean deleteCatConceptoEdo(CatConceptoEdo catConceptoEdo);
    public CatConceptoEdo findCatConceptoEdoById(Integer idConceptoEst);
    public boolean updateCatConceptoEdo(CatConceptoEdo catConceptoEdo);

}
