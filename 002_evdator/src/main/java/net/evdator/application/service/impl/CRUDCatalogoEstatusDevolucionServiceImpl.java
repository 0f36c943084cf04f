/*
 * Offers CRUD access to the refund-status catalogue through a single DAO wired under the name
 * crudCatalogoEstatusDevolucionDAO. Each method makes exactly one DAO call, and every write
 * returns true once that call completes. The example search converts the DAO's untyped result into
 * a list of CatEstatusDev.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoEstatusDevolucionDAO;
import net.evdator.application.integration.entity.CatEstatusDev;
import net.evdator.application.service.CRUDCatalogoEstatusDevolucionService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoEstatusDevolucionServiceImpl implements CRUDCatalogoEstatusDevolucionService {

    @Autowired
    @Qualifier("crudCatalogoEstatusDevolucionDAO")
    private ICatalogoEstatusDevolucionDAO crudCatalogoEstatusDevolucionDAO;

    /**
     * True comes back unconditionally, so a failed delete is visible only as an exception.
     */
    public boolean deleteCatEstatusDev(CatEstatusDev catestatusdev) {
        crudCatalogoEstatusDevolucionDAO.deleteCatEstatusDev(catestatusdev);
        return true;
    }

    /**
     * Returns the DAO's own list without copying it.
     */
    public List<CatEstatusDev> findCatEstatusDevs() {
        List<CatEstatusDev> catestatusdevs;
        catestatusdevs = crudCatalogoEstatusDevolucionDAO.findAllCatEstatusDev();
        return catestatusdevs;
    }

    public boolean saveCatEstatusDev(CatEstatusDev catestatusdev) {
        crudCatalogoEstatusDevolucionDAO.save(catestatusdev);
        return true;
    }

    /**
     * The entity for the id is returned exactly as the DAO produced it.
     */
    public CatEstatusDev findCatEstatusDevById(Integer id) {
        return crudCatalogoEstatusDevolucionDAO.findByIdCatEstatusDev(id);
    }

    public boolean updateCatEstatusDev(CatEstatusDev catestatusdev) {
        crudCatalogoEstatusDevolucionDAO.update(catestatusdev);
        return true;
    }

    /**
     * Each Object from the example query is cast to CatEstatusDev and appended to a new list in
     * DAO order. Four matches yield four elements, and no matches yield an empty list. An element
     * of another type throws ClassCastException.
     */
    public List<CatEstatusDev> findCatEstatusDev(CatEstatusDev entity) {
        List<CatEstatusDev> catestatusdevs;
        List<java.lang.Object> objetos = crudCatalogoEstatusDevolucionDAO.findByExample(entity);
        catestatusdevs = new ArrayList<CatEstatusDev>();
        CatEstatusDev entidad = new CatEstatusDev();
        for (Object objeto : objetos) {
            entidad = (CatEstatusDev) objeto;
            catestatusdevs.add(entidad);
        }
        return catestatusdevs;
    }

}
