/*
 * Produces the external-manager catalog report. It stores a logo URL as the "image" parameter,
 * sets the template name and the requested format, then calls the inherited fill and export. It
 * returns a ReporteVO with the generated file name, or null when either step returns nothing.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ReporteCatalogoGestorExterno extends Report implements IReport{

    protected URL urlPath;

    public ReporteCatalogoGestorExterno(Connection connection, FiltroVO datosFiltro) {
        super(connection, datosFiltro);
    }

    @Override
    public ReporteVO generateReport() {
        fillParameters(datosFiltro);
        super.reportName = "Catalogo_Gestor_Externo_Report";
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
     * Concatenates the report path and logoreportes.jpg into the logo URL. A malformed result is
     * only printed, so the earlier urlPath value, null on first use, is what the template receives
     * as "image".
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
