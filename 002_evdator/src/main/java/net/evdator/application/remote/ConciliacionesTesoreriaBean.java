/*
 * Declares treasury reconciliations that are all selected by the same three inputs: a
 * CatPagaduriaId, an int month and an int year. Each comes in a per-borrower form and a global
 * form. The factura-real and nomina variants return a ReporteVO.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.vo.ConciliacionWS;
import net.evdator.application.vo.ReporteVO;

public interface ConciliacionesTesoreriaBean {

    /**
     * The per-borrower form returns typed ConciliacionWS rows.
     */
    public List<ConciliacionWS> getConciliacionAcreditado(CatPagaduriaId catPagaduriaId, int mes, int anio);
    
    /**
     * The global form returns List<Object>, so callers must cast each element to whatever the
     * implementation puts there.
     */
    public List<Object> getConciliacionGlobal(CatPagaduriaId catPagaduriaId, int mes, int anio);

    public ReporteVO conciliacionFacturaRealAcreditado(CatPagaduriaId id, int mes, int anio);

    public ReporteVO conciliacionFacturaRealGlobal(CatPagaduriaId id, int mes, int anio);

    public ReporteVO conciliacionNominaAcreditado(CatPagaduriaId id, int mes, int anio);

    public ReporteVO conciliacionNominaGlobal(CatPagaduriaId id, int mes, int anio);

}
