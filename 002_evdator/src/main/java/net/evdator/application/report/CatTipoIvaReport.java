/*
 * Produces the CatTipoIvaReport report. fillParameters loads a fixed title, an empty subtitle and
 * an image URL into the inherited parameter map. The report name and the filter's format are set
 * next, then the inherited fillReport and exportReport run. The result is a ReporteVO holding the
 * exported name, or null when filling or exporting yields null.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class CatTipoIvaReport extends Report implements IReport {

	public CatTipoIvaReport(Connection db, FiltroVO datosFiltro) {
		super(db, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		ReporteVO reporteVO;

		fillParameters(this.datosFiltro);
		this.reportName = "CatTipoIvaReport";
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
		this.parameters.put("TITLE", "CATÁLOGO TIPO DE IVA");
		this.parameters.put("SUBTITLE", "");
		try {
			// The report path itself is used as the image URL. If it is malformed, only a stack
			// trace is printed and no IMAGEN entry is added.
			this.parameters.put("IMAGEN", new java.net.URL(datosFiltro
					.getReportPath()));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}
}
