/*
 * Builds the CatalogoTipoRegOd report. It adds a single HEADER_IMAGE parameter from the inherited
 * headerURL, then sets the report name and the export format from the filter. The inherited
 * fillReport runs, and exportReport runs only after a non-null fill. A ReporteVO carrying the
 * exported name is returned, or null when filling or exporting yields null.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class CatTipoRegOdReport extends Report implements IReport {

	public CatTipoRegOdReport(Connection db, FiltroVO datosFiltro) {
		super(db, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		ReporteVO reporteVO;

		fillParameters(this.datosFiltro);
		this.reportName = "CatalogoTipoRegOd";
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
