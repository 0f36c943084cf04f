/*
 * Declares CRUD operations for CatCalPago plus a listing of all CatRPagaduriaVO entries.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatCalPago;
import net.evdator.application.vo.CatRPagaduriaVO;

public interface CRUDCatalogoCalendarioPagoService {
    public List<CatCalPago> findCatCalPagos();
    public boolean saveCatCalPago(CatCalPago catCalPago);
    public List<CatCalPago> findCatCalPago(CatCalPago catCalPago);
    public boolean deleteCatCalPago(CatCalPago catCalPago);
    /**
     * The Integer lookup key is named idPagaduria rather than after the catalog itself.
     */
    public CatCalPago findCatCalPagoById(Integer idPagaduria);
    public boolean updateCatCalPago(CatCalPago catCalPago);
    public List<CatRPagaduriaVO> getAllCatRPagaduriaVO();
}
