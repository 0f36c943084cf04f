/*
 * Offers CRUD access to the document-status catalogue through one DAO wired under the name
 * crudCatalogoEstatusDocumentosDAO. Each method makes a single DAO call, and each write returns
 * true once that call completes. The example search copies the DAO's typed result into a list
 * owned by the caller.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoEstatusDocumentosDAO;
import net.evdator.application.integration.entity.CatEstatusDoc;
import net.evdator.application.service.CRUDCatalogoEstatusDocumentosService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoEstatusDocumentosServiceImpl implements CRUDCatalogoEstatusDocumentosService {

    @Autowired
    @Qualifier("crudCatalogoEstatusDocumentosDAO")
    private ICatalogoEstatusDocumentosDAO crudCatalogoEstatusDocumentosDAO;

    /**
     * The DAO's outcome is never checked, so true means only that no exception was thrown.
     */
    public boolean deleteCatEstatusDoc(CatEstatusDoc catestatusdoc) {
        crudCatalogoEstatusDocumentosDAO.deleteCatEstatusDoc(catestatusdoc);
        return true;
    }

    /**
     * Hands back the DAO's list itself, not a copy.
     */
    public List<CatEstatusDoc> findCatEstatusDocs() {
        List<CatEstatusDoc> catestatusdocs;
        catestatusdocs = crudCatalogoEstatusDocumentosDAO.findAllCatEstatusDoc();
        return catestatusdocs;
    }

    public boolean saveCatEstatusDoc(CatEstatusDoc catestatusdoc) {
        crudCatalogoEstatusDocumentosDAO.save(catestatusdoc);
        return true;
    }

    /**
     * Returns the DAO's result for the id, and this layer adds no check for a missing row.
     */
    public CatEstatusDoc findCatEstatusDocById(Integer id) {
        return crudCatalogoEstatusDocumentosDAO.findByIdCatEstatusDoc(id);
    }

    public boolean updateCatEstatusDoc(CatEstatusDoc catestatusdoc) {
        crudCatalogoEstatusDocumentosDAO.update(catestatusdoc);
        return true;
    }

    /**
     * The DAO already returns CatEstatusDoc elements, and the loop copies their references into a
     * new ArrayList. Changing the returned list therefore leaves the DAO's list untouched,
     * although both share the same entity objects.
     */
    public List<CatEstatusDoc> findCatEstatusDoc(CatEstatusDoc entity) {
        List<CatEstatusDoc> catestatusdocs;
        List<CatEstatusDoc> objetos = crudCatalogoEstatusDocumentosDAO.findByExample(entity);
        catestatusdocs = new ArrayList<CatEstatusDoc>();
        CatEstatusDoc entidad = new CatEstatusDoc();
        for (Object objeto : objetos) {
            entidad = (CatEstatusDoc) objeto;
            catestatusdocs.add(entidad);
        }
        return catestatusdocs;
    }

}
