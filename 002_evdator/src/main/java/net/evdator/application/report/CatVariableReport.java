/*
 * Builds the CatalogoUnidadVariableReporte report. Its one parameter, HEADER_IMAGE, comes from the
 * inherited headerURL. The report name and the filter's format are set, then the inherited
 * fillReport and exportReport run in turn. The result is a ReporteVO with the exported name, or
 * null if either step returns null.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class CatVariableReport extends Report implements IReport {

	public CatVariableReport(Connection db, FiltroVO datosFiltro) {
		super(db, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		ReporteVO reporteVO;

		fillParameters();
		this.reportName = "CatalogoUnidadVariableReporte";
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
		this.parameters.put("HEADER_IMAGE", headerURL);
	}

}
