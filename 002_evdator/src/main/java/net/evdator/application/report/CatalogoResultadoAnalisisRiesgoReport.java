/*
 * Generates the CatalogoResultadoAnalisisRiesgoReport template. Only a title and a logo URL under
 * IMAGEN are put into parameters, before the name and format are taken. The template is then
 * filled and exported, and null is returned at the first null result; otherwise a ReporteVO with
 * the file name.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;

public class CatalogoResultadoAnalisisRiesgoReport extends Report implements IReport {

	public CatalogoResultadoAnalisisRiesgoReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);		
	}

	@Override
	public ReporteVO generateReport() {

		fillParameters(datosFiltro);
    	
		reportName =  "CatalogoResultadoAnalisisRiesgoReport";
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
		parameters.put("TITLE", "REPORTE DE RESULTADO ANALISIS RIESGO");
		try {
			// The report path and logoreportes.jpg are joined without a separator. If URL parsing
			// fails, the error is logged and IMAGEN is simply omitted.
			parameters.put("IMAGEN", new URL(datosFiltro.getReportPath() + "logoreportes.jpg"));
		} catch (MalformedURLException e) {
			Log.error("Al crear la url : " + datosFiltro.getReportPath() + "logoreportes.jpg" );
			e.printStackTrace();
		}
	}
	
	
}
