/*
 * Produces the CatalogoDiferimientoReport template. fillParameters puts the titles, the filter
 * name and a logo URL into parameters. The template is then filled and exported in the filter's
 * format. Callers get null when filling or exporting yields null, and otherwise a ReporteVO
 * carrying the generated name.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;

public class CatalogoDiferimientoReport extends Report implements IReport {

	protected URL urlPath;

	public CatalogoDiferimientoReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);		
	}	
	
	@Override
	public ReporteVO generateReport() {
		fillParameters(datosFiltro);
		
		reportName =  "CatalogoDiferimientoReport";
		exportType = datosFiltro.getFormato();

		// Export is attempted only after a non-null fill result, so a failed fill never reaches
		// exportReport.
		if (fillReport() != null) {
			String generatedName = exportReport();
			if (generatedName != null) {
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
		}
		return null;
	}

	private void fillParameters(FiltroVO datosFiltro) {		
		parameters.put("TITLE", "CATALOGO DE DIFERIMIENTO");
		parameters.put("SUBTITLE","REPORTE DE DIFERIMIENTO");
		parameters.put("NOMBRE", datosFiltro.getNombre());
		try {
			parameters.put("image", new URL(datosFiltro.getReportPath() + "logoreportes.jpg"));
		} catch (MalformedURLException e) {
			Log.error("Al crear la URL: " + datosFiltro.getReportPath()+"logoreportes.jpg");
			e.printStackTrace();
		}	
	}

}
