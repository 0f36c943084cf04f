/*
 * Produces the CatalogoBanco_Reporte report. fillParameters adds a fixed TITULO and a urlImagen
 * parsed from the filter's report path. The report name and the filter's format are set next, then
 * the inherited fillReport and exportReport run. The exported name is returned in a ReporteVO, or
 * null when filling or exporting yields null.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;

public class CatalogoBancoReporte extends Report implements IReport {

	public CatalogoBancoReporte(Connection db, FiltroVO datosFiltro) {
		super(db, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		ReporteVO reporteVO;

		fillParameters();
		this.reportName = "CatalogoBanco_Reporte";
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
		this.parameters.put("TITULO", "CATALOGO BANCO");
		try {
			this.parameters.put("urlImagen", new java.net.URL(datosFiltro
					.getReportPath()));
		} catch (MalformedURLException e) {
			// A malformed path is logged with its value and its stack trace printed. The urlImagen
			// entry is then omitted.
			Log.error("Al crear la url : " + datosFiltro.getReportPath());
			e.printStackTrace();
		}
	}
}
