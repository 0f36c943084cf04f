/*
 * Produces a report whose only input from the filter is the year. fillParameters stores the year
 * under ANIO, the inherited fill and export steps run, and the exported file name comes back
 * inside a ReporteVO.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;

public class ReporteDeTransferenciaDeRecursosParaOtorgamientoDePrestamosParaIndicadoresBasicosDeGestionReport extends Report implements IReport {

	public ReporteDeTransferenciaDeRecursosParaOtorgamientoDePrestamosParaIndicadoresBasicosDeGestionReport(Connection connection,
			FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}

	/**
	 * Returns null when the fill step gives null or the export step gives no name.
	 */
	public ReporteVO generateReport() {
		fillParameters();
		reportName = "ReporteDeTransferenciaDeRecursosParaOtorgamientoDePrestamosParaIndicadoresBasicosDeGestionReport";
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

	private void fillParameters() {
		try {
			// A failure while reading the year is only logged, so generation goes on without ANIO.
			parameters.put("ANIO", datosFiltro.getAnio());
		} catch (Exception e) {
			Log.error("Al asignar año");
			e.printStackTrace();
		}
	}
}
