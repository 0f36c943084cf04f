/*
 * Produces the CatalogoActividad_Reporte report. It puts a fixed TITULO and an image URL built
 * from the filter's report path into the inherited parameters. It then sets the report name and
 * export format, and calls the inherited fillReport and exportReport. It returns a ReporteVO with
 * the exported name, or null when either call yields null.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;

public class CatalogoActividad_Reporte extends Report implements IReport {

	public CatalogoActividad_Reporte(Connection db, FiltroVO datosFiltro) {
		super(db, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		ReporteVO reporteVO;

		fillParameters();
		this.reportName = "CatalogoActividad_Reporte";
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
		this.parameters.put("TITULO", "CATALOGO DE ACTIVIDADES");
		try {
			this.parameters.put("urlImagen", new java.net.URL(datosFiltro
					.getReportPath()));
		} catch (MalformedURLException e) {
			// On a malformed path, the path is logged and the stack trace printed. No urlImagen
			// entry is put, and generation continues without it.
			Log.error("Al crear la url : " + datosFiltro.getReportPath());
			e.printStackTrace();
		}
	}
}
