/*
 * Fills and exports the bank dispersion report under the fixed name
 * "ArchivoDispersionesBancariasReport", in the format given by the filter. fillParameters adds
 * nothing, so fillReport runs with whatever parameters the base class already holds. The result is
 * a ReporteVO naming the exported file, or null if filling or exporting yields nothing.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ArchivoDispersionesBancariasReport extends Report implements IReport{

	public ArchivoDispersionesBancariasReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		this.fillParameters(this.datosFiltro);
		this.reportName = "ArchivoDispersionesBancariasReport";
		this.exportType = this.datosFiltro.getFormato();
		
		if (this.fillReport() != null) {
			String generatedName = this.exportReport();
			if (generatedName != null) {
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
		}
		return null;
	}	
	
	private void fillParameters(FiltroVO datosFiltro) {
	}
}
