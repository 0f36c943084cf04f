/*
 * Builds the CatalogoTipoPresupuestoReporte report. Its only parameter is HEADER_IMAGE, taken from
 * the inherited headerURL field. After it sets the report name and the filter's format, it runs
 * the inherited fillReport and exportReport. It returns a ReporteVO with the exported name, or
 * null if either step yields null.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class CatTipoPrestoReport extends Report implements IReport {

	public CatTipoPrestoReport(Connection db, FiltroVO datosFiltro) {
		super(db, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		ReporteVO reporteVO;

		fillParameters();
		this.reportName = "CatalogoTipoPresupuestoReporte";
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
