/*
 * Declares CRUD for CatContDistOd, the same entity type AdministrarOrdenDescuentoService returns
 * from buscarFechasRamPagQna.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatContDistOd;
import net.evdator.application.vo.CatPagaduriaVO;

public interface CRUDCatalogoControlDistribucionODService {
    public List<CatContDistOd> findCatContDistOds();
    public boolean saveCatContDistOd(CatContDistOd catContDistOd);
    public List<CatContDistOd> findCatContDistOd(CatContDistOd catContDistOd);
    public boolean deleteCatContDistOd(CatContDistOd catContDistOd);
    public CatContDistOd findCatContDistOdById(Integer idContOrDesc);
    public boolean updateCatContDistOd(CatContDistOd catContDistOd);
    /**
     * Also returns all CatPagaduriaVO entries as a companion listing.
     */
    public List<CatPagaduriaVO> getAllCatPagaduriaVO();

}
