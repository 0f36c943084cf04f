/*
 * Generates the forma-pago catalog report. The "image" parameter gets a logo URL, the template
 * name and export format are set, and the inherited fillReport and exportReport run in turn. The
 * result is a ReporteVO with the exported name, or null when filling or exporting gives nothing.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ReporteCatalogoFormaPago extends Report implements IReport {

    protected URL urlPath;

    public ReporteCatalogoFormaPago(Connection connection, FiltroVO datosFiltro) {
        super(connection, datosFiltro);
    }

    @Override
    public ReporteVO generateReport() {
        fillParameters(datosFiltro);
        super.reportName = "Catalogo_Forma_Pago_Report";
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
     * Builds the logo URL by appending logoreportes.jpg to the report path. A
     * MalformedURLException is only printed, so urlPath keeps its previous value, which is null
     * initially.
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
