/*
 * Fills and exports the annual projection report, passing only the requested year as ANIO and a
 * logo URL as IMAGE. generateReport returns the exported file name in a ReporteVO, or null when
 * filling or exporting produces nothing.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ReporteDeLaProyeccionAnualDeRecursosParaDevolucionesPorDescuentosImprocedentes extends
		Report implements IReport {

	public ReporteDeLaProyeccionAnualDeRecursosParaDevolucionesPorDescuentosImprocedentes(
			Connection _connection, FiltroVO filtro) {
		super(_connection, filtro);
	}

	@Override
	public ReporteVO generateReport() {
		fillParameters(datosFiltro);
		reportName = "ReporteDeLaProyeccionAnualDeRecursosParaDevolucionesPorDescuentosImprocedentes";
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

		parameters.put("ANIO", datosFiltro.getAnio());

		try {
			// The path is plain concatenation, so getReportPath must end with a separator. A
			// malformed URL only prints a stack trace and leaves IMAGE unset.
			parameters.put("IMAGE", new URL(datosFiltro.getReportPath()
					+ "logoreportes.jpg"));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}

}
