/*
 * Gives CRUD access to the federal-entity catalogue through one Spring-wired DAO. The distribution
 * service injects the DAO under the same bean name. Each method makes a single DAO call, and the
 * write methods return true whenever that call does not throw. The example query turns its untyped
 * result into a typed list.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoEntidadFederativaDAO;
import net.evdator.application.integration.entity.CatEntidadFed;
import net.evdator.application.service.CRUDCatalogoEntidadFederativaService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoEntidadFederativaServiceImpl implements CRUDCatalogoEntidadFederativaService {

    @Autowired
    @Qualifier("crudCatalogoEntidadFederativaDAO")
    private ICatalogoEntidadFederativaDAO crudCatalogoEntidadFederativaDAO;

    /**
     * True is returned on every call, so a failure can surface only as an exception from the DAO.
     */
    public boolean deleteCatEntidadFed(CatEntidadFed catentidadfed) {
        crudCatalogoEntidadFederativaDAO.deleteCatEntidadFed(catentidadfed);
        return true;
    }

    /**
     * Returns the DAO's list unchanged, with no copy made.
     */
    public List<CatEntidadFed> findCatEntidadFeds() {
        List<CatEntidadFed> catentidadfeds;
        catentidadfeds = crudCatalogoEntidadFederativaDAO.findAllCatEntidadFed();
        return catentidadfeds;
    }

    public boolean saveCatEntidadFed(CatEntidadFed catentidadfed) {
        crudCatalogoEntidadFederativaDAO.save(catentidadfed);
        return true;
    }

    /**
     * Whatever the DAO yields for the id is returned as is.
     */
    public CatEntidadFed findCatEntidadFedById(Integer id) {
        return crudCatalogoEntidadFederativaDAO.findByIdCatEntidadFed(id);
    }

    public boolean updateCatEntidadFed(CatEntidadFed catentidadfed) {
        crudCatalogoEntidadFederativaDAO.update(catentidadfed);
        return true;
    }

    /**
     * findByExample yields plain Objects, so each is cast and added to a fresh list in the same
     * order. Two matches give two elements, none gives an empty list, and an element of another
     * type throws ClassCastException.
     */
    public List<CatEntidadFed> findCatEntidadFed(CatEntidadFed entity) {
        List<CatEntidadFed> catentidadfeds;
        List<java.lang.Object> objetos = crudCatalogoEntidadFederativaDAO.findByExample(entity);
        catentidadfeds = new ArrayList<CatEntidadFed>();
        CatEntidadFed entidad = new CatEntidadFed();
        for (Object objeto : objetos) {
            entidad = (CatEntidadFed) objeto;
            catentidadfeds.add(entidad);
        }
        return catentidadfeds;
    }

}
