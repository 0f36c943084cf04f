/*
 * Generates the officials catalog report. A logo URL goes into the "image" parameter, the template
 * name and export format are set from fixed text and the filter, and then the inherited fillReport
 * and exportReport run. The exported name is returned in a ReporteVO, or null if filling or
 * exporting produced nothing.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ReporteCatalogoFuncionarios extends Report implements IReport {

    protected URL urlPath;

    public ReporteCatalogoFuncionarios(Connection connection,
                                       FiltroVO datosFiltro) {
        super(connection, datosFiltro);
    }

    @Override
    public ReporteVO generateReport() {
        fillParameters(datosFiltro);
        super.reportName = "Cat_Funcionarios_Report";
        this.exportType = datosFiltro.getFormato();

        if (fillReport() != null) {
            String generatedName = super.exportReport();
            if (generatedName != null) {
                ReporteVO reporteVO = new ReporteVO();
                reporteVO.setNombre(generatedName);
                return reporteVO;
            }
        }
        return null;
    }

    /**
     * Forms the logo URL from the filter's report path with logoreportes.jpg appended. If it is
     * malformed, the exception is printed, and urlPath, still null on first use, is stored under
     * "image".
     */
    private void fillParameters(FiltroVO datosFiltro) {
        try {
            urlPath = new URL(datosFiltro.getReportPath() + "logoreportes.jpg");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        this.parameters.put("image", urlPath);
    }

}
