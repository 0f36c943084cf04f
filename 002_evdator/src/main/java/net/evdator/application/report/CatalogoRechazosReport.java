/*
 * Generates the CatalogoRechazosReport template with a title and a logo under IMAGEN. The
 * parameters are staged first, then the name and format. fillReport must give non-null before
 * exportReport runs, and the exported name is returned in a ReporteVO, with null for any failed
 * step.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;

public class CatalogoRechazosReport extends Report implements IReport {

	public CatalogoRechazosReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);		
	}

	@Override
	public ReporteVO generateReport() {

		fillParameters(datosFiltro);
    	
		reportName =  "CatalogoRechazosReport";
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
		parameters.put("TITLE", "REPORTE DE CATALOGO RECHAZO");
		try {
			// The logo URL is the report path with logoreportes.jpg appended, with no separator
			// added. A malformed value is only logged, and the fill proceeds without IMAGEN.
			parameters.put("IMAGEN", new URL(datosFiltro.getReportPath() + "logoreportes.jpg"));
		} catch (MalformedURLException e) {
			Log.error("Al crear la url : " + datosFiltro.getReportPath() + "logoreportes.jpg" );
			e.printStackTrace();
		}
	}
}
