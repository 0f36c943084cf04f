/*
 * Generates the CatalogoDespachoExternoReport template in the export format the filter asks for.
 * generateReport first loads fixed titles, the filter's name and a logo URL into the inherited
 * parameters map, then fills and exports. A ReporteVO holding the exported file name comes back
 * only when both steps return non-null; otherwise the result is null.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;

public class CatalogoDespachoExternoReport extends Report implements IReport {

	protected URL urlPath;

	public CatalogoDespachoExternoReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);		
	}	
	
	@Override
	public ReporteVO generateReport() {
		fillParameters(datosFiltro);
		
		reportName =  "CatalogoDespachoExternoReport";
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
		parameters.put("TITLE", "CATALOGO DE DESPACHO EXTERNO");
		parameters.put("SUBTITLE","REPORTE DE DESPACHO EXTERNO");
		parameters.put("NOMBRE", datosFiltro.getNombre());
		try {
			// No separator is added between the report path and the logo file, so the path needs
			// its trailing slash. If the string has no known protocol, the exception is logged and
			// the image entry is simply left out.
			parameters.put("image", new URL(datosFiltro.getReportPath() + "logoreportes.jpg"));
		} catch (MalformedURLException e) {
			Log.error("Al crear la URL: " + datosFiltro.getReportPath()+"logoreportes.jpg");
			e.printStackTrace();
		}	
	}

}
