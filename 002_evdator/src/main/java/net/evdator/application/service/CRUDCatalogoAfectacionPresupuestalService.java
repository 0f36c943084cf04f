/*
 * Declares list, save, find by example, lookup by Integer id, update and delete for
 * CatAfectacionP, with each write answering with a boolean.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatAfectacionP;
import net.evdator.application.vo.CatTipoPrestoVO;

public interface CRUDCatalogoAfectacionPresupuestalService {
    public List<CatAfectacionP> findCatAfectacionPs();
    public boolean saveCatAfectacionP(CatAfectacionP catAfectacionP);
    public List<CatAfectacionP> findCatAfectacionP(CatAfectacionP catAfectacionP);
    public boolean deleteCatAfectacionP(CatAfectacionP catAfectacionP);
    public CatAfectacionP findCatAfectacionPById(Integer idAfectacion);
    public boolean updateCatAfectacionP(CatAfectacionP catAfectacionP);
    /**
     * Also returns every CatTipoPrestoVO, a second type outside the CRUD set.
     */
    public List<CatTipoPrestoVO> getAllCatTipoPresto();
}
