/*
 * Produces the firma-ramo catalog report. generateReport first puts a logo URL under the "image"
 * parameter, then sets the template name and export format, runs the inherited fill and export,
 * and returns a ReporteVO holding the generated name, or null if either step yields nothing.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ReporteCatalogoFirmaRamo extends Report implements IReport {

    protected URL urlPath;

    public ReporteCatalogoFirmaRamo(Connection connection, FiltroVO datosFiltro) {
        super(connection, datosFiltro);
    }

    @Override
    public ReporteVO generateReport() {
        fillParameters(datosFiltro);
        super.reportName = "Cat_Firma_Ramo_Report";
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
     * The logo URL is the filter's report path followed by logoreportes.jpg. If that text is not a
     * valid URL, the error is printed and the current urlPath, null on first use, is stored.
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
