/*
 * Builds the CatalogoRamosPensionadoReport template with only a title and the logo under IMAGEN,
 * with no subtitle or filter name. generateReport stages these parameters, sets the template name
 * and format, and then returns null at the first null from fillReport or exportReport. Otherwise
 * it returns a ReporteVO naming the exported file.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;

public class CatalogoRamosPensionadoReport extends Report implements IReport {

	public CatalogoRamosPensionadoReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);		
	}

	@Override
	public ReporteVO generateReport() {

		fillParameters(datosFiltro);
    	
		reportName =  "CatalogoRamosPensionadoReport";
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
		parameters.put("TITLE", "CATALOGO DE RAMOS PENSIONADOS");
		try {
			// No slash is inserted before logoreportes.jpg; a MalformedURLException is logged and
			// the report continues without IMAGEN.
			parameters.put("IMAGEN", new URL(datosFiltro.getReportPath() + "logoreportes.jpg"));
		} catch (MalformedURLException e) {
			Log.error("Al crear la url : " + datosFiltro.getReportPath() + "logoreportes.jpg" );
			e.printStackTrace();
		}
	}
}
