/*
 * Declares list, save, example search, Integer id lookup, update and delete for CatCompPrestamo,
 * with boolean writes.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatCompPrestamo;
import net.evdator.application.vo.CatTipoPrestamoVO;

public interface CRUDCatalogoCompatibilidadPrestamoService {
    public List<CatCompPrestamo> findCatCompPrestamos();
    public boolean saveCatCompPrestamo(CatCompPrestamo catCompPrestamo);
    public List<CatCompPrestamo> findCatCompPrestamo(CatCompPrestamo catCompPrestamo);
    public boolean deleteCatCompPrestamo(CatCompPrestamo catCompPrestamo);
    public CatCompPrestamo findCatCompPrestamoById(Integer idPrestamos);
    public boolean updateCatCompPrestamo(CatCompPrestamo catCompPrestamo);
    /**
     * Also lists every CatTipoPrestamoVO, a type distinct from the similarly named CatTipoPrestoVO
     * in the afectacion catalog.
     */
    public List<CatTipoPrestamoVO> getAllCatTipoPrestamoVO();
    
}
