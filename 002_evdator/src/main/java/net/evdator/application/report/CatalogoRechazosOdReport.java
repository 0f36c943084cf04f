/*
 * Produces the CatalogoRechazosOdReport template. Parameters hold just a title and a logo URL
 * under IMAGEN. They are set before the template name and export format, after which the report is
 * filled and exported. Null comes back if either step yields null, and otherwise a ReporteVO with
 * the generated file name.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;

public class CatalogoRechazosOdReport extends Report implements IReport {

	public CatalogoRechazosOdReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);		
	}

	@Override
	public ReporteVO generateReport() {

		fillParameters(datosFiltro);
    	
		reportName =  "CatalogoRechazosOdReport";
		exportType = datosFiltro.getFormato();

		if (fillReport() == null)
			return null;

		String generatedName = exportReport();
		if (generatedName == null)
			return null;

		ReporteVO reporteVO = new ReporteVO();
		reporteVO.setNombre(generatedName);
		return reporteVO;
	}

	private void fillParameters(FiltroVO datosFiltro) {
		parameters.put("TITLE", "REPORTE DE CATALOGO RECHAZO OD");
		try {
			// The report path must end in a slash, since the logo file name is appended directly.
			// On a malformed URL, IMAGEN is left out.
			parameters.put("IMAGEN", new URL(datosFiltro.getReportPath() + "logoreportes.jpg"));
		} catch (MalformedURLException e) {
			Log.error("Al crear la url : " + datosFiltro.getReportPath() + "logoreportes.jpg" );
			e.printStackTrace();
		}
	}
	
	
}
