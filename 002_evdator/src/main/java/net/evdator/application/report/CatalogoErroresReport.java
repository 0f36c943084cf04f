/*
 * Produces the CatalogoErroresReport template. It loads fixed title and subtitle texts, the filter
 * name and a logo URL into parameters, then fills and exports in the filter's format. A ReporteVO
 * with the exported name is returned on success, and null if either the fill or the export returns
 * null.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;

public class CatalogoErroresReport extends Report implements IReport {

	public CatalogoErroresReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);		
	}	
	
	@Override
	public ReporteVO generateReport() {
		fillParameters(datosFiltro);		
		reportName =  "CatalogoErroresReport";
		exportType = datosFiltro.getFormato();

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
		parameters.put("TITLE", "CATALOGO DE ERRORES");
		parameters.put("SUBTITLE","REPORTE DE ERRORES");
		parameters.put("NOMBRE", datosFiltro.getNombre());
		try {
			// The logo URL is the report path concatenated directly with logoreportes.jpg. A
			// malformed result is logged, and the image key stays unset.
			parameters.put("image", new URL(datosFiltro.getReportPath() + "logoreportes.jpg"));
		} catch (MalformedURLException e) {
			Log.error("Al crear la URL: " + datosFiltro.getReportPath()+"logoreportes.jpg");
			e.printStackTrace();
		}	
	}

}
