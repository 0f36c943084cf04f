/*
 * Routes CRUD calls for the error catalogue to one DAO wired by the name crudCatalogoErroresDAO.
 * Each write returns true once the DAO call completes.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoErroresDAO;
import net.evdator.application.integration.entity.CatError;
import net.evdator.application.service.CRUDCatalogoErroresService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoErroresServiceImpl implements CRUDCatalogoErroresService {

    @Autowired
    @Qualifier("crudCatalogoErroresDAO")
    private ICatalogoErroresDAO crudCatalogoErroresDAO;

    /**
     * The DAO's outcome is not inspected, so failure reaches callers only as an exception.
     */
    public boolean deleteCatError(CatError caterror) {
        crudCatalogoErroresDAO.deleteCatError(caterror);
        return true;
    }

    public List<CatError> findCatErrors() {
        List<CatError> caterrors;
        caterrors = crudCatalogoErroresDAO.findAllCatError();
        return caterrors;
    }

    public boolean saveCatError(CatError caterror) {
        crudCatalogoErroresDAO.save(caterror);
        return true;
    }

    /**
     * Returns the DAO's result for the id, and this layer adds no check for a missing row.
     */
    public CatError findCatErrorById(Integer id) {
        return crudCatalogoErroresDAO.findByIdCatError(id);
    }

    public boolean updateCatError(CatError caterror) {
        crudCatalogoErroresDAO.update(caterror);
        return true;
    }

    /**
     * The untyped example-query result is cast element by element into a new typed list that keeps
     * the DAO's order. An empty result gives an empty list, and a wrongly typed element throws
     * ClassCastException.
     */
    public List<CatError> findCatError(CatError entity) {
        List<CatError> caterrors;
        List<java.lang.Object> objetos = crudCatalogoErroresDAO.findByExample(entity);
        caterrors = new ArrayList<CatError>();
        for (Object objeto : objetos) {
            caterrors.add((CatError) objeto);
        }
        return caterrors;
    }

}
