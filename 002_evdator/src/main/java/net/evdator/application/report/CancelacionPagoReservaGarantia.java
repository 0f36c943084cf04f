/*
 * Fills and exports the CancelacionPagoReservaGarantiaReport template through the inherited
 * fillReport and exportReport. Its fillParameters has an empty body, so no parameters are added
 * here. generateReport returns a ReporteVO with the exported name, or null when either step gives
 * null.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class CancelacionPagoReservaGarantia extends Report implements IReport {

	/**
	 * Constructor
	 * 
	 * @param datosFiltro
	 */
	public CancelacionPagoReservaGarantia(Connection connection,
			FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see net.evdator.application.report.IReport#generateReport()
	 */
	public ReporteVO generateReport() {
		ReporteVO reporteVO = null;
		String name = null;

		fillParameters();
		reportName = "CancelacionPagoReservaGarantiaReport";
		exportType = datosFiltro.getFormato();

		if (fillReport() != null) {
			name = exportReport();
			if (name != null) {
				reporteVO = new ReporteVO();
				reporteVO.setNombre(name);
			}
		}
		return reporteVO;
	}

	/**
	 * Se inicializa los paramatros del reporte.
	 */
	private void fillParameters() {
	}
}
