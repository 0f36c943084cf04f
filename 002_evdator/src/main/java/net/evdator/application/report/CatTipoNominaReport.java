/*
 * Generates the CatTipoNominaReport report. It puts a fixed title, an empty subtitle and an image
 * URL into the inherited parameters, and sets the report name and the filter's format. It then
 * calls the inherited fillReport and exportReport in that order. It returns a ReporteVO with the
 * exported name, or null when either call returns null.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class CatTipoNominaReport extends Report implements IReport {

	public CatTipoNominaReport(Connection db, FiltroVO datosFiltro) {
		super(db, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		ReporteVO reporteVO;

		fillParameters(this.datosFiltro);
		this.reportName = "CatTipoNominaReport";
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
		this.parameters.put("TITLE", "CATÁLOGO TIPO DE NÓMINA");
		this.parameters.put("SUBTITLE", "");
		try {
			// The whole report path is parsed as the image URL. On a MalformedURLException a stack
			// trace is printed, IMAGEN is left out, and generation goes on.
			this.parameters.put("IMAGEN", new java.net.URL(datosFiltro
					.getReportPath()));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}
}
