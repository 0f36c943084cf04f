/*
 * Declares account-statement lookups keyed by a credit number, a request date, or batches of
 * credit or Renrivan numbers, each yielding a ReporteVO except the File-based read.
 */
package net.evdator.application.remote;

import java.io.File;
import java.util.Date;
import java.util.List;

import net.evdator.application.vo.EstadoCuentaPeriodoAnteriorVO;
import net.evdator.application.vo.ReporteVO;

public interface EstadoCuentaBean {
    public abstract ReporteVO consultaEstadoCuentaActual(Double numeroDeCredito);

    public abstract ReporteVO consultaEstadoCuentaPeriodosAnteriores(Double numeroDeCredito, Date fechaSolicitud);
    
    public abstract ReporteVO consultaEstadoCuentaLote(List<Double> numerosDeCreditos, Boolean detallado);
    
    public abstract ReporteVO consultaEstadoCuentaNumRenrivanLote(List<Integer> numerosRenrivan, Boolean detallado);
    
    /**
     * Shares its name with the Date overload, and Java picks between them by argument types: a
     * File plus two ints selects this one.
     */
    public abstract EstadoCuentaPeriodoAnteriorVO consultaEstadoCuentaPeriodosAnteriores(File file, int inicio,
            int fin);
}
