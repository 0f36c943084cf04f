/*
 * Produces the CatalogoAgrupacion_Reporte report. It puts a fixed TITULO and an image URL taken
 * from the filter's report path into the parameter map. It then sets the report name and export
 * format, and runs the inherited fillReport and exportReport in order. It returns a ReporteVO
 * naming the export, or null if either step yields null.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;

public class CatalogoAgrupadorReporte extends Report implements IReport {

	public CatalogoAgrupadorReporte(Connection db, FiltroVO datosFiltro) {
		super(db, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		ReporteVO reporteVO;
		
		fillParameters();
		this.reportName = "CatalogoAgrupacion_Reporte";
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
		this.parameters.put("TITULO", "CATALOGO DE AGRUPACION");
		try {
			this.parameters.put("urlImagen", new java.net.URL(datosFiltro
					.getReportPath()));
		} catch (MalformedURLException e) {
			// If the path cannot be parsed, it is logged and urlImagen is left out. Generation
			// continues without the image.
			Log.error("Al crear la url : " + datosFiltro.getReportPath());
			e.printStackTrace();
		}
	}
}
