/*
 * Generates the CatTipoODReport report. fillParameters stores a fixed title, an empty subtitle and
 * an image URL in the inherited parameter map. The report name and the filter's format are then
 * set. The inherited fillReport runs, and exportReport runs only if fillReport returns non-null. A
 * ReporteVO with the exported name is returned, or null on failure.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class CatTipoODReport extends Report implements IReport {

	public CatTipoODReport(Connection db, FiltroVO datosFiltro) {
		super(db, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		ReporteVO reporteVO;

		fillParameters(this.datosFiltro);
		this.reportName = "CatTipoODReport";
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
	 * 
	 * @param datosFiltro
	 *            Instancia de <code>FiltroVO</code>.
	 */
	private void fillParameters(FiltroVO datosFiltro) {
		this.parameters.put("TITLE", "CATÁLOGO TIPO ORDEN DE DESCUENTO");
		this.parameters.put("SUBTITLE", "");
		try {
			// The report path is taken as the image URL unchanged. A malformed value prints a
			// stack trace and skips the IMAGEN entry without stopping the report.
			this.parameters.put("IMAGEN", new java.net.URL(datosFiltro
					.getReportPath()));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}
}
