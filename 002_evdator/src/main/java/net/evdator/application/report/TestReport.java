/*
 * Produces a test report whose template gets a fixed title and subtitle plus the filter's user
 * name; no image or query is passed. generateReport sets the template name and format, fills and
 * exports, and returns a ReporteVO with the export name, or null when either step yields nothing.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.sf.jasperreports.engine.JasperPrint;

public class TestReport extends Report implements IReport {
	

	public TestReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}

	public ReporteVO generateReport() {

		fillParameters();
		this.reportName = "TestReport";
		this.exportType = datosFiltro.getFormato();
		JasperPrint jp = fillReport();
		if (jp != null) {
			String resulName = exportReport();
			if (resulName != null) {
				ReporteVO reporte = new ReporteVO();
				reporte.setNombre(resulName);
				return reporte;
			}
		}
		return null;
		
	}

	private void fillParameters() {

		parameters.put("TITLE", "CATALOGO DE BANCOS");
		parameters.put("SUBTITLE", "REPORTE DE PRUEBA");
		parameters.put("NOMBRE", datosFiltro.getNombre());
		
	}

}
