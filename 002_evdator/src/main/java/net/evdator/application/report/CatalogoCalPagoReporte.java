/*
 * Produces the CatalogoCalPago_Reporte report. It stores a fixed TITULO and an image URL from the
 * filter's report path as parameters. It then sets the report name and export format, and runs the
 * inherited fillReport and exportReport. It returns a ReporteVO with the exported name, or null
 * whenever either step gives null.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;

public class CatalogoCalPagoReporte extends Report implements IReport {

	public CatalogoCalPagoReporte(Connection db, FiltroVO datosFiltro) {
		super(db, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		ReporteVO reporteVO;

		fillParameters();
		this.reportName = "CatalogoCalPago_Reporte";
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
		this.parameters.put("TITULO", "CATALOGO DE CALENDARIO DE PAGO");
		try {
			this.parameters.put("urlImagen", new java.net.URL(datosFiltro
					.getReportPath()));
		} catch (MalformedURLException e) {
			// When the path is malformed, it is logged and no urlImagen is put. Filling and
			// exporting still proceed.
			Log.error("Al crear la url : " + datosFiltro.getReportPath());
			e.printStackTrace();
		}
	}
}
