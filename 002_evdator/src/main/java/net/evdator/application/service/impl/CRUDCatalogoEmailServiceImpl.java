/*
 * Exposes CRUD operations on the email catalogue by passing each call to one DAO, wired under the
 * bean name idCatalogoEmailDAO. Write methods report true whenever the DAO call returns. The last
 * method rebuilds every email row as a CatEmailId instance.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoEmailDAO;
import net.evdator.application.integration.entity.CatEmail;
import net.evdator.application.integration.entity.CatEmailId;
import net.evdator.application.service.CRUDCatalogoEmailService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoEmailServiceImpl implements CRUDCatalogoEmailService {

    @Autowired
    @Qualifier("idCatalogoEmailDAO")
    private ICatalogoEmailDAO crudCatalogoEmailDAO;

    /**
     * The DAO's result is not checked, so true means only that the call did not throw.
     */
    public boolean deleteCatEmail(CatEmail catemail) {
        crudCatalogoEmailDAO.deleteCatEmail(catemail);
        return true;
    }

    public List<CatEmail> findCatEmails() {
        List<CatEmail> catemails;
        catemails = crudCatalogoEmailDAO.findAllCatEmail();
        return catemails;
    }

    public boolean saveCatEmail(CatEmail catemail) {
        crudCatalogoEmailDAO.save(catemail);
        return true;
    }

    /**
     * The lookup key is the composite CatEmailId, not a plain integer.
     */
    public CatEmail findCatEmailById(CatEmailId id) {
        return crudCatalogoEmailDAO.findByIdCatEmail(id);
    }

    public boolean updateCatEmail(CatEmail catemail) {
        crudCatalogoEmailDAO.update(catemail);
        return true;
    }

    /**
     * The DAO already returns a typed list here, so it is handed back without casting or copying.
     */
    public List<CatEmail> findCatEmail(CatEmail entity) {
        List<CatEmail> catemails;
        catemails = crudCatalogoEmailDAO.findByExample(entity);
        return catemails;
    }

    /**
     * Copies idCatEmail, tema, contenido and eliminado of each row into a new CatEmailId, one per
     * row in DAO order. An empty catalogue gives an empty list.
     */
    public List<CatEmailId> getAllCatEmailIdVO() {
        List<CatEmailId> lista = new ArrayList<CatEmailId>();
        for (CatEmail entidad : crudCatalogoEmailDAO.findAllCatEmail()) {
            lista.add(new CatEmailId(entidad.getIdCatEmail(), entidad.getTema(), entidad.getContenido(), entidad.getEliminado()));
        }
        return lista;
    }

}
