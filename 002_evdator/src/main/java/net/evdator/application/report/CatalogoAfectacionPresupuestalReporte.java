/*
 * Produces the CatalogoAfectacionPresupuestal_Reporte report. fillParameters stores a fixed TITULO
 * and a urlImagen parsed from the filter's report path. The report name and the filter's format
 * are then set before the inherited fillReport and exportReport run. A ReporteVO with the exported
 * name is returned, or null when filling or exporting returns null.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;

public class CatalogoAfectacionPresupuestalReporte extends Report implements
		IReport {

	public CatalogoAfectacionPresupuestalReporte(Connection db,
			FiltroVO datosFiltro) {
		super(db, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		ReporteVO reporteVO;

		fillParameters();
		this.reportName = "CatalogoAfectacionPresupuestal_Reporte";
		this.exportType = this.datosFiltro.getFormato();

		if (fillReport() != null) {
			String generatedName = exportReport();

			if (generatedName != null) {
				reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);

				return reporteVO;
			}
		}

		return null;
	}

	/**
	 * Agrega parametros que estan hard codeados para mostrarse en el reporte.
	 */
	private void fillParameters() {
		this.parameters.put("TITULO", "CATALOGO DE AFECTACION PRESUPUESTAL");
		try {
			this.parameters.put("urlImagen", new java.net.URL(datosFiltro
					.getReportPath()));
		} catch (MalformedURLException e) {
			// A malformed report path is logged together with its value. urlImagen is skipped, but
			// the report is still generated.
			Log.error("Al crear la url : " + datosFiltro.getReportPath());
			e.printStackTrace();
		}
	}
}
