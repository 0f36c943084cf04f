/*
 * Declares batch runs that turn a ProcesoLoteVO or FiltroVO plus user data into a ReporteVO, a
 * batch citatorio returning DerechohabienteVO lists, and saving, reading and running query files
 * by path.
 */
package net.evdator.application.remote;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.DerechohabienteVO;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ProcesoLoteVO;
import net.evdator.application.vo.ReporteVO;

public interface ProcesoLoteBean {

    public abstract ReporteVO procesoLote(ProcesoLoteVO procesoLoteVO, DataUserVO dataUserVO);

    public abstract List<DerechohabienteVO> ejecutaCitatorioLote(String numeroCredito, DataUserVO dataUserVO,
            int numeroMeses);

    public abstract List<String> ejecutaArchivoQuery(String ruta);

    Boolean generaGuardaArchivoQuery(FiltroVO filtro, String nombre);

    /**
     * Returns the concrete ArrayList type, so implementations cannot return any other List kind.
     */
    public abstract ArrayList<String> leerArchivo(String ruta, String nombre);

    public abstract ReporteVO procesoLoteParam(FiltroVO filtroVO, DataUserVO dataUserVO);

}
