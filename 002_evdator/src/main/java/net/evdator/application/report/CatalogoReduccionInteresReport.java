/*
 * Fills and exports the CatalogoReduccionInteresReport template with a title, a subtitle and a
 * logo stored under IMAGEN. The filter supplies only the report path and the export format. The
 * result is a ReporteVO with the exported name, or null as soon as either fillReport or
 * exportReport returns null.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;

public class CatalogoReduccionInteresReport extends Report implements IReport {

	public CatalogoReduccionInteresReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);		
	}

	@Override
	public ReporteVO generateReport() {

		fillParameters(datosFiltro);
		reportName =  "CatalogoReduccionInteresReport";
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
		parameters.put("TITLE", "CATALOGO REDUCCION INTERES");
		parameters.put("SUBTITLE", "REPORTE REDUCCION INTERES");
		try {
			// Because the file name is concatenated directly, a report path missing its trailing
			// slash produces a fused name. An invalid URL is logged, and IMAGEN stays absent.
			parameters.put("IMAGEN", new URL(datosFiltro.getReportPath() + "logoreportes.jpg"));
		} catch (MalformedURLException e) {
			Log.error("Al crear la url : " + datosFiltro.getReportPath() + "logoreportes.jpg" );
			e.printStackTrace();
		}
	}
}
