/*
 * Generates the CatalogoDistribucionesReport template in the format the filter names. The header
 * texts, the filter name and the logo URL go into parameters before the fill. The fill must return
 * non-null before export, and the exported name is returned inside a ReporteVO, or null on
 * failure.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;

public class CatalogoDistribucionesReport extends Report implements IReport {

	protected URL urlPath;

	public CatalogoDistribucionesReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);		
	}	
	
	@Override
	public ReporteVO generateReport() {
		fillParameters(datosFiltro);
		
		reportName =  "CatalogoDistribucionesReport";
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
		parameters.put("TITLE", "CATALOGO DE DISTRIBUCIONES");
		parameters.put("SUBTITLE","REPORTE DE DISTRIBUCIONES");
		parameters.put("NOMBRE", datosFiltro.getNombre());
		try {
			// With a report path ending in a slash, the value is that path plus logoreportes.jpg.
			// Without the slash, the file name is fused onto the last path segment.
			parameters.put("image", new URL(datosFiltro.getReportPath() + "logoreportes.jpg"));
		} catch (MalformedURLException e) {
			Log.error("Al crear la URL: " + datosFiltro.getReportPath()+"logoreportes.jpg");
			e.printStackTrace();
		}	
	}

}
