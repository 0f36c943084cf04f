/*
 * Offers CRUD access to the payroll-status catalogue through one DAO wired under the name
 * crudCatalogoEstatusNominaDAO. Each method makes one DAO call, and the writes return true
 * whenever that call completes. The example search turns the untyped result into a list of
 * CatEstatusNom.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoEstatusNominaDAO;
import net.evdator.application.integration.entity.CatEstatusNom;
import net.evdator.application.service.CRUDCatalogoEstatusNominaService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoEstatusNominaServiceImpl implements CRUDCatalogoEstatusNominaService {

    @Autowired
    @Qualifier("crudCatalogoEstatusNominaDAO")
    private ICatalogoEstatusNominaDAO crudCatalogoEstatusNominaDAO;

    /**
     * True is returned on every call, so any failure can reach callers only as an exception.
     */
    public boolean deleteCatEstatusNom(CatEstatusNom catestatusnom) {
        crudCatalogoEstatusNominaDAO.deleteCatEstatusNom(catestatusnom);
        return true;
    }

    /**
     * Returns the DAO's list directly, with no copy made.
     */
    public List<CatEstatusNom> findCatEstatusNoms() {
        List<CatEstatusNom> catestatusnoms;
        catestatusnoms = crudCatalogoEstatusNominaDAO.findAllCatEstatusNom();
        return catestatusnoms;
    }

    public boolean saveCatEstatusNom(CatEstatusNom catestatusnom) {
        crudCatalogoEstatusNominaDAO.save(catestatusnom);
        return true;
    }

    /**
     * Whatever the DAO yields for the id is returned unchanged.
     */
    public CatEstatusNom findCatEstatusNomById(Integer id) {
        return crudCatalogoEstatusNominaDAO.findByIdCatEstatusNom(id);
    }

    public boolean updateCatEstatusNom(CatEstatusNom catestatusnom) {
        crudCatalogoEstatusNominaDAO.update(catestatusnom);
        return true;
    }

    /**
     * Each untyped match is cast to CatEstatusNom and added to a new list in DAO order. An empty
     * result gives an empty list, and an element of another type throws ClassCastException.
     */
    public List<CatEstatusNom> findCatEstatusNom(CatEstatusNom entity) {
        List<CatEstatusNom> catestatusnoms;
        List<java.lang.Object> objetos = crudCatalogoEstatusNominaDAO.findByExample(entity);
        catestatusnoms = new ArrayList<CatEstatusNom>();
        for (Object objeto : objetos) {
            catestatusnoms.add((CatEstatusNom) objeto);
        }
        return catestatusnoms;
    }

}
