/*
 * Declares lookups and an update for FacRealDepDet records, plus two reconciliation queries keyed
 * by a CatPagaduriaId and a quincena number.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.FacRealDepDet;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.common.gdao.IGenericDao;

public interface IFacturaRealDetalleDAO extends IGenericDao{

    public List<FacRealDepDet> findByExample(FacRealDepDet instance);

    public FacRealDepDet findByIdFacRealDepDet(Integer id);

    public List<FacRealDepDet> findAllFacRealDepDet();

    public boolean updateFacRealDepDet(FacRealDepDet instance);

    /**
     * Returns void and takes only the instance.
     */
    public void consultaFacturaDetalle (FacRealDepDet instance);
    
    /**
     * Returns an untyped List<Object>, so callers must cast each element. Quincena and year are
     * primitives and cannot be null.
     */
    public List<Object> conciliacionFacturaRealTesoreria(CatPagaduriaId id, int quincena, int anio);
    
    /**
     * Unlike the method above, it takes no year, only the pagaduria key and quincena.
     */
    public List<OrdenDescuento> conciliacionFacturaDetalleTesoreria(CatPagaduriaId id, int quincena);
}
