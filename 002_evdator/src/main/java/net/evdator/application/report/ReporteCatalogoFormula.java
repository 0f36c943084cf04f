/*
 * Exports the formula catalog report. It fills the "image" parameter with a logo URL, names the
 * template and output format, and uses the inherited fill and export steps. It returns a ReporteVO
 * carrying the generated name, or null when either step gives no result.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ReporteCatalogoFormula extends Report implements IReport {

    protected URL urlPath;

    public ReporteCatalogoFormula(Connection connection, FiltroVO datosFiltro) {
        super(connection, datosFiltro);
    }

    @Override
    public ReporteVO generateReport() {
        fillParameters(datosFiltro);
        super.reportName = "Cat_Formula_Report";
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
     * The logo location is the report path plus logoreportes.jpg. An invalid URL is printed, not
     * thrown, and the previous urlPath, null on the first call, goes into the parameters.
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
