/*
 * Generates the CatTipoPagCajaReport report. It stores a fixed title, an empty subtitle and an
 * image URL as parameters, and sets the report name and export format from the filter. It then
 * runs the inherited fillReport and exportReport. It gives back a ReporteVO naming the exported
 * file, or null when filling or exporting returns null.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class CatTipoPagCajaReport extends Report implements IReport {

	public CatTipoPagCajaReport(Connection db, FiltroVO datosFiltro) {
		super(db, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		ReporteVO reporteVO;

		fillParameters(this.datosFiltro);
		this.reportName = "CatTipoPagCajaReport";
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
		this.parameters
				.put("TITLE", "CATALOGO TIPO DE PAGO POR CAJA");
		this.parameters.put("SUBTITLE", "");
		try {
			// The report path is parsed directly as the image URL. If it is malformed, only a
			// stack trace is printed and IMAGEN is not put.
			this.parameters.put("IMAGEN", new java.net.URL(datosFiltro
					.getReportPath()));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}
}
