/*
 * Generates the CatalogoRamosCatorcenalesReport template with a title, a subtitle and a logo but
 * no filter name. The logo goes under the IMAGEN key instead of the image key used by several
 * sibling reports. Parameters are staged before fill and export, and early returns give null on
 * any failed step.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;

public class CatalogoRamosCatorcenalesReport extends Report implements IReport {

	public CatalogoRamosCatorcenalesReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);		
	}

	@Override
	public ReporteVO generateReport() {

		fillParameters(datosFiltro);
    	
		reportName =  "CatalogoRamosCatorcenalesReport";
		exportType = datosFiltro.getFormato();

		// A null fill result stops here, before export is tried.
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
		parameters.put("TITLE", "CATALOGO RAMOS CATORCENALES");
		parameters.put("SUBTITLE", "REPORTE RAMOS CATORCENALES");
		try {
			// If the report path lacks a trailing slash, the file name is appended to the last
			// segment; a malformed URL is logged and IMAGEN is omitted.
			parameters.put("IMAGEN", new URL(datosFiltro.getReportPath() + "logoreportes.jpg"));
		} catch (MalformedURLException e) {
			Log.error("Al crear la url : " + datosFiltro.getReportPath() + "logoreportes.jpg" );
			e.printStackTrace();
		}
	}
	
}
