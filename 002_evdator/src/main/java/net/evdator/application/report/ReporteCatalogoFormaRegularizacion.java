/*
 * Generates the catalog report of regularization forms. Before the template name and format are
 * set, a logo URL is placed in the "image" parameter. Then the inherited fill and export run, and
 * the exported file name comes back in a ReporteVO, or null is returned if filling or exporting
 * fails.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ReporteCatalogoFormaRegularizacion extends Report implements IReport {

    protected URL urlPath;

    public ReporteCatalogoFormaRegularizacion(Connection connection,
                                              FiltroVO datosFiltro) {
        super(connection, datosFiltro);
    }

    @Override
    public ReporteVO generateReport() {
        fillParameters(datosFiltro);
        super.reportName = "Cat_Forma_Reg_Report";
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
     * Appends logoreportes.jpg to the filter's report path to form the logo URL. When that is
     * malformed, the stack trace is printed, and whatever urlPath already held, null at first, is
     * still put under "image".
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
