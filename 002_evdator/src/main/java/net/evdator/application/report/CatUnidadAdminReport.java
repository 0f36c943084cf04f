/*
 * Builds the CatalogoUnidadAdminReporte report. fillParameters puts only HEADER_IMAGE, from the
 * inherited headerURL, into the parameter map. The report name and the filter's format are then
 * set before the inherited fillReport and exportReport run. The exported name comes back in a
 * ReporteVO, or null is returned if filling or exporting yields null.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class CatUnidadAdminReport extends Report implements IReport {

	public CatUnidadAdminReport(Connection db, FiltroVO datosFiltro) {
		super(db, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		ReporteVO reporteVO;

		fillParameters(this.datosFiltro);
		this.reportName = "CatalogoUnidadAdminReporte";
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
		this.parameters.put("HEADER_IMAGE", headerURL);
	}

}
