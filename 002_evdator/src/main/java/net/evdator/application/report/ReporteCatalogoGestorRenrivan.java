/*
 * Generates the manager catalog report for Renrivan. It first adds a logo URL under the "image"
 * parameter, then sets the template name and the export format taken from the filter. It runs the
 * inherited fillReport and exportReport and returns the generated name in a ReporteVO, or null if
 * filling or exporting does not succeed.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ReporteCatalogoGestorRenrivan extends Report implements IReport {

    protected URL urlPath;

    public ReporteCatalogoGestorRenrivan(Connection connection,
                                       FiltroVO datosFiltro) {
        super(connection, datosFiltro);
    }

    @Override
    public ReporteVO generateReport() {
        fillParameters(datosFiltro);
        super.reportName = "Cat_Gestor_Renrivan_Report";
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
     * Builds the logo URL as the filter's report path followed by logoreportes.jpg. On
     * MalformedURLException the trace is printed, and urlPath keeps its prior value, null the
     * first time, which is then stored under "image".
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
