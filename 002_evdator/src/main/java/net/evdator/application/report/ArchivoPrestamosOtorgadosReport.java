/*
 * Passes the filter's date range, loan type and antiguedad value, plus the URL of the logo image,
 * as report parameters, then fills and exports through the inherited methods. The result is a
 * ReporteVO with the exported name, or null when the fill or the export gives null.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.Date;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;

/**
 * Clase que se encarga de generar el reporte:
 * ArchivoPrestamosOtorgadosReport.
 * 
 * <P>
 * Genera el Reporte: ArchivoPrestamosOtorgadosReport.
 * </P>
 * 
 */

public class ArchivoPrestamosOtorgadosReport extends Report implements IReport {
	protected URL urlPath;

	/**
	 * Constructor
	 * 
	 * @param datosfiltro
	 */
	public ArchivoPrestamosOtorgadosReport(Connection connection,
			FiltroVO datosfiltro) {
		super(connection, datosfiltro);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see net.evdator.application.report.IReport#generateReport()
	 */
	public ReporteVO generateReport() {
		ReporteVO reporteVO = null;
		String name = null;

		fillParameters(datosFiltro);
		reportName = "ArchivoPrestamosOtorgadosReport";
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
	 * 
	 * @param datosFiltro
	 */
	private void fillParameters(FiltroVO datosFiltro) {
		// The filter dates are converted to java.sql.Date values before they go into the
		// parameters map.
		Date fechaIni = new Date(datosFiltro.getFechaInicial().getTime());
		Date fechaFin = new Date(datosFiltro.getFechaFinal().getTime());

		parameters.put("FechaFinal", fechaFin);
		parameters.put("FechaInicial", fechaIni);
		parameters.put("idCatTipoPrestamo", datosFiltro.getIdCatTipoPrestamo());
		parameters.put("antiguedad", datosFiltro.getAntiguedad());

		// Add the complete path for the image
		try {
			// The logo URL is the report path with logoreportes.jpg appended directly, so the path
			// must already end with a separator. When the URL is malformed, the error is logged,
			// the image entry is left out, and filling still goes ahead.
			parameters.put("image", new URL(datosFiltro.getReportPath()
					+ "logoreportes.jpg"));
		} catch (MalformedURLException e) {
			Log.error("Al crear la URL: " + datosFiltro.getReportPath()
					+ "logoreportes.jpg");
			e.printStackTrace();
		}
	}
}
