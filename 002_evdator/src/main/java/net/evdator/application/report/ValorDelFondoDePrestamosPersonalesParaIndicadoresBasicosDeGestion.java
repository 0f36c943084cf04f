/*
 * Sets the report parameters, names the report, takes the export format from the filter, then
 * fills and exports through the inherited Report fields and methods. The exported name is wrapped
 * in a ReporteVO. The year and month parameters come from the current clock, not from the filter.
 */
package net.evdator.application.report;

import java.sql.Connection;
import java.util.Calendar;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ValorDelFondoDePrestamosPersonalesParaIndicadoresBasicosDeGestion extends Report implements IReport {

    public ValorDelFondoDePrestamosPersonalesParaIndicadoresBasicosDeGestion(Connection _connection, FiltroVO datosFiltro) {
        super(_connection, datosFiltro);
    }

    @Override
    public ReporteVO generateReport() {
        System.out.println("Generando Reporte Aplicacion");
        fillParameters();

        reportName  = "ValorDelFondoDePrestamosPersonalesParaIndicadoresBasicosDeGestion";
        exportType  = datosFiltro.getFormato();
        // Returns null when filling gives null or export gives no name, so callers must check for
        // null.
        if(this.fillReport() != null){
            String nombre = exportReport();
            if(nombre != null){
                ReporteVO reporteVO = new ReporteVO();
                reporteVO.setNombre(nombre);
                System.out.println("REPORTEVO " + reporteVO.getNombre());
                return reporteVO;
            }
            return null;
        }
        return null;
    }


    private void fillParameters(){
        Calendar cal = Calendar.getInstance();
        System.out.println("LLENANDO PARAMETROS");
        parameters.put("HEADER_IMAGE", this.headerURL);
        parameters.put("anio", cal.get(Calendar.YEAR));
        // Calendar months start at zero, so adding one gives 1 for January and 12 for December.
        parameters.put("mes", (cal.get(Calendar.MONTH) + 1 ));
        parameters.put("TITLE", "Reporte de Valor del Fondo de Prestamos Personales para Indicadores Basicos de Gestion");
    }
}
